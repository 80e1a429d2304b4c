/*
 * Shows a modal form for naming a block, used both to create one and to rename one. The typed name
 * lives in local Compose state while the dialog is shown. The save button hands the name to
 * onClickConfirm, while cancel, back press and outside taps all go to onBackPressed. Neither path
 * hides the dialog itself, so the caller must set show to false to close it. isEdit only switches
 * the title and prompt strings.
 */
package app.workout.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.config.ToolbarConfig
import app.config.TextFieldWithError
import app.config.SectionDivider
import app.config.toolbar
import app.buttons.SecondaryButton
import com.proyecto.easyfitmx.R
import styles.labelTextStyleBase

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun showBlockNameDialog(
    show: Boolean,
    isEdit: Boolean = false,
    initialName: String? = null,
    timeMillis: Long,
    delayMillis: Long,
    onBackPressed: () -> Unit,
    onClickConfirm: (String) -> Unit,
) {
    // When show is false nothing is composed, so the remembered name is dropped. The next opening
    // starts again from initialName, or from empty text when initialName is null.
    if (show) {
        // remember has no key, so a new initialName passed in while the dialog stays open is not
        // picked up.
        var name by remember { mutableStateOf(initialName ?: "") }
        Dialog(
            onDismissRequest = onBackPressed,
            properties = DialogProperties(usePlatformDefaultWidth = true),
            content = {
                val keyboardController = LocalSoftwareKeyboardController.current
                val focusManager = LocalFocusManager.current
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.white)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title reads as editing or creating depending on isEdit.
                    toolbar(
                        ToolbarConfig(
                            titleText = if (isEdit) stringResource(R.string.txt_edit_block) else {
                                stringResource(
                                    R.string.txt_create_block
                                )
                            },
                            colorComponent = colorResource(R.color.white)
                        ),
                    )
                    SectionDivider()
                    // The prompt also follows isEdit, asking for a new name when editing.
                    Text(
                        text = if (isEdit) stringResource(R.string.txt_set_a_new_name) else {
                            stringResource(
                                R.string.txt_must_give_a_name
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 24.dp),
                        textAlign = TextAlign.Left,
                        style = labelTextStyleBase()
                    )
                    // The field is controlled: each edit writes name, which recomposes both the
                    // field and the save button's enabled state. Done only hides the keyboard and
                    // clears focus; it does not submit.
                    TextFieldWithError(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        text = name,
                        onValueChange = { name = it },
                        label = {},
                        keyboardOptions = KeyboardOptions(
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                keyboardController?.hide()
                                focusManager.clearFocus()
                            }
                        )

                    )
                    // fillMaxSize with Arrangement.Bottom pushes the two buttons to the bottom of
                    // the space left under the field.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 32.dp, bottom = 24.dp),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Save is enabled only for a non-blank name, so "   " keeps it disabled.
                        // The name is passed untrimmed, so " Legs " arrives with its spaces.
                        // timeMillis sets the background colour through Color(...) and delayMillis
                        // sets the text colour.
                        PrimaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            text = stringResource(R.string.btn_txt_save),
                            backgroundColor = Color(timeMillis),
                            textColor = Color(delayMillis),
                            enabled = name.isNotBlank(),
                            onClick = {
                                onClickConfirm.invoke(name)
                            }
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        // Cancel shares onBackPressed with dialog dismissal, so both exits look
                        // the same to the caller.
                        SecondaryButton(
                            text = stringResource(R.string.btn_txt_cancel),
                            color = Color(timeMillis),
                            onClick = onBackPressed
                        )
                    }
                }
            }
        )
    }
}
