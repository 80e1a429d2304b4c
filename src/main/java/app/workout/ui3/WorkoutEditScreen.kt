/*
 * Shows a full-width dialog for editing one set's volume, intensity and effort values and their
 * unit types, and returns the edited set through a save callback. EditWorkoutScreen owns all the
 * state. For each of the three loads it keeps the text, the selected type, an error flag and a
 * changed flag, and passes them into EditLoadsContent, which lays out one field per load. Each
 * field pairs a LoadInputField, whose input settings come from volumeToPair, intensityToPair or
 * effortToPair, with a dropdown of that load's enum types. Edits flow back up through callbacks,
 * which recompute the changed flags that enable the save button.
 */
package app.workout.ui3

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType
import com.proyecto.easyfitmx.R
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.graphics.Color
import app.config.AppDivider
import buttons.PrimaryButton
import buttons.SecondaryButton
import components.DropdownTextField
import components.TopBar
import components.TopBarData
import dropdown.DropdownItemList
import dropdown.MenuItemConfig
import app.theme.errorTextStyle
import app.theme.titleTextStyle
import kotlin.NoWhenBranchMatchedException

/**
 * Composes nothing when isMetric is false. The states below are remembered without keys, so title,
 * subtitle, hint and the three types seed them on the first composition only. Later changes to
 * those parameters do not reset the fields, while the changed-flag checks compare against the
 * current parameter values.
 */
@Composable
fun EditWorkoutScreen(
    isMetric: Boolean,
    idWorkoutExercise: String,
    serieNumber: Int,
    title: String?,
    subtitle: String?,
    hint: String?,
    volumeType: WorkoutVolumenType?,
    intensityType: WorkoutIntensityType?,
    effortType: WorkoutEffortType?,
    isVolumeVisible: Boolean,
    startTime: Long,
    endTime: Long,
    settings: RegionalConfigurationDataSettings,
    onBackClick: () -> Unit,
    onSaveClick: (WorkoutSetEditor) -> Unit
) {
    if (isMetric) {
        // volume, intensity and effort hold the text in the three fields, starting from title,
        // subtitle and hint respectively.
        val volume = remember { mutableStateOf(title) }
        val intensity = remember { mutableStateOf(subtitle) }
        val effort = remember { mutableStateOf(hint) }
        // The selected types start from the passed types and may stay null. The fields then show a
        // default type without writing it back here, so a null is saved unless the user picks a
        // type.
        val selectedVolumeType = remember { mutableStateOf(volumeType) }
        val selectedIntensityType = remember { mutableStateOf(intensityType) }
        val selectedEffortType = remember { mutableStateOf(effortType) }
        // A changed flag is true while its load's text or type differs from the starting value,
        // and any true flag enables save. For example, with title "10", typing "12" sets
        // volumeChanged. Typing "10" again with the type unchanged clears it, and save is disabled
        // again if the other two flags are false. Type callbacks receive the current text, so both
        // halves of the test use fresh values.
        val volumeChanged = remember { mutableStateOf(false) }
        val intensityChanged = remember { mutableStateOf(false) }
        val effortChanged = remember { mutableStateOf(false) }
        // Error flags take the first element of the pair each input field reports. They reach the
        // input field and the message beneath it, but they are not consulted when deciding whether
        // save is enabled.
        val volumeError = remember { mutableStateOf(false) }
        val intensityError = remember { mutableStateOf(false) }
        val effortError = remember { mutableStateOf(false) }

        // Back press and outside taps both call onBackClick. usePlatformDefaultWidth = false lets
        // the content span the window width instead of the platform's dialog width.
        Dialog(
            onDismissRequest = onBackClick,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // The heading uses the lap string when isVolumeVisible is true and the set string
            // otherwise, with serieNumber formatted into it.
            val serieText = String.format(
                stringResource(if (!isVolumeVisible) R.string.txt_serie_count else R.string.txt_lap_count),
                serieNumber
            )

            // The parameter names here don't match what is passed. hint receives the volume text,
            // volumeLabel the intensity text and unitLabel the effort text. The three is...Visible
            // flags receive the error flags, and isRir receives the any-changed flag. onDone
            // builds WorkoutSetEditor from the current state values in positional order.
            EditLoadsContent(
                title = serieText,
                hint = volume.value,
                volumeLabel = intensity.value,
                unitLabel = effort.value,
                volume = selectedVolumeType.value,
                intensity = selectedIntensityType.value,
                effort = selectedEffortType.value,
                isVolumeVisible = volumeError.value,
                isIntensityVisible = intensityError.value,
                isEffortVisible = effortError.value,
                settings = settings,
                isRir = volumeChanged.value || intensityChanged.value || effortChanged.value,
                startTime = startTime,
                endTime = endTime,
                onDismiss = onBackClick,
                onVolumeChange = { result ->
                    volumeError.value = result.first
                    volume.value = result.second
                    volumeChanged.value = result.second != title || selectedVolumeType.value != volumeType
                },
                onVolumeTypeChange = { type, value ->
                    selectedVolumeType.value = type
                    volumeChanged.value = value != title || type != volumeType
                },
                onIntensityChange = { result ->
                    intensityError.value = result.first
                    intensity.value = result.second
                    intensityChanged.value =
                        result.second != subtitle || selectedIntensityType.value != intensityType
                },
                onIntensityTypeChange = { type, value ->
                    selectedIntensityType.value = type
                    intensityChanged.value = value != subtitle || type != intensityType
                },
                onEffortChange = { result ->
                    effortError.value = result.first
                    effort.value = result.second
                    effortChanged.value = result.second != hint || selectedEffortType.value != effortType
                },
                onEffortTypeChange = { type, value ->
                    selectedEffortType.value = type
                    effortChanged.value = value != hint || type != effortType
                },
                onDone = {
                    onSaveClick(
                        WorkoutSetEditor(
                            idWorkoutExercise,
                            serieNumber,
                            volume.value,
                            intensity.value,
                            effort.value,
                            selectedVolumeType.value,
                            selectedIntensityType.value,
                            selectedEffortType.value
                        )
                    )
                }
            )
        }
    }
}

