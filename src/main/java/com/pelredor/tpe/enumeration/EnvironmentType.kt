/*
 * Lists three environments, each paired with a lowercase string value.
 */
package com.pelredor.tpe.enumeration

enum class EnvironmentType(val value: String) {
    PRODUCTION("production"),
    DEVELOPMENT("development"),
    TESTING("testing");
}
