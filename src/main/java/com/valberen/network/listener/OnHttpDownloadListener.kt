package com.valberen.network.listener

import java.io.File

/**
 * OnHttpDownloadListener
 */
interface OnHttpDownloadListener {

    /**
     * Start download.
     *
     * @param url  URL
     * @param file File
     */
    fun onStart(url: String, file: File)

    /**
     * Download processing.
     *
     * @param url      URL
     * @param file     File
     * @param progress progress
     */
    fun onProgress(url: String, file: File, progress: Int)

    /**
     * Download is success.
     *
     * @param url  URL
     * @param file File
     */
    fun onSuccess(url: String, file: File)

    /**
     * Download is fail.
     *
     * @param url     URL
     * @param file    File
     * @param message message
     */
    fun onFail(url: String, file: File, message: String)

    /**
     * Download is finish.
     *
     * @param url  URL
     * @param file File
     */
    fun onFinish(url: String, file: File)
}
