/*
 * Immutable value bundling two update flags with a version string and its description.
 */
package com.pelredor.tpe.data.source.local.entity

data class AppUpdateData(
        val isUpgrade: Boolean,
        val isForceUpgrade: Boolean,
        val version: String,
        val description: String
)
