package com.zalnerix.settings.ui

import com.google.gson.JsonParser
import retrofit2.HttpException

/**
 * The state of a settings page's request to the centre's server: under way, answered, refused by
 * the server with its message, or unanswered.
 */
sealed class NetworkState<out T> {
    object Progress : NetworkState<Nothing>()
    data class Complete<out T>(val data: T) : NetworkState<T>()
    data class Failure(val errorInfo: ErrorInfo) : NetworkState<Nothing>()
    object Error : NetworkState<Nothing>()

    /** The server's refusal: its HTTP code and the message it gives for the member. */
    data class ErrorInfo(val code: Int, val errorMessage: String)

    companion object {
        /** Runs one request and gives its state once it ends. */
        suspend fun <T> of(call: suspend () -> T): NetworkState<T> = try {
            Complete(call())
        } catch (e: HttpException) {
            val body = e.response()?.errorBody()?.string().orEmpty()
            val message = runCatching { JsonParser.parseString(body).asJsonObject.get("message").asString }
            Failure(ErrorInfo(e.code(), message.getOrDefault(e.message())))
        } catch (e: Exception) {
            Error
        }
    }
}
