/*
 * Shows the home dashboard for the home route and records an analytics event when it is composed.
 */
package com.zalnerix.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.google.firebase.analytics.FirebaseAnalytics
import dashboard.HomeDashboard

class HomeRouteContent(
    private val activity: HomeActivity
) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        // The event is sent from the composable body, so it is logged on every composition of this
        // route, including recompositions.
        mFirebaseAnalytics.logEvent("View_HomeScreen", null)

        HomeDashboard()
    }

}