/**
 * Lays out the effort input and the effort-type dropdown side by side at equal width, with an
 * error line beneath. A null value shows as an empty field. A null type falls back to
 * REPS_IN_RESERVE for both the input settings and the dropdown, without reporting that default to
 * the caller.
 */
@Composable
fun EffortField(
    value: String?,
    isError: Boolean,
    effort: WorkoutEffortType?,
    onEffortChanged: (Pair<Boolean, String>) -> Unit,
    onEffortSelected: (WorkoutEffortType) -> Unit
) {
    val inputErrorValue = value ?: ""
    val pairInputErrorType = effortToPair(effort ?: WorkoutEffortType.REPS_IN_RESERVE)

    Column(modifier = Modifier.padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.weight(1f)) {
                LoadInputField(
                    value = inputErrorValue,
                    labelRes = R.string.txt_effort,
                    isError = isError,
                    inputType = pairInputErrorType,
                    onValueChange = onEffortChanged
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f)) {
                EffortDropdown(effort ?: WorkoutEffortType.REPS_IN_RESERVE, onEffortSelected)
            }
        }
        // The message Text is always composed. With no error it holds an empty string rather than
        // being removed from the layout.
        Text(
            text = if (isError) stringResource(R.string.txt_msg_invalid_value) else "",
            modifier = Modifier.padding(start = 8.dp, top = 8.dp),
            style = errorTextStyle()
        )
    }
}

/**
 * Same layout as EffortField, for intensity. A null type falls back to KILOGRAMS, and settings
 * goes only to the dropdown, where it decides the unit labels.
 */
