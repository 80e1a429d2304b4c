package com.zalnerix.common.entities.api

/**
 * The outcome of a request to the centre's server: the data, or the HTTP code (null when no
 * answer came) and the error.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Failure(val code: Int?, val error: Exception?) : ApiResult<Nothing>()
}
