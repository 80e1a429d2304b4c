package analytics

import android.util.Log

/** Logs the errors the app catches and goes on from. */
object Analytics {

    @JvmStatic
    fun logException(e: Throwable, message: String?) {
        Log.e("Analytics", message ?: e.message ?: e.javaClass.name, e)
    }
}