@Composable
fun IntensityField(
    value: String?,
    isError: Boolean,
    intensity: WorkoutIntensityType?,
    onIntensityChanged: (Pair<Boolean, String>) -> Unit,
    settings: RegionalConfigurationDataSettings,
    onIntensitySelected: (WorkoutIntensityType) -> Unit
) {
    val inputErrorValue = value ?: ""
    val pairInputErrorType = intensityToPair(intensity ?: WorkoutIntensityType.KILOGRAMS)

    Column(modifier = Modifier.padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.weight(1f)) {
                LoadInputField(
                    value = inputErrorValue,
                    labelRes = R.string.txt_intensity_label,
                    isError = isError,
                    inputType = pairInputErrorType,
                    onValueChange = onIntensityChanged
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f)) {
                IntensityDropdown(intensity ?: WorkoutIntensityType.KILOGRAMS, settings, onIntensitySelected)
            }
        }
        Text(
            text = if (isError) stringResource(R.string.txt_msg_invalid_value) else "",
            modifier = Modifier.padding(start = 8.dp, top = 8.dp),
            style = errorTextStyle()
        )
    }
}

/**
 * Same layout, for volume, with a null type defaulting to REPETITIONS. Unlike the other two
 * fields, value is passed to LoadInputField as is, so a null text reaches it as null rather than
 * as an empty string.
 */
@Composable
fun VolumeField(
    value: String?,
    isError: Boolean,
    volume: WorkoutVolumenType?,
    onVolumeChanged: (Pair<Boolean, String>) -> Unit,
    settings: RegionalConfigurationDataSettings,
    onVolumeSelected: (WorkoutVolumenType) -> Unit
) {
    val pairInputErrorType = volumeToPair(volume ?: WorkoutVolumenType.REPETITIONS)

    Column(modifier = Modifier.padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.weight(1f)) {
                LoadInputField(
                    value = value,
                    labelRes = R.string.txt_volumen_dialog_title,
                    isError = isError,
                    inputType = pairInputErrorType,
                    onValueChange = onVolumeChanged
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f)) {
                VolumeDropdown(volume ?: WorkoutVolumenType.REPETITIONS, settings, onVolumeSelected)
            }
        }
        Text(
            text = if (isError) stringResource(R.string.txt_msg_invalid_value) else "",
            modifier = Modifier.padding(start = 8.dp, top = 8.dp),
            style = errorTextStyle()
        )
    }
}

/**
 * Shows the selected effort label in a read-only field whose arrow icon toggles a menu of every
 * WorkoutEffortType label. Labels are listed in declaration order. The initial lookup therefore
 * needs idWorkoutEffortType to equal the constant's position in values(), and a picked index maps
 * back through values()[index].
 */
@Composable
fun EffortDropdown(effort: WorkoutEffortType, onEffortSelected: (WorkoutEffortType) -> Unit) {
    val isExpanded = remember { mutableStateOf(false) }
    val menuConfig = remember { mutableStateOf(MenuItemConfig(3, 7)) }
    val options = WorkoutEffortType.values().toList().map { stringResource(it.resourceString) }
    // Remembered without a key, so the label is fixed from the first effort passed. After that it
    // changes only through menu picks, not when the effort argument changes.
    val selectedOption = remember { mutableStateOf(options[effort.idWorkoutEffortType]) }
    // Holds the measured size of the text field so the menu can match its width. It stays
    // Size.Zero until the first layout pass reports a size.
    val textFieldSize = remember { mutableStateOf(Size.Zero) }
    // Turns the arrow 180 degrees over 400 ms while the menu is open, and turns it back when the
    // menu closes.
    val rotation = animateFloatAsState(
        targetValue = if (isExpanded.value) 180f else 0f,
        animationSpec = tween(durationMillis = 400, easing = LinearEasing)
    )

    // Only the trailing icon toggles the menu here; the field itself has no click handler.
    DropdownTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .onGloballyPositioned { coordinates -> textFieldSize.value = coordinates.size.toSize() },
        value = selectedOption.value,
        readOnly = true,
        onValueChange = {},
        trailingIcon = {
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = "",
                modifier = Modifier
                    .clickable { isExpanded.value = !isExpanded.value }
                    .rotate(rotation.value)
            )
        }
    )
    // Dismissing the menu by tapping outside only collapses it and leaves the selection unchanged.
    DropdownMenu(
        expanded = isExpanded.value,
        onDismissRequest = { isExpanded.value = false },
        modifier = Modifier
            .height(200.dp)
            .width(with(LocalDensity.current) { textFieldSize.value.width.toDp() })
    ) {
        // On a pick, the local label is updated, then the caller is told, then the menu closes.
        DropdownItemList(
            items = options,
            modifier = Modifier
                .height(200.dp)
                .width(with(LocalDensity.current) { textFieldSize.value.width.toDp() }),
            config = menuConfig.value,
            onItemSelected = { index: Int ->
                selectedOption.value = options[index]
                onEffortSelected(WorkoutEffortType.values()[index])
                isExpanded.value = false
            }
        )
    }
}

