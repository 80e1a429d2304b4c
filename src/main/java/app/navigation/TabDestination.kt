package app.navigation

import androidx.navigation.NamedNavArgument

/**
 * A destination of a Compose nav host: its number, its route and the arguments the route takes
 * (null for none).
 */
class TabDestination(
    val id: Int,
    val route: String,
    val arguments: List<NamedNavArgument>?
)
