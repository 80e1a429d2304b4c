/*
 * Draws the save-session form as one lazy-list item: a toolbar, a heading and description, a name
 * field, a cover-image box, a favourite switch, then save and discard buttons. Every value shown
 * and every callback comes in through the constructor, so the caller owns the state and must build
 * a new instance with fresh values for the screen to change. The only state written here is
 * favouriteState, set by the button over the image. Discard is wired to both the toolbar's back
 * action and the discard button, so the two leave the screen the same way.
 */
package app.workout.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.buttons.SecondaryButton
import app.config.TextFieldWithError
import app.config.ToolbarConfig
import app.config.toolbar
import app.shop.ui.ShopUiHelper
import buttons.PrimaryButton
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.easyfitmx.R

/**
 * Holds no state of its own; sessionName, imageUri and isFavourite are snapshots taken when the
 * instance is built, and user input only reaches the caller through the callbacks.
 */
class SaveSessionContent(
    private val onDiscardClick: () -> Unit,
    private val sessionName: String,
    private val onSessionNameChange: (String) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val imageUri: Uri?,
    private val favouriteState: MutableState<Boolean>,
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val isFavourite: Boolean,
    private val onFavouriteChange: (Boolean) -> Unit,
    private val onSaveClick: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(modifier = Modifier.background(colorResource(R.color.white))) {
            // Going back from the toolbar calls onDiscardClick, the same callback as the discard
            // button at the bottom.
            toolbar(
                ToolbarConfig(
                    titleText = stringResource(R.string.txt_save_session),
                    isBack = true,
                    onClickBack = onDiscardClick,
                    colorComponent = colorResource(R.color.white)
                )
            )
            Spacer(modifier = Modifier.height(36.dp))
            Text(
                text = stringResource(id = R.string.txt_title_save_session),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = ShopUiHelper.titleStyle()
            )
            Spacer(modifier = Modifier.height(26.dp))
            Text(
                text = stringResource(id = R.string.txt_description_save_session),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = ShopUiHelper.bodyStyle()
            )
            Spacer(modifier = Modifier.height(32.dp))
            // The field shows sessionName as given, so typing changes it only after the caller
            // feeds the new text back through onSessionNameChange.
            TextFieldWithError(
                text = sessionName, onValueChange = onSessionNameChange,
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                label = { Text(stringResource(R.string.txt_name_session)) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                // "Done" closes the keyboard and leaves the field
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                })
            )
            Spacer(modifier = Modifier.height(48.dp))
            // The box is fixed at 206dp high, so a picked image is cropped to fill it rather than
            // changing the layout height.
            Box(
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(206.dp)
                    .background(colorResource(R.color.gray)),
                contentAlignment = Alignment.Center
            ) {
                // Placeholder icon until a cover image has been picked
                if (imageUri == null) {
                    // With no image, a 102dp camera icon is drawn centred in the grey box.
                    Icon(
                        painter = painterResource(R.drawable.ic_photo_camera),
                        contentDescription = "",
                        modifier = Modifier.size(102.dp),
                        tint = colorResource(R.color.gray_edit_parameters_active)
                    )
                } else {
                    // Coil loads the image from imageUri with the current Android context, and
                    // ContentScale.Crop fills the whole box without leaving bars.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(imageUri).build(),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
                // Drawn after the image, so it sits on top of it in the bottom-end corner; the
                // click lambda is remembered with favouriteState as the key and only ever sets the
                // value to true.
                FloatingActionButton(
                    onClick = remember(favouriteState) { { favouriteState.value = true } },
                    modifier = Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = 16.dp),
                    backgroundColor = primaryColor
                ) {
                    // The edit icon uses secondaryColor over the primaryColor background, the same
                    // pairing as the save button's text.
                    Icon(imageVector = Icons.Filled.Edit, contentDescription = "", tint = secondaryColor)
                }
            }
            Spacer(modifier = Modifier.height(26.dp))
            // The switch and its label share one row, centred vertically so the text lines up with
            // the switch thumb.
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checked state comes only from isFavourite, so a toggle shows up only once
                // the caller answers onFavouriteChange with a new value.
                Switch(
                    checked = isFavourite,
                    onCheckedChange = onFavouriteChange,
                    colors = SwitchDefaults.colors(checkedThumbColor = primaryColor, checkedTrackColor = primaryColor)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = stringResource(id = R.string.txt_add_favourites), style = ShopUiHelper.bodyStyle())
            }
            // The blank check also keeps Save disabled for a name made only of spaces, such as "
            // ", not just for an empty one.
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
                verticalArrangement = Arrangement.Center
            ) {
                // Saving is only enabled once the session has a name
                PrimaryButton(
                    backgroundColor = primaryColor,
                    textColor = secondaryColor,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.btn_txt_save_edit_super_serie),
                    onClick = onSaveClick,
                    enabled = !sessionName.isBlank()
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Discarding calls the same onDiscardClick as the toolbar's back action.
                SecondaryButton(
                    text = stringResource(id = R.string.btn_txt_discard_edit_super_serie),
                    color = primaryColor,
                    onClick = onDiscardClick
                )
                // Adds bottom space after the last button.
                Spacer(modifier = Modifier.height(48.dp))
            }
        }
    }
}
