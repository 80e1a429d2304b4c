package extensions

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.TabDestination

/** Adds [destination] to the graph with [content] as its screen. */
fun NavGraphBuilder.tab(
    destination: TabDestination,
    content: @Composable (NavBackStackEntry) -> Unit
) {
    composable(destination.route, destination.arguments ?: emptyList()) { entry -> content(entry) }
}
