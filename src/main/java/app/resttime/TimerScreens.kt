/*
 * Builds a duration picker section with a row of unit captions, a DurationFormat picker for hours,
 * minutes and seconds, and a row of preset buttons below. TimeDurationPicker keeps the current
 * value in remembered state. Both the picker and the presets write that state first and then
 * report the new value through onValueChange, so the picker redraws showing a chosen preset.
 * PresetRow lays out three PresetButton instances, and each one hands its option's duration back
 * up to the picker's callback.
 */
package app.resttime

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R
import app.theme.buttonTextStyle
import app.theme.captionTextStyle
import timepicker.DurationFormat
import app.time.MutableDuration
import ki.TimeValue

@Composable
fun PresetRow(
    modifier: Modifier = Modifier,
    textColor: Color,
    onPresetClick: (TimeValue) -> Unit
) {
    // SpaceBetween puts the first button at the start and the last at the end, and centers the
    // middle one in the leftover width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PresetButton(
            option = TimeOption.THIRTY_SECONDS,
            textColor = textColor,
            onClick = onPresetClick
        )
        PresetButton(
            option = TimeOption.ONE_MINUTE,
            textColor = textColor,
            onClick = onPresetClick
        )
        PresetButton(
            option = TimeOption.TWO_MINUTES,
            textColor = textColor,
            onClick = onPresetClick
        )
    }
}

@Composable
fun PresetButton(
    modifier: Modifier = Modifier,
    option: TimeOption,
    textColor: Color,
    onClick: (TimeValue) -> Unit
) {
    // Background and border share one 10 dp rounded shape. The clip sits after them and before
    // clickable, so the click ripple stays inside the rounded corners. A click passes
    // option.duration rather than the option itself.
    Row(
        modifier = modifier
            .width(80.dp)
            .height(40.dp)
            .background(colorResource(R.color.white), RoundedCornerShape(10.dp))
            .border(
                BorderStroke(1.dp, colorResource(R.color.lightGrayButton)),
                RoundedCornerShape(10.dp)
            )
            .clip(RoundedCornerShape(10.dp))
            .clickable { onClick(option.duration) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label comes from the option's string resource, formatted with option.value as its
        // single argument.
        Text(
            text = stringResource(option.labelResId, option.value),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 4.dp),
            color = textColor,
            textAlign = TextAlign.Center,
            style = buttonTextStyle()
        )
    }
}

/**
 * This combines hours, minutes and seconds in one [TimeDurationPicker].
 */
@Composable
fun TimeDurationPicker(
    modifier: Modifier = Modifier,
    timeValue: TimeValue = MutableDuration(0, 0, 0),
    textColor: Color,
    onValueChange: (TimeValue) -> Unit
) {
    // The state is remembered without a key, so the timeValue argument only seeds the first
    // composition. A caller passing a different value later is not picked up, while edits made
    // through the picker or the presets are.
    var timeDuration by remember {
        mutableStateOf(timeValue)
    }

    // This 52 dp padding surrounds the captions, the picker and the presets alike.
    Column(
        modifier = modifier.padding(52.dp)
    ) {
        Column {
            // Unit labels above the picker columns
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                // Three equal-weight slots hold the h, min and s captions. The outer slots pad
                // only their inner side, leaving 24 dp between neighbouring captions.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = "h", style = captionTextStyle())
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 12.dp, end = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = "min", style = captionTextStyle())
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = "s", style = captionTextStyle())
                }
            }

            // Digits are not zero padded, and a ":" text divides hours from minutes and minutes
            // from seconds. The change callback stores the new value before reporting it, so the
            // next recomposition feeds that same value back into DurationFormat.
            DurationFormat(
                timeDuration = timeDuration,
                zeroPadded = false,
                hoursDivider = { Text(text = ":") },
                minutesDivider = { Text(text = ":") },
                onTimeDurationChange = {
                    timeDuration = it
                    onValueChange(timeDuration)
                },
                dividersColor = colorResource(R.color.lightGrayButton),
                textStyle = captionTextStyle()
            )
        }

        // A fixed 80 dp gap separates the picker from the preset row.
        Spacer(modifier = Modifier.height(80.dp))

        // A preset replaces the whole duration, not just one unit. For example, after picking 1 h
        // 5 min, tapping TWO_MINUTES sets the state to that option's duration and reports it, and
        // the picker then shows it.
        PresetRow(textColor = textColor) {
            timeDuration = it
            onValueChange(timeDuration)
        }
    }
}
