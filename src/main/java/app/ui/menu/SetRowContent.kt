/*
 * Lays out one set row in a ConstraintLayout. A padded column holds the title with a 20dp status
 * slot, a super-series summary line, a separator and the caller's trailing content, and a 6dp band
 * at the start edge takes its height from that column. While editing, the row gets covered in one
 * of two ways: an uncompleted set gets a gray scrim, and a completed set gets a transparent layer
 * that forwards taps to onClick. The loading, editing and completion flags together choose the
 * status icon and whether the toggle reacts.
 */
package app.ui.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R
import graphics.ProgressIcons
import icons.BasculeCallback
import icons.StatusIcons
import util.DurationFormatter
import vectors.ToggleIcons
import widgets.SeparatorLine

/**
 * Fila de serie: título con indicador de estado, resumen de superserie y contenido final,
 * con banda lateral y capa superpuesta en modo edición.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
internal fun SetRowContent(
    title: String,
    isLoading: Boolean,
    progressColor: Color,
    showCompletedTrailingIndicator: Boolean,
    isActive: Boolean,
    onToggle: () -> Unit,
    isEditing: Boolean,
    isCompleted: Boolean,
    cornerRadius: Dp,
    onClick: () -> Unit,
    showSuperSeriesBadge: Boolean,
    superSeriesLaps: Int,
    restSeconds: Int,
    trailingContent: @Composable () -> Unit,
) {
    ConstraintLayout {
        // The scrim and the tap layer share overlayRef. Their conditions (editing and not
        // completed, editing and completed) exclude each other, so at most one is constrained to
        // it at a time.
        val (contentRef, bandRef, overlayRef) = createRefs()
        // The 24dp start padding keeps text clear of the 6dp band. Everything in this column,
        // trailingContent included, sets the row height that the band and overlays fill.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 16.dp)
                .constrainAs(contentRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = title,
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 13.dp, end = 16.dp),
                    style = ShopUiHelper.titleTextStyle(),
                )
                Box(
                    modifier = Modifier
                        .padding(top = 13.dp)
                        .size(20.dp)
                        .clip(CircleShape),
                ) {
                    // Loading wins over every other flag, and the spinner is tinted with
                    // progressColor.
                    if (isLoading) {
                        Icon(
                            ProgressIcons.loadingIcon(),
                            contentDescription = null,
                            tint = progressColor,
                        )
                    } else if (isEditing && isCompleted) {
                        // Within the editing-and-completed case, this flag picks one of two icons:
                        // a white-backed indicator tinted with progressColor that fills the slot,
                        // or a gray completed icon at its natural size.
                        if (showCompletedTrailingIndicator) {
                            Image(
                                imageVector = StatusIcons.completedIndicatorIcon(),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .align(Alignment.CenterEnd)
                                    .background(colorResource(R.color.white), CircleShape),
                                colorFilter = ColorFilter.tint(progressColor),
                            )
                        } else {
                            Image(
                                imageVector = BasculeCallback.completedIcon(),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.CenterEnd),
                                colorFilter = ColorFilter.tint(colorResource(R.color.gray_tint_icon)),
                            )
                        }
                    } else {
                        // This branch runs when not loading and not both editing and completed.
                        // For example, isEditing true with isCompleted false shows a disabled
                        // toggle under the scrim. Inactive rows tint it gray instead of
                        // progressColor.
                        Icon(
                            ToggleIcons.toggleIcon(),
                            contentDescription = null,
                            modifier = Modifier.clickable(enabled = isActive && !isEditing) { onToggle() },
                            tint = if (!isActive) colorResource(R.color.gray_edit_parameters_active) else progressColor,
                        )
                    }
                }
            }
            // The Row and its vertical padding remain even when the badge is off and the text is
            // empty.
            Row(modifier = Modifier.padding(top = 4.dp, end = 16.dp, bottom = 4.dp)) {
                Text(
                    text = if (showSuperSeriesBadge) {
                        // Joins the localized laps heading, filled with superSeriesLaps, and
                        // DurationFormatter's rest text with " | ". For example, 3 laps and 90
                        // seconds give the heading for 3, " | ", then the formatted 90.
                        val description = String.format(
                            "%s | %s",
                            stringResource(R.string.txt_laps_super_series_head, superSeriesLaps.toString()),
                            DurationFormatter.format(restSeconds),
                        )
                        String.format(description)
                    } else {
                        ""
                    },
                    style = ShopUiHelper.priceTextStyleGray(),
                )
            }
            SeparatorLine(modifier = Modifier.padding(top = 8.dp))
            // Trailing content comes last, below the separator, so the band and overlays stretch
            // over it too.
            trailingContent()
        }

        // The band is drawn in every state. Linking its top and bottom to the column with
        // fillToConstraints makes its height follow the column.
        Box(
            modifier = Modifier
                .width(6.dp)
                .background(colorResource(R.color.superserie_band))
                .constrainAs(bandRef) {
                    top.linkTo(contentRef.top)
                    bottom.linkTo(contentRef.bottom)
                    start.linkTo(parent.start)
                    height = Dimension.fillToConstraints
                },
        )
        // When hidden, Scrim emits nothing, so these overlayRef constraints are not applied.
        Scrim(
            modifier = Modifier.constrainAs(overlayRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            visible = isEditing && !isCompleted,
        )
        // Declared after the content, this layer sits on top and gets taps before the children
        // beneath it. Clipping to cornerRadius keeps the click indication inside the rounded
        // corners.
        if (isEditing && isCompleted) {
            // Capa pulsable sobre toda la fila mientras está en edición y completada
            Box(
                modifier = Modifier
                    .constrainAs(overlayRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .clip(RoundedCornerShape(cornerRadius))
                    .clickable { onClick() },
            )
        }
    }
}
