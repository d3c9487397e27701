package com.melreren.nexusflow.data.remote

/**
 * Outcome of a remote call: the data on success, a text message on failure, or a loading marker
 * with no payload.
 */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Error(val message: String) : ApiResult<Nothing>()
    object Loading : ApiResult<Nothing>()
}
