package app.navigation

import android.net.Uri
import android.os.Parcelable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.google.gson.Gson

/**
 * A destination of a Compose nav host: its number, its route and the arguments the route takes
 * (null for none).
 */
class TabDestination(
    val id: Int,
    val route: String,
    val arguments: List<NamedNavArgument>?
) {
    /** A destination whose route takes [arguments] as path segments, in their order. */
    constructor(route: String, arguments: List<RouteArgument> = emptyList()) : this(
        0,
        route + arguments.joinToString("") { "/{${it.name}}" },
        arguments.map { argument -> navArgument(argument.name) { type = argument.type; nullable = argument.type.isNullableAllowed } }
    )

    /** The route to navigate to with [values] for the arguments, in their order; objects go as JSON. */
    fun buildLink(vararg values: Any): String =
        route.substringBefore("/{") + values.joinToString("") { value ->
            "/" + Uri.encode(if (value is Parcelable) Gson().toJson(value) else value.toString())
        }
}
