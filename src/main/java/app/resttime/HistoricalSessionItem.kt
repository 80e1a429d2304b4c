/*
 * Shows one past session as a tappable header holding the date and an arrow, which expands into a
 * table of its sets. The local expandedItem flag drives both the arrow's rotation animation and
 * the AnimatedVisibility of the table, so one tap flips both together. Each set row shows its
 * number, volume, intensity and effort. Unit text comes from the row's enum types and the regional
 * settings passed in. Every value goes through formatDecimal, which rounds numeric strings and
 * leaves any other text unchanged.
 */
package app.resttime

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.activity.roundTo
import app.shop.ui.ShopUiHelper
import androidx.activity.toDecimalString
import app.config.TintedCardSurface
import training.TrainingListSpacing
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

@Composable
fun renderHistoricalSessionItem(
    modifier: Modifier = Modifier,
    itemData: ItemHistoricalSessionData,
    settings: RegionalConfigurationDataSettings,
) {
    // remember keeps the flag across recompositions. Every item starts collapsed and toggles
    // independently of the others.
    var expandedItem by remember { mutableStateOf(false) }
    // Each flip of expandedItem animates the arrow between 0 and 180 degrees over 400 ms, so it
    // points the opposite way while the table is open.
    val rotationAngle by animateFloatAsState(
        targetValue = if (expandedItem) { 180f
        } else { 0f },
        animationSpec = tween(durationMillis = 400, easing = LinearOutSlowInEasing)
    )
    val usesCentimeters = settings.centimetersText == "cm"
    // The click handler sits on the whole column, so a tap on the expanded table also collapses
    // it.
    Column(modifier = modifier
        .clickable { expandedItem = !expandedItem },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows only the first ten characters of date. date must be at least ten characters
            // long, or substring throws StringIndexOutOfBoundsException.
            Text(
                text = itemData.date.substring(0, 10),
                style = ShopUiHelper.bodyTextStyleBase()
            )
            // The icon has no content description and carries no meaning beyond the rotation.
            Icon(
                painter = painterResource(id = R.drawable.ic_drop_down_arrow),
                contentDescription = null,
                modifier = Modifier.rotate(rotationAngle)
            )
        }
        // The TintedCardSurface under the header is drawn only while collapsed. When expanded,
        // each set row draws its own.
        if (!expandedItem) {
            TintedCardSurface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp)
            )
        }
        AnimatedVisibility(visible = expandedItem) {
            Column(
                modifier = Modifier
                    .padding(end = 8.dp)
            ) {
                // The header and every set row give each of their four cells weight(1f), so the
                // columns line up at equal widths.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 4.dp)
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        text = stringResource(id = R.string.txt_serie),
                        style = ShopUiHelper.priceTextStyleGray(),
                        textAlign = TextAlign.Center
                    )
                    Text(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        text = stringResource(id = R.string.txt_volumen_dialog_title),
                        style = ShopUiHelper.priceTextStyleGray(),
                        textAlign = TextAlign.Center
                    )
                    Text(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        text = stringResource(id = R.string.txt_intensity),
                        style = ShopUiHelper.priceTextStyleGray(),
                        textAlign = TextAlign.Center
                    )
                    Text(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        text = stringResource(id = R.string.txt_effort_abbreviation),
                        style = ShopUiHelper.priceTextStyleGray(),
                        textAlign = TextAlign.Center
                    )
                }
                TrainingListSpacing.separate()
                // Draws one row per HistoricalSerie in list order, each followed by a
                // TintedCardSurface. An empty list leaves just the header and the two spacers.
                itemData.listSeries.forEach {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp, bottom = 4.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            text = it.numberSerie.toString(),
                            style = ShopUiHelper.bodyTextStyleBase(),
                            textAlign = TextAlign.Center
                        )
                        // METERS and KILOMETERS take their text from the regional settings plus a
                        // trailing dot. OTHER gets no unit, and any other type uses its
                        // abbreviation resource. For example, volumeValue "12" with KILOMETERS and
                        // kilometersText "km" produces "12 km.".
                        val volumeText = when (it.volumeType) {
                            WorkoutVolumenType.METERS -> { "${settings.distanceText}."
                            }
                            WorkoutVolumenType.KILOMETERS -> { "${settings.kilometersText}."
                            }
                            WorkoutVolumenType.OTHER -> ""
                            else -> {
                                stringResource(id = it.volumeType.abbreviation)
                            }
                        }
                        // With OTHER, the joined text keeps a trailing space after the number.
                        Text(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            text = formatDecimal(it.volumeValue) + " " + volumeText,
                            style = ShopUiHelper.bodyTextStyleBase(),
                            textAlign = TextAlign.Center
                        )
                        // Same scheme as volume: KILOGRAMS uses the settings text plus a dot,
                        // OTHER is empty, and any other type uses its abbreviation resource.
                        val intensityText = when (it.intensityType) {
                            WorkoutIntensityType.KILOGRAMS -> { "${settings.kilogramsText}."
                            }
                            WorkoutIntensityType.OTHER -> ""
                            else -> {
                                stringResource(id = it.intensityType.abbreviation)
                            }
                        }
                        Text(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            text = formatDecimal(it.intensityValue) + " " + intensityText,
                            style = ShopUiHelper.bodyTextStyleBase(),
                            textAlign = TextAlign.Center
                        )
                        // OTHER shows the number alone with a trailing space. REPS_IN_RESERVE and
                        // RATE_OF_PERCEIVE_EFFORT put the label before the number, so effortValue
                        // "2" becomes "<label> 2". Every other type puts the number first.
                        val effortText = when (it.effortType) {
                            WorkoutEffortType.OTHER -> { formatDecimal(it.effortValue) + " "
                            }
                            WorkoutEffortType.REPS_IN_RESERVE,
                            WorkoutEffortType.RATE_OF_PERCEIVE_EFFORT -> { stringResource(id = it.effortType.resourceString) + " ${formatDecimal(it.effortValue)}"
                            }
                            else -> { formatDecimal(it.effortValue) + " ${stringResource(id = it.effortType.resourceString)}"
                            }
                        }
                        Text(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            text = effortText,
                            style = ShopUiHelper.bodyTextStyleBase(),
                            textAlign = TextAlign.Center
                        )
                    }
                    // The extra 24 dp start padding indents these per-set surfaces past the
                    // table's edge.
                    TintedCardSurface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, end = 16.dp, top = 4.dp)
                    )
                }
                TrainingListSpacing.separate()
            }
        }
    }
}

fun formatDecimal(value: String?): String {
    if (value == null) {
        return "-"
    }
    val isNumeric = try {
        value.toDouble()
        true
    } catch (e: NumberFormatException) {
        false
    }
    return if (isNumeric) {
        // The string is parsed a second time here, because the first parse only served as a test.
        value.toDouble().roundTo(2).toDecimalString()
    } else {
        value
    }
}