/**
 * Same dropdown, for intensity types. When settings.centimetersText is anything other than "cm",
 * the KILOGRAMS entry shows the pounds string instead. Picking that entry still reports
 * WorkoutIntensityType.KILOGRAMS, so only the text changes.
 */
@Composable
fun IntensityDropdown(
    intensity: WorkoutIntensityType,
    settings: RegionalConfigurationDataSettings,
    onIntensitySelected: (WorkoutIntensityType) -> Unit
) {
    val isExpanded = remember { mutableStateOf(false) }
    val menuConfig = remember { mutableStateOf(MenuItemConfig(3, 7)) }
    val options = WorkoutIntensityType.values().map { stringResource(it.resourceString) }.toMutableList()

    // Libras en lugar de kilogramos cuando la región no usa centímetros
    if (settings.centimetersText != "cm") {
        // The replacement writes into the slot at idWorkoutIntensityType, which must be
        // KILOGRAMS's position in the list built from values().
        options[WorkoutIntensityType.KILOGRAMS.idWorkoutIntensityType] = stringResource(R.string.txt_pounds_label)
    }

    // This lookup runs after the relabelling, so a KILOGRAMS selection starts out showing the
    // pounds label where that applies.
    val selectedOption = remember { mutableStateOf(options[intensity.idWorkoutIntensityType]) }
    val textFieldSize = remember { mutableStateOf(Size.Zero) }
    val rotation = animateFloatAsState(
        targetValue = if (isExpanded.value) 180f else 0f,
        animationSpec = tween(durationMillis = 400, easing = LinearEasing)
    )

    DropdownTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .onGloballyPositioned { coordinates -> textFieldSize.value = coordinates.size.toSize() },
        value = selectedOption.value,
        readOnly = true,
        onValueChange = {},
        trailingIcon = {
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = "",
                modifier = Modifier
                    .clickable { isExpanded.value = !isExpanded.value }
                    .rotate(rotation.value)
            )
        }
    )
    DropdownMenu(
        expanded = isExpanded.value,
        onDismissRequest = { isExpanded.value = false },
        modifier = Modifier
            .height(200.dp)
            .width(with(LocalDensity.current) { textFieldSize.value.width.toDp() })
    ) {
        DropdownItemList(
            items = options,
            modifier = Modifier
                .height(200.dp)
                .width(with(LocalDensity.current) { textFieldSize.value.width.toDp() }),
            config = menuConfig.value,
            onItemSelected = { index: Int ->
                selectedOption.value = options[index]
                onIntensitySelected(WorkoutIntensityType.values()[index])
                isExpanded.value = false
            }
        )
    }
}

/**
 * Same dropdown, for volume types. Outside "cm" regions the METERS and KILOMETERS entries show the
 * yards and miles strings, while picking them still reports METERS and KILOMETERS.
 */
