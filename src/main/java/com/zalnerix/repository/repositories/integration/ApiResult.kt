package com.zalnerix.repository.repositories.integration

/** The outcome of a request to an integration: the data, or the HTTP code (if any) and the error. */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Failure(val code: Int?, val error: Throwable?) : ApiResult<Nothing>()
}
