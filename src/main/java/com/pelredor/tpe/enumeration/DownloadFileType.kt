/*
 * Gives the file name for each kind of file downloaded from the remote server.
 */
package com.pelredor.tpe.enumeration

/**
 * 從遠端伺服器下載檔案的種類
 */
enum class DownloadFileType(val fileName:String) {

    ERROR_CODE("ErrorCode.json");

}
