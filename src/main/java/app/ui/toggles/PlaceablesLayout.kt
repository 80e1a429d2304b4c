/*
 * Holds measured placeables paired with offsets and, when invoked in a placement scope, places
 * each one at its offset in list order, so later entries draw above earlier ones.
 */
package app.ui.toggles

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Lambda

class PlaceablesLayout(
    placeables: ArrayList<Pair<Placeable, IntOffset>>
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    val placeables: List<Pair<Placeable, IntOffset>> = placeables

    override fun invoke(layout: Placeable.PlacementScope) {
        with(layout) {
            for ((placeable, constraints) in placeables) {
                placeable.place(constraints.x, constraints.y)
            }
        }
    }
}
