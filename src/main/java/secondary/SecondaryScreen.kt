package secondary

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import app.navigation.ShowNavHost

/**
 * The secondary tab, the marketplace: the shop's nav host. [appCompatActivity] is the activity
 * that the shop's screens are opened from.
 */
@Composable
fun SecondaryScreen(appCompatActivity: AppCompatActivity) {
    ShowNavHost(context = appCompatActivity)
}
