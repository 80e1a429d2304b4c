package com.zalnerix.health.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

/**
 * Syncs the member's Google Fit data. HomeActivity starts it only when the signed-in Google
 * account already holds the Fit permissions. Reading the Fit history needs play-services-fitness,
 * which this build cannot have, so the service ends as soon as it starts.
 */
class SyncDataFitService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        fun start(context: Context) {
            context.startService(Intent(context, SyncDataFitService::class.java))
        }
    }
}
