/*
 * Draws one parameter-editor menu item: a gray box with a narrow band at the left, a name of up to
 * two lines, and a 20dp round icon slot whose contents depend on showHint, selected, enabled and
 * expanded. Two click handlers are built with remember and passed to ClickableSurface, along with
 * an animated elevation. The same onClickMenuActions callback also drives the menu icon's own
 * click. A Scrim is laid over the whole box and receives selected && !enabled.
 */
package app.ui.menu

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R
import app.resttime.ClickableSurface
import indicators.disabledIcon
import menu.menuIcon
import selection.checkedIcon
import selection.uncheckedIcon
import theme.itemTitleStyle

/**
 * onClick may be null, and then the non-long-press path does nothing; onLongClick defaults to
 * NoOpAction, which also does nothing.
 */
@Composable
fun drawParamsEditor(
    modifier: Modifier = Modifier,
    color: Color,
    showIcon: Boolean = true,
    showBadge: Boolean = true,
    selected: Boolean = false,
    enabled: Boolean = false,
    expanded : Boolean = false,
    onClickMenuActions : () -> Unit,
    onClick: (() -> Unit)? = null,
    onLongClick: () -> Unit = NoOpAction,
    name: String,
    showDivider: Boolean=false,
    showHint: Boolean=false
) {

    // This holds an animated State rather than a plain Dp, so toggling showDivider animates
    // between 3dp and 16dp. The State is handed to ClickableSurface as its elevation.
    val cornerRadius = animateDpAsState(if (showDivider) 16.dp else 3.dp)

    // Keying on selected rebuilds the lambda when selection changes, so the check below never
    // reads a stale value. For example, when selected is true, this handler does nothing.
    val newOnClickAction: () -> Unit = remember(selected, onClickMenuActions) { {
        if (!selected){
            onClickMenuActions()
        }
    } }

    // Every captured value is a key, so the remembered lambda never holds an old callback or flag.
    val clickAction: () -> Unit = remember(selected, enabled, onLongClick, onClick) {
        {
            // With enabled = true and selected = true, onLongClick runs. With enabled = false and
            // selected = true, onClick runs if it is non-null.
            if (enabled && selected) {
                onLongClick()

            } else {onClick?.invoke() }
        }
    }

    // Arguments are positional, so their order must match ClickableSurface's parameter list. The
    // second argument is true only while no hint is shown.
    ClickableSurface(
        modifier,
        !showHint,
        newOnClickAction,
        clickAction,
        showBadge,
        tonalElevation = 5.dp,
        elevation = cornerRadius,
        ) {
        // defaultMinSize keeps a 46dp floor but lets the box grow when the name wraps to two
        // lines.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 46.dp)
                .background(colorResource(R.color.gray)),
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Colored band on the left edge of the item
                Box(
                    modifier = Modifier
                        .width(6.dp)
                        .fillMaxHeight()
                        .background(colorResource(R.color.block_band))
                )
                val titleStyle = itemTitleStyle()
                // weight(1f) gives the text the width left between the band and the icon slot, so
                // a long name is cut with an ellipsis instead of pushing the icon out.
                Text(
                    text = name,
                    modifier = Modifier.padding(start=16.dp, end=8.dp).weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = titleStyle
                )
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .size(20.dp)
                        .clip(CircleShape)
                ) {
                        // The branches are checked in priority order, so showHint wins even when
                        // the item is selected and enabled.
                        if (showHint) {
                            Icon(
                                imageVector = disabledIcon(),
                                contentDescription = null,
                                tint = color
                            )
                        } else if (selected && enabled) {
                            if (expanded) {
                                // The 1dp padding and white circular background sit behind the
                                // tinted check.
                                Image(
                                    imageVector = checkedIcon(),
                                    contentDescription = null,
                                    modifier = Modifier.padding(1.dp)
                                        .align(Alignment.CenterEnd)
                                        .background(colorResource(R.color.white), CircleShape),
                                    colorFilter = ColorFilter.tint(color)
                                )
                            } else {
                                Image(
                                    imageVector = uncheckedIcon(),
                                    contentDescription = null,
                                    modifier = Modifier.align(Alignment.CenterEnd),
                                    colorFilter = ColorFilter.tint(colorResource(R.color.gray_tint_icon))
                                )
                            }
                        } else {
                                // This branch covers every case where the item is not both
                                // selected and enabled.
                                val iconTint = if (showIcon) color else colorResource(R.color.gray_edit_parameters_active)
                                // Remembering the wrapper keeps the same click instance across
                                // recompositions. Unlike the surface handler, it calls
                                // onClickMenuActions whatever the value of selected.
                                val onIconClick = remember(onClickMenuActions) { MenuItemAction(onClickMenuActions) }
                                // The icon is clickable only when showIcon is true; otherwise it
                                // is drawn with the gray tint.
                                Icon(
                                    imageVector = menuIcon(),
                                    contentDescription = null,
                                    modifier = Modifier.clickable(enabled = showIcon, onClick = onIconClick),
                                    tint = iconTint
                                )


                        }
                    }
            }
            // Covers the item while it is selected but not enabled
            Scrim(modifier = Modifier.fillMaxSize(), selected && !enabled)
        }
    }
                }
