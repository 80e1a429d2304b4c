/*
 * Shows a modal picker for hours, minutes and seconds. It edits a local copy of a TimeValue and
 * hands that copy back only when the user confirms. The caller owns visibility through show, and
 * while show is false nothing is composed, so the dialog's state is thrown away. The selection
 * lives in remembered state inside the Dialog, TimeSelector writes each change into it, and the
 * confirm button passes its current content to onClickConfirm. Back, an outside tap and Cancel all
 * go to onDismiss, and neither dismissal nor confirmation hides the dialog by itself.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.training.DefaultSpacer
import app.shop.ui.bodyTextStyle
import app.shop.ui.titleTextStyle
import com.proyecto.easyfitmx.R
import app.config.AppDivider
import ki.TimeSelector
import ki.TimeValue

@Composable
fun TimePickerDialog(
    show: Boolean,
    title: String,
    confirmTextColor: Color,
    initialTime: TimeValue = TimeValue(0, 0, 0),
    onDismiss: () -> Unit,
    onClickConfirm: (TimeValue) -> Unit,
) {
    if (show) {
        Dialog(
            onDismissRequest = onDismiss,
        ) {
            // remember has no key, so initialTime is read only when the Dialog enters composition.
            // Reopening after show went false starts again from initialTime, but a new initialTime
            // passed while the dialog is showing leaves the current selection as it is.
            var value by remember { mutableStateOf(initialTime) }

            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(R.color.background_item_light_gray))
            ) {
                // The title row pads 24 dp on every side, while the outer Column adds no padding
                // and only clips and paints the rounded background.
                Row {
                    Text(
                        text = title,
                        modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 24.dp),
                        style = titleTextStyle(),
                    )
                }
                Column(
                    modifier = Modifier.padding(24.dp)
                ) {
                    // Unit labels above the hour, minute and second fields
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        // Each label column has weight 1f, so the row splits into three equal
                        // thirds. The 12 dp inner paddings leave 24 dp between neighbouring labels
                        // and none at the outer edges.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text("h", style = bodyTextStyle())
                        }
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 12.dp, end = 12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text("min", style = bodyTextStyle())
                        }
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text("s", style = bodyTextStyle())
                        }
                    }
                    // isError is fixed to false, and onValueChange replaces the remembered value,
                    // which recomposes the selector with the new time. Nothing reaches the caller
                    // until confirm.
                    TimeSelector(
                        value = value,
                        isError = false,
                        incrementIcon = {
                            Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
                        },
                        decrementIcon = {
                            Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
                        },
                        onValueChange = { value = it },
                        buttonColor = colorResource(R.color.lightGrayButton),
                        textStyle = bodyTextStyle(),
                    )
                    DefaultSpacer()
                    AppDivider()
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        TextButton(
                            onClick = onDismiss
                        ) {
                            Text("Cancelar")
                        }
                        // Padding on an empty Spacer gives it a 24 by 24 dp box, which forms the
                        // gap between the two buttons. The matching Spacer after Aceptar keeps the
                        // same margin at the end of the row.
                        Spacer(
                            modifier = Modifier.padding(12.dp)
                        )
                        // Hands over the value as it is at click time, for example the default
                        // TimeValue(0, 0, 0) if the selector was never touched. The dialog stays
                        // visible until the caller sets show to false.
                        TextButton(
                            onClick = {
                                onClickConfirm(value)
                            }
                        ) {
                            Text("Aceptar", color = confirmTextColor)
                        }
                        Spacer(
                            modifier = Modifier.padding(12.dp)
                        )
                    }
                }
            }
        }
    }
}
