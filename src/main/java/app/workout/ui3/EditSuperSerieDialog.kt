/*
 * Shows a full-screen dialog for editing a super-serie's name, lap count and rest time, and hands
 * a SuperSerieResult to onSaveClick when Save is pressed. The three field values live in local
 * Compose state seeded from the initial parameters. The rest time field cannot be typed into:
 * tapping it opens a TimePickerDialog, whose confirm callback turns hours, minutes and seconds
 * into a seconds total and writes it back into restTime. Save is enabled only when the inputs are
 * valid and differ from the initial values, and the two Long parameters serve as ARGB colors for
 * the buttons and the picker.
 */
package app.workout.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import buttons.PrimaryButton
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.buttons.SecondaryButton
import app.config.TextFieldWithError
import app.config.toolbar
import app.config.TintedCardSurface
import app.config.ToolbarConfig
import app.dialog.TimePickerDialog
import app.shop.ui.ShopUiHelper
import app.time.TimeFormatUtils
import ki.TimeValue
import com.proyecto.easyfitmx.R
import java.util.Calendar

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SuperSerieDialog(
    isVisible: Boolean = false,
    onDismiss: () -> Unit,
    initialName: String? = null,
    initialLaps: Int = 0,
    initialRestTime: Int = 0,
    durationMillis: Long,
    restMillis: Long,
    onSaveClick: (SuperSerieResult) -> Unit
) {
    // Remembered before the visibility check, so whether the picker is open survives while the
    // dialog is hidden.
    val showTimePicker = remember { mutableStateOf(false) }
    
    // Hiding returns before Dialog and TimePickerDialog are composed, so neither can show, and the
    // states below leave composition and are re-seeded from the initial values on the next show.
    if (!isVisible) return
    var name by remember { mutableStateOf(initialName) }
    // Kept as text so the field can hold empty or partial input; it is parsed with toIntOrNull
    // only when validating and with toInt on save.
    var laps by remember { mutableStateOf(initialLaps.toString()) }
    // Seconds, as both formatSeconds and the picker's confirm callback treat it; 90 means 1 minute
    // 30 seconds.
    var restTime by remember { mutableStateOf(initialRestTime) }
    
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
    ) {
        // The keyboard controller can be null, hence the safe call in each onDone handler.
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
        ) {
            toolbar(
                ToolbarConfig(
                    titleText = stringResource(R.string.txt_title_toolbar_edit_super_serie),
                    isBack = true,
                    onClickBack = onDismiss,
                    colorComponent = colorResource(R.color.white),
                ),
                elevation = 0.dp,
            )
            TintedCardSurface()
            Text(
                text = stringResource(R.string.txt_title_dialog_edit_super_serie),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                textAlign = TextAlign.Left,
                style = ShopUiHelper.titleTextStyleBase(),
            )
            Text(
                text = stringResource(R.string.txt_description_dialog_edit_super_serie),
                style = ShopUiHelper.subtitleTextStyleBase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
            ) {
                // A null name shows as empty, and any edit makes it a non-null string.
                TextFieldWithError(
                    text = name ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp),
                    onValueChange = { name = it },
                    label = { Text(text = stringResource(R.string.txt_title_edit_super_serie)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    }),
                )
                // The number keyboard limits what the soft keyboard offers but does not filter the
                // value, so non-numeric text can still arrive and is rejected by the Save check.
                TextFieldWithError(
                    text = laps,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp),
                    onValueChange = {
                        laps = it
                    },
                    label = { Text(text = stringResource(R.string.hint_laps_super_serie)) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    }),
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(65.dp),
                ) {
                    // Read-only with an empty change handler; it only displays restTime formatted
                    // by TimeFormatUtils.
                    TextFieldWithError(
                        text = TimeFormatUtils.formatSeconds(restTime),
                        modifier = Modifier.fillMaxSize(),
                        readOnly = true,
                        onValueChange = { },
                        label = { Text(text = stringResource(R.string.hint_rest_time_super_serie)) },
                    )
                    // Transparent overlay that opens the time picker instead of editing the field
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable { showTimePicker.value = true },
                    )
                }
            }
            // Bottom arrangement pushes Save and Cancel to the foot of the remaining space.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, top = 46.dp, end = 16.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Laps must parse to 1..50, with unparsable text counted as 0: "0", "51" and "abc"
                // all disable Save. A restTime of 0 disables it too, and so does leaving all three
                // fields at their initial values, e.g. opening with "Legs", 3 and 60 and changing
                // nothing.
                val isSaveEnabled = !name.isNullOrBlank() &&
                    laps.isNotBlank() &&
                    (laps.toIntOrNull() ?: 0) >= 1 &&
                    (laps.toIntOrNull() ?: 0) <= 50 &&
                    restTime != 0 &&
                    (name != initialName || laps != initialLaps.toString() || restTime != initialRestTime)
                // Color(Long) reads durationMillis and restMillis as packed ARGB values.
                PrimaryButton(
                    text = stringResource(R.string.btn_txt_save),
                    enabled = isSaveEnabled,
                    backgroundColor = Color(durationMillis),
                    textColor = Color(restMillis),
                    onClick = {
                        val resultValue = SuperSerieResult(name, laps.toInt(), restTime)
                        onSaveClick(resultValue)
                    },
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Cancel calls the same onDismiss as the toolbar back arrow, outside taps and the
                // back key.
                SecondaryButton(
                    text = stringResource(R.string.txt_btn_canceled),
                    color = Color(durationMillis),
                    onClick = onDismiss,
                )
            }
        }
    }
    // Rebuilt from the current restTime on every recomposition, so the picker starts from the last
    // confirmed value instead of a stored copy.
    val restTimeValue = TimeValue()
    restTimeValue.hours = TimeFormatUtils.getTimeField(restTime, Calendar.HOUR)
    restTimeValue.minutes = TimeFormatUtils.getTimeField(restTime, Calendar.MINUTE)
    restTimeValue.seconds = TimeFormatUtils.getTimeField(restTime, Calendar.SECOND)
    // Composed outside Dialog and shown or hidden purely through showTimePicker. On confirm, 1 h 2
    // min 5 s becomes 3600 + 120 + 5 = 3725 seconds, which updates the read-only field and the
    // Save check.
    TimePickerDialog(
        showTimePicker.value,
        stringResource(R.string.txt_rest_time_edit_super_serie),
        Color(durationMillis),
        restTimeValue,
        onDismiss = { showTimePicker.value = false },
        onClickConfirm = { hours ->
            val totalSeconds = hours.hours * 3600 + hours.minutes * 60 + hours.seconds
            restTime = totalSeconds
            showTimePicker.value = false
        },
    )
}
