/*
 * Edits a super serie's intervals: execution time and rest time, both in seconds, and a repetition
 * count. EditIntervalsDialog owns the working copies of these values and shows the stateless
 * EditSuperSerieScreen full-screen inside a Dialog. It also holds two TimePickerDialogs that open
 * when a time field is tapped. A picker splits the stored seconds into hours, minutes and seconds,
 * and on confirm it writes the recombined total back to the working state. Save turns the
 * repetition text into an Int and hands an EditIntervalsResult to the caller, which decides
 * whether to close the dialog.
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.buttons.SecondaryButton
import app.config.AppDivider
import app.config.TextField
import app.config.Toolbar
import app.config.ToolbarParams
import app.dialog.TimePickerDialog
import app.time.MutableDuration
import app.time.TimeFormatUtils
import buttons.PrimaryButton
import com.proyecto.easyfitmx.R
import java.util.Calendar

/**
 * The working values are remembered inside the showDialog branch, so they leave composition when
 * the dialog is hidden. Each reopening therefore seeds them again from repetitions, restTime and
 * executeTime. The two picker flags are remembered outside the branch and keep their values while
 * the dialog is hidden.
 */
@Composable
fun EditIntervalsDialog(
    showDialog: Boolean = false,
    onDismiss: () -> Unit,
    repetitions: Int = 0,
    restTime: Int = 0,
    executeTime: Int = 0,
    primaryColor: Color,
    secondaryColor: Color,
    onSaveClick: (EditIntervalsResult) -> Unit
) {
    var showEditRestTimeDialog by remember { mutableStateOf(false) }
    var showEditExecuteTimeDialog by remember { mutableStateOf(false) }
    if (showDialog) {
        // remember has no keys here, so parameter changes made while the dialog stays shown do not
        // reset the edits. Repetitions are held as text so the field can be empty or partly typed.
        val repetitionsVal = remember { mutableStateOf(repetitions.toString()) }
        val restVal = remember { mutableStateOf(restTime) }
        val executeVal = remember { mutableStateOf(executeTime) }

        // Back press dismisses through onDismiss, but a tap outside does not. Turning off the
        // platform default width lets the screen's fillMaxSize cover the whole width.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            // Saving needs a change against the initial values and no empty or zero value
            val isButtonEnable = (executeVal.value != executeTime ||
                    restVal.value != restTime ||
                    repetitionsVal.value != repetitions.toString()) &&
                    executeVal.value != 0 &&
                    restVal.value != 0 &&
                    repetitionsVal.value.isNotBlank() &&
                    repetitionsVal.value != "0"

            // For example, with initial values of 30 s execution, 15 s rest and "3" repetitions,
            // Save stays disabled until one of them changes. Clearing the repetitions or typing
            // "0" disables it again. On save, text that toIntOrNull cannot parse, such as a number
            // beyond the Int range, makes the click do nothing.
            EditSuperSerieScreen(
                onBackClick = onDismiss,
                executeTime = executeVal.value,
                restTime = restVal.value,
                repetitions = repetitionsVal.value,
                isButtonEnabled = isButtonEnable,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                onValueChange = {
                    repetitionsVal.value = it
                },
                onEditExecuteTimeClick = {
                    showEditExecuteTimeDialog = true
                },
                onEditRestTimeClick = {
                    showEditRestTimeDialog = true
                },
                onSaveClick = {
                    repetitionsVal.value.toIntOrNull()?.let { reps ->
                        onSaveClick(
                            EditIntervalsResult(
                                executeTime = executeVal.value,
                                restTime = restVal.value,
                                repetitions = reps
                            )
                        )
                    }
                }
            )
        }

        // The picker is seeded from the current working execution time, not the initial parameter,
        // so reopening it shows the last confirmed value. Confirm stores total seconds, so 0 h 1
        // min 30 s becomes 90. Dismiss only closes the picker and leaves the value unchanged.
        TimePickerDialog(
            show = showEditExecuteTimeDialog,
            title = stringResource(R.string.txt_title_edit_intervals),
            confirmTextColor = primaryColor,
            initialTime = MutableDuration().apply {
                hours = TimeFormatUtils.getTimeField(executeVal.value, Calendar.HOUR)
                minutes = TimeFormatUtils.getTimeField(executeVal.value, Calendar.MINUTE)
                seconds = TimeFormatUtils.getTimeField(executeVal.value, Calendar.SECOND)
            },
            onDismiss = {
                showEditExecuteTimeDialog = false
            },
            onClickConfirm = {
                executeVal.value = (it.hours * 3600) + (it.minutes * 60) + it.seconds
                showEditExecuteTimeDialog = false
            }
        )

        // Same pattern as the execution picker, but it reads and writes restVal. Its title and the
        // rest field's label share one string resource.
        TimePickerDialog(
            show = showEditRestTimeDialog,
            title = stringResource(R.string.txt_rest_time_edit_super_serie),
            confirmTextColor = primaryColor,
            initialTime = MutableDuration().apply {
                hours = TimeFormatUtils.getTimeField(restVal.value, Calendar.HOUR)
                minutes = TimeFormatUtils.getTimeField(restVal.value, Calendar.MINUTE)
                seconds = TimeFormatUtils.getTimeField(restVal.value, Calendar.SECOND)
            },
            onDismiss = {
                showEditRestTimeDialog = false
            },
            onClickConfirm = {
                restVal.value = (it.hours * 3600) + (it.minutes * 60) + it.seconds
                showEditRestTimeDialog = false
            }
        )
    }
}

