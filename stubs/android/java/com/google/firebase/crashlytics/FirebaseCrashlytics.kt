package com.google.firebase.crashlytics

import android.util.Log

/**
 * STAND-IN for Firebase Crashlytics, which no registry here serves: a crash report service that
 * is not rebuilt. It writes the recorded exception to the log instead of sending it.
 */
class FirebaseCrashlytics private constructor() {

    fun recordException(throwable: Throwable) {
        Log.w("Crashlytics", "recorded", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
