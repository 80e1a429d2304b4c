/*
 * Constraint block that pins a composable to its parent's top, start and end edges.
 */
package app.diary

import androidx.constraintlayout.compose.ConstrainScope

internal val ConstrainToAnchors: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
