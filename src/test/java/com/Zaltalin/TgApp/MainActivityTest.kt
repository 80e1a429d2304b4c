/*
 * Launches MainActivity under Robolectric and checks its first screen and how it takes push
 * extras. launch() builds the activity and drains the main looper, so fragment and navigation work
 * posted during setup is done. page() walks from the nav host's primary fragment to the fragment
 * in its ViewPager container. The push tests read their results from the PushPreferences held by
 * Koin, and tearDown stops Koin after each test.
 */
package com.Zaltalin.TgApp

import android.content.Intent
import android.graphics.Point
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.proyecto.easyfitmx.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.PushPreferences
import screens.LoginFragment
import screens.SignUpFragment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun launch(intent: Intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun page(activity: MainActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val signUpLogin = host.childFragmentManager.primaryNavigationFragment!!
        // Each !! fails the test if a level is not there yet, for example before the sign-up/login
        // fragment has been created.
        return signUpLogin.childFragmentManager.findFragmentById(R.id.initViewPager)!!
    }

    @Test
    fun launchShowsSignUpLoginWithTwoTabsAndSwitchingTabsSwapsThePage() {
        val activity = launch()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)

        assertEquals(2, tabs.tabCount)
        assertTrue(page(activity) is SignUpFragment)

        tabs.selectTab(tabs.getTabAt(1))
        // The page change is applied only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page(activity) is LoginFragment)

        tabs.selectTab(tabs.getTabAt(0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page(activity) is SignUpFragment)
    }

    @Test
    fun withNotificationsOffTheLaunchAsksForThemAndGoesOnWhateverTheAnswer() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // With notifications off, the launch must request POST_NOTIFICATIONS before showing its
        // tabs.
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = launch()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // No tabs yet: until the request is answered, the TabLayout is either absent (null,
        // counted as 0) or empty.
        assertEquals(0, activity.findViewById<TabLayout?>(R.id.tab_layout)?.tabCount ?: 0)

        // A denial still leads on to the sign-up page.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED)
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page(activity) is SignUpFragment)
    }

    /**
     * Push extras as a notification tap would deliver them: a type, id 42 and a message.
     */
    private fun pushIntent(type: String) =
        Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("PUSH_TYPE_KEY", type)
            .putExtra("PUSH_ID", 42)
            .putExtra("PUSH_MESSAGE", "Tu plan está listo")

    @Test
    fun messagePushTypesReachThePushViewModel() {
        // Types 1, 4 and 7 all store id, type and message. clear() between launches keeps one
        // type's values from passing the next type's checks.
        for (type in listOf("1", "4", "7")) {
            launch(pushIntent(type))
            val preferences = GlobalContext.get().get<PushPreferences>()
            assertEquals(42, preferences.idPush)
            assertEquals(type, preferences.typePush)
            assertEquals("Tu plan está listo", preferences.messagePush)
            preferences.clear()
        }
    }

    @Test
    fun chatPushPassesTheConversationAsJson() {
        launch(pushIntent("2").putExtra("conversation", Point(3, 5)))

        val preferences = GlobalContext.get().get<PushPreferences>()
        assertEquals("2", preferences.typePush)
        // For a chat push, the stored message is the conversation extra as JSON; Point(3, 5) gives
        // its fields x and y.
        assertEquals("{\"x\":3,\"y\":5}", preferences.messagePush)
    }

    /** Gson can't reach into java.base, so this conversation fails to serialise. */
    class BrokenConversation(val since: java.util.Optional<String>) : android.os.Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {}
    }

    @Test
    fun chatPushThatFailsToSerialiseClearsThePushPreferences() {
        val preferences = GlobalContext.get().get<PushPreferences>()
        // Pre-set to "1", so the empty value below shows it was cleared and not merely never set.
        preferences.typePush = "1"

        launch(pushIntent("2").putExtra("conversation", BrokenConversation(java.util.Optional.of("x"))))

        assertEquals("", preferences.typePush)
    }

    @Test
    fun unknownPushTypeDoesNothing() {
        launch(pushIntent("9"))

        val preferences = GlobalContext.get().get<PushPreferences>()
        // -1 and "" are what the preferences hold when no push was stored.
        assertEquals(-1, preferences.idPush)
        assertEquals("", preferences.typePush)
    }
}
