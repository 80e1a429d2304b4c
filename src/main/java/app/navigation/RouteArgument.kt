package app.navigation

import androidx.navigation.NavType

/** An argument of a [TabDestination]'s route. */
class RouteArgument(val name: String, val type: NavType<*>)
