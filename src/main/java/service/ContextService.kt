package service

import android.content.Context

/** Gives view models the application context's texts without holding an activity. */
class ContextService(private val context: Context) {

    fun getString(id: Int, vararg args: Any): String = context.getString(id, *args)
}
