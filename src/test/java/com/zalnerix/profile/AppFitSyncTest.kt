/*
 * Checks the consent step of the fit sync activity. With activity recognition granted, clicking
 * sync starts an activity for result, and the test hands back RESULT_OK as that screen's answer.
 * The activity must then finish with RESULT_OK and an IS_GOOGLE_FIT_SYNC extra set to true.
 */
package com.zalnerix.profile

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.zalnerix.profile.ui.activities.AppFitSyncActivity
import com.proyecto.easyfitmx.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Google Fit consent; Google's access screen is the device's, so its answer is handed back. */
@RunWith(RobolectricTestRunner::class)
class AppFitSyncTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun syncAllowedByGoogleReturnsIsGoogleFitSync() {
        // The permission is granted on the shadow application before the activity is built.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val activity = Robolectric.buildActivity(AppFitSyncActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.button_sync).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The test takes the intent that the sync click started for result. receiveResult delivers
        // the answer to the activity for that same request.
        val google = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(google.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The default of false means a missing extra fails the check.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("IS_GOOGLE_FIT_SYNC", false))
    }
}
