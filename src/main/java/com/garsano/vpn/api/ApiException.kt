/*
 * An exception carrying an HTTP status code, a status string, and a message that is also passed to
 * Exception.
 */
package com.garsano.vpn.api

class ApiException(
    val httpStatus: Int,
    override val message: String,
    val status: String,
) : Exception(message)