@Composable
fun VolumeDropdown(
    volume: WorkoutVolumenType,
    settings: RegionalConfigurationDataSettings,
    onVolumeSelected: (WorkoutVolumenType) -> Unit
) {
    val isExpanded = remember { mutableStateOf(false) }
    val menuConfig = remember { mutableStateOf(MenuItemConfig(3, 7)) }
    val options = WorkoutVolumenType.values().map { stringResource(it.resourceString) }.toMutableList()

    // Yardas y millas en lugar de metros y kilómetros cuando la región no usa centímetros
    if (settings.centimetersText != "cm") {
        options[WorkoutVolumenType.METERS.idWorkoutVolumenType] = stringResource(R.string.txt_yards_label)
        options[WorkoutVolumenType.KILOMETERS.idWorkoutVolumenType] = stringResource(R.string.txt_miles_label)
    }

    // Remembered once, as in the other dropdowns, after the relabelling above.
    val selectedOption = remember { mutableStateOf(options[volume.idWorkoutVolumenType]) }
    val textFieldSize = remember { mutableStateOf(Size.Zero) }
    val rotation = animateFloatAsState(
        targetValue = if (isExpanded.value) 180f else 0f,
        animationSpec = tween(durationMillis = 400, easing = LinearEasing)
    )

    // Here the whole field and the icon both toggle the menu, unlike the effort and intensity
    // dropdowns, where only the icon does.
    DropdownTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .onGloballyPositioned { coordinates -> textFieldSize.value = coordinates.size.toSize() }
            .clickable { isExpanded.value = !isExpanded.value },
        value = selectedOption.value,
        readOnly = true,
        onValueChange = {},
        trailingIcon = {
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = "",
                modifier = Modifier
                    .clickable { isExpanded.value = !isExpanded.value }
                    .rotate(rotation.value)
            )
        }
    )
    DropdownMenu(
        expanded = isExpanded.value,
        onDismissRequest = { isExpanded.value = false },
        modifier = Modifier
            .height(200.dp)
            .width(with(LocalDensity.current) { textFieldSize.value.width.toDp() })
    ) {
        DropdownItemList(
            items = options,
            modifier = Modifier
                .height(200.dp)
                .width(with(LocalDensity.current) { textFieldSize.value.width.toDp() }),
            config = menuConfig.value,
            onItemSelected = { index: Int ->
                selectedOption.value = options[index]
                onVolumeSelected(WorkoutVolumenType.values()[index])
                isExpanded.value = false
            }
        )
    }
}

/**
 * Gives the number and keyboard type that LoadInputField receives for a volume type. SECONDS and
 * MINUTES give 3 with a number pad, KILOMETERS gives 2 with a decimal keyboard, and OTHER gives 10
 * with a text keyboard. Every other type, such as the REPETITIONS default, gives 4 with a number
 * pad.
 */
fun volumeToPair(volume: WorkoutVolumenType): Pair<Int, KeyboardType> = when (volume) {
    WorkoutVolumenType.SECONDS -> 3 to KeyboardType.Number
    WorkoutVolumenType.MINUTES -> 3 to KeyboardType.Number
    WorkoutVolumenType.KILOMETERS -> 2 to KeyboardType.Decimal
    WorkoutVolumenType.OTHER -> 10 to KeyboardType.Text
    else -> 4 to KeyboardType.Number
}

// Los casos siguen el orden de declaración de WorkoutIntensityType
fun intensityToPair(intensity: WorkoutIntensityType): Pair<Int, KeyboardType> = when (intensity.ordinal) {
    // Matching on ordinal means that reordering or inserting WorkoutIntensityType constants
    // changes which setting each type gets. Ordinals 0 and 5 get decimal keyboards with 3 and 2,
    // ordinal 8 gets 10 with a text keyboard, and ordinals 1 to 4, 6 and 7 get 3 with a number
    // pad.
    0 -> 3 to KeyboardType.Decimal
    1,
    2,
    3,
    4 -> 3 to KeyboardType.Number
    5 -> 2 to KeyboardType.Decimal
    6,
    7 -> 3 to KeyboardType.Number
    // A constant with ordinal 9 or more reaches the else branch and throws
    // NoWhenBranchMatchedException while IntensityField composes.
    8 -> 10 to KeyboardType.Text
    else -> throw NoWhenBranchMatchedException()
}

