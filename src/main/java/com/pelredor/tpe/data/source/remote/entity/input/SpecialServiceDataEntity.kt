/*
 * Pairs a list of special service ids with one free-text note.
 */
package com.pelredor.tpe.data.source.remote.entity.input

data class SpecialServiceDataEntity(
        val specialServiceIds: List<String>,
        val specialServiceNote: String
)