/**
 * Holds no state of its own. It renders the values it is given and reports taps and text edits
 * through callbacks, so the caller must feed changes back in for them to appear. The opt-in covers
 * the experimental LocalSoftwareKeyboardController.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EditSuperSerieScreen(
    onBackClick: () -> Unit,
    executeTime: Int,
    restTime: Int,
    repetitions: String,
    isButtonEnabled: Boolean = false,
    primaryColor: Color,
    secondaryColor: Color,
    onValueChange: (String) -> Unit,
    onEditRestTimeClick: () -> Unit,
    onEditExecuteTimeClick: () -> Unit,
    onSaveClick: () -> Unit
) {
    // The keyboard controller can be null, which is why the Done action calls hide through a safe
    // call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Toolbar(
            ToolbarParams(
                title = stringResource(R.string.txt_title_toolbar_edit_super_serie),
                isTopSection = true,
                onBackClick = onBackClick,
                backButtonColor = colorResource(R.color.white)
            )
        )
        AppDivider()
        Spacer(modifier = Modifier.height(52.dp))

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            // The execution field is read-only and its onValueChange ignores input. A Box draws
            // later children on top, so the clickable overlay that follows catches taps before the
            // field does.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 12.dp)
                    .height(65.dp)
            ) {
                TextField(
                    modifier = Modifier.fillMaxSize(),
                    text = TimeFormatUtils.formatSeconds(executeTime),
                    readOnly = true,
                    onValueChange = {},
                    label = { Text(text = stringResource(R.string.txt_title_edit_intervals)) }
                )
                // Overlay that makes the read-only field open the time picker
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { onEditExecuteTimeClick() }
                )
            }
            // Built the same way as the execution block, but the overlay opens the rest-time
            // picker.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 12.dp)
                    .height(65.dp)
            ) {
                TextField(
                    modifier = Modifier.fillMaxSize(),
                    text = TimeFormatUtils.formatSeconds(restTime),
                    readOnly = true,
                    onValueChange = {},
                    label = { Text(text = stringResource(R.string.txt_rest_time_edit_super_serie)) }
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { onEditRestTimeClick() }
                )
            }
            // Every edit goes straight to onValueChange without filtering. The NumberPassword
            // keyboard type asks for a digit pad. Done hides the keyboard and clears focus,
            // leaving the typed value in place.
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                text = repetitions.toString(),
                onValueChange = onValueChange,
                label = { Text(text = stringResource(R.string.txt_repetitions)) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    }
                )
            )
        }

        // fillMaxSize with bottom arrangement pushes the buttons to the bottom of whatever height
        // the fields leave, while the top padding keeps a gap when space runs short.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 46.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PrimaryButton(
                stringResource(R.string.btn_txt_save),
                enabled = isButtonEnabled,
                backgroundColor = primaryColor,
                textColor = secondaryColor,
                onClick = onSaveClick
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Cancel uses the same onBackClick as the toolbar's back button. Both paths reach the
            // caller's onDismiss, and neither saves anything.
            SecondaryButton(
                text = stringResource(R.string.txt_btn_canceled),
                color = primaryColor,
                onClick = onBackClick
            )
        }
    }
}