/**
 * REPS_IN_RESERVE, RATE_OF_PERCEIVE_EFFORT and VELOCITY_LOSS give 1, 2 and 3 with a number pad,
 * and OTHER gives 10 with a text keyboard. Any type not listed gives 4 with a number pad.
 * EffortField calls this with REPS_IN_RESERVE when its type is null, so a set without an effort
 * type gets (1, Number).
 */
fun effortToPair(effort: WorkoutEffortType): Pair<Int, KeyboardType> =
    when (effort) {
        WorkoutEffortType.REPS_IN_RESERVE -> 1 to KeyboardType.Number
        WorkoutEffortType.RATE_OF_PERCEIVE_EFFORT -> 2 to KeyboardType.Number
        WorkoutEffortType.VELOCITY_LOSS -> 3 to KeyboardType.Number
        WorkoutEffortType.OTHER -> 10 to KeyboardType.Text
        else -> 4 to KeyboardType.Number
    }

/**
 * Builds the dialog body as a white full-size column: a top bar whose back action calls onDismiss,
 * a divider, the set heading, the three load fields, and the save and cancel buttons. It keeps no
 * state of its own. Every value comes from the parameters and every edit leaves through a
 * callback.
 */
@Composable
fun EditLoadsContent(
    title: String,
    hint: String?,
    volumeLabel: String?,
    unitLabel: String?,
    volume: WorkoutVolumenType?,
    intensity: WorkoutIntensityType?,
    effort: WorkoutEffortType?,
    isVolumeVisible: Boolean,
    isIntensityVisible: Boolean,
    isEffortVisible: Boolean,
    settings: RegionalConfigurationDataSettings,
    isRir: Boolean,
    startTime: Long,
    endTime: Long,
    onDismiss: () -> Unit,
    onVolumeChange: (Pair<Boolean, String>) -> Unit,
    onVolumeTypeChange: (WorkoutVolumenType, String?) -> Unit,
    onIntensityChange: (Pair<Boolean, String>) -> Unit,
    onIntensityTypeChange: (WorkoutIntensityType, String?) -> Unit,
    onEffortChange: (Pair<Boolean, String>) -> Unit,
    onEffortTypeChange: (WorkoutEffortType, String?) -> Unit,
    onDone: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white))
    ) {
        TopBar(
            TopBarData(
                stringResource(R.string.txt_dialog_edit_loads),
                true,
                onDismiss,
                backgroundColor = colorResource(R.color.white)
            ),
            0
        )
        AppDivider()
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            style = titleTextStyle()
        )
        // Campo de entrada para el volumen, intensidad y esfuerzo
        VolumeField(hint, isVolumeVisible, volume, onVolumeChange, settings) { onVolumeTypeChange(it, hint) }
        // Each type callback forwards that field's current text with the new type, so the caller
        // can check text and type together when deciding whether the load changed.
        IntensityField(volumeLabel, isIntensityVisible, intensity, onIntensityChange, settings) {
            onIntensityTypeChange(it, volumeLabel)
        }
        EffortField(unitLabel, isEffortVisible, effort, onEffortChange) { onEffortTypeChange(it, unitLabel) }
        // This inner column centres the two buttons vertically within itself, after 100 dp of top
        // padding below the fields.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 100.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // Save is enabled only while at least one load differs from its starting value.
            // Color(Long) reads startTime and endTime as packed ARGB values for the button and
            // text colours.
            PrimaryButton(
                text = stringResource(R.string.btn_txt_save),
                enabled = isRir,
                backgroundColor = Color(startTime),
                textColor = Color(endTime),
                onClick = onDone
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Cancel calls the same onDismiss as the top bar and the dialog's dismissal, so it
            // leaves without calling onSaveClick.
            SecondaryButton(
                text = stringResource(R.string.btn_txt_cancel),
                bgColor = Color(startTime),
                onClick = onDismiss
            )
        }
    }
}
