package analytics

import android.util.Log

/** Logs the errors the app catches and goes on from. */
object Analytics {

    @JvmStatic
    fun logException(e: Throwable, message: String?) {
        Log.e("Analytics", message ?: e.message ?: e.javaClass.name, e)
    }

    /** Logs the error with what it happened to (the centre, the member...). */
    @JvmStatic
    fun logError(e: Throwable, params: Map<String, String>) {
        Log.e("Analytics", params.toString(), e)
    }
}
