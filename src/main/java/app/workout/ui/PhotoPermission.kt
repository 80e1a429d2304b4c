/*
 * Builds the screen that saves a workout with a name, an optional image and a favourite flag.
 * SaveToMyWorkoutsScreen collects the view model's state, maps it into parameters for
 * PhotoPermissionContent, and turns each UI callback into a view-model call.
 * PhotoPermissionContent lays the form out in a full-size LazyColumn and stacks two dialogs over
 * it: a warning when photo permissions were permanently revoked, and a chooser between gallery and
 * camera. Permission state flows down as a parameter and comes back up only through callbacks that
 * reset it in the view model.
 */
package app.workout.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.graphics.Color
import app.dialog.LevelResultDialog
import app.dialog.PhotoSourceDialog
import app.dialog.ResultModalData
import app.workout.coroutines.closeDialogContinuation
import app.workout.coroutines.SaveToMyWorkoutsJob
import app.workout.coroutines.SaveToMyWorkoutsViewModel
import app.permissions.PermissionState
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import kotlinx.coroutines.launch

/**
 * Every change forwarded to the view model is launched in viewModelScope, so it keeps running if
 * this composable leaves composition.
 */
@Composable
fun SaveToMyWorkoutsScreen(
    saveToMyWorkoutsViewModel: SaveToMyWorkoutsViewModel,
    onBackPressed: () -> Unit,
    onClickSaved: () -> Unit,
    openRequestPermissions: (permissionState: PermissionState) -> Unit,
    openLoadPhoto: (action: PhotoSourceAction) -> Unit,
) {
    // collectAsState recomposes on each emission, so every uiState.value read below sees the
    // latest state.
    val uiState = saveToMyWorkoutsViewModel.uiState.collectAsState()
    val primaryColor = saveToMyWorkoutsViewModel.settingsRepository.colors.primary()
    val secondaryColor = saveToMyWorkoutsViewModel.settingsRepository.colors.secondary()

    // Both onRequestPermissions and onDiscardClick set the permission state to
    // PERMISSIONS_NOT_CONSULTED, which makes isParmanent false and hides the warning dialog;
    // onRequestPermissions then forwards its own argument to openRequestPermissions.
    PhotoPermissionContent(
        permissionState = uiState.value.permissionState,
        name = uiState.value.template.name,
        imageUri = uiState.value.uri,
        isFavourite = uiState.value.template.isFavorite,
        primaryColor = primaryColor,
        secondaryColor = secondaryColor,
        onBackPressed = onBackPressed,
        onSaveClick = {
            saveToMyWorkoutsViewModel.viewModelScope.launch {
                // The outcome is not returned here; the screen reacts only to the success and
                // error flags in uiState.
                SaveToMyWorkoutsJob(saveToMyWorkoutsViewModel).run()
            }
        },
        openLoadPhoto = openLoadPhoto,
        onNameChange = { name ->
            saveToMyWorkoutsViewModel.viewModelScope.launch {
                saveToMyWorkoutsViewModel.onSessionNameChange(name)
            }
        },
        onFavouriteChange = { isFavourite ->
            saveToMyWorkoutsViewModel.viewModelScope.launch {
                saveToMyWorkoutsViewModel.onFavouriteChange(isFavourite)
            }
        },
        onRequestPermissions = { permissionState ->
            saveToMyWorkoutsViewModel.setPermissionState(PermissionState.PERMISSIONS_NOT_CONSULTED)
            openRequestPermissions(permissionState)
        },
        onDiscardClick = { saveToMyWorkoutsViewModel.setPermissionState(PermissionState.PERMISSIONS_NOT_CONSULTED) }
    )
    // This runs as an effect keyed on success, so onClickSaved is called once each time
    // success becomes true.
    LaunchedEffect(uiState.value.success) {
        // The effect also runs on first composition, but while success is false it does nothing.
        if (uiState.value.success) onClickSaved()
    }
    // Visibility follows uiState's error flag; the single button launches closeDialogContinuation,
    // and the dialog stays up until the view model sets error back to false.
    LevelResultDialog(
        show = uiState.value.error,
        data = ResultModalData(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            description = stringResource(id = R.string.msg_impossible_to_perform_the_action),
            info = stringResource(id = R.string.msg_remember_connection_status),
            primaryButtonText = stringResource(id = R.string.btn_txt_try_again),
            onPrimaryClick = {
                saveToMyWorkoutsViewModel.viewModelScope.launch {
                    saveToMyWorkoutsViewModel.closeDialogContinuation()
                }
            }
        ),
        screen = LevelResultScreen.ERROR
    )
}

/**
 * Holds no state except the local flag for the photo source dialog: all data arrives as parameters
 * and every user action leaves through a callback.
 */
@Composable
fun PhotoPermissionContent(
    permissionState: PermissionState,
    name: String,
    imageUri: Uri?,
    isFavourite: Boolean,
    primaryColor: Color,
    secondaryColor: Color,
    onBackPressed: () -> Unit,
    onSaveClick: () -> Unit,
    openLoadPhoto: (action: PhotoSourceAction) -> Unit,
    onNameChange: (name: String) -> Unit,
    onFavouriteChange: (isFavourite: Boolean) -> Unit,
    onRequestPermissions: (permissionState: PermissionState) -> Unit,
    onDiscardClick: () -> Unit,
) {
    // Controls whether the photo source dialog is shown
    val favouriteState = remember { mutableStateOf(false) }
    // The controller may be null; it and the focus manager go straight to SaveSessionContent.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Only SOME_OR_ALL_PERMISSIONS_REVOCATED_PERMANENT shows the warning dialog; every other
    // permission state hides it.
    val isParmanent =
        permissionState == PermissionState.SOME_OR_ALL_PERMISSIONS_REVOCATED_PERMANENT

    LazyColumn(
        Modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.white)),
        content = {
            item {
                // The call returns a function that is applied at once to this item's scope.
                // favouriteState is shared with PhotoSourceDialog below, so both use one dialog
                // flag. The form's discard is wired to onBackPressed; this function's own
                // onDiscardClick is used only by the warning's cancel button.
                SaveSessionContent(
                    onSaveClick = onSaveClick,
                    sessionName = name,
                    onSessionNameChange = onNameChange,
                    keyboardController = keyboardController,
                    focusManager = focusManager,
                    imageUri = imageUri,
                    favouriteState = favouriteState,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                    isFavourite = isFavourite,
                    onFavouriteChange = onFavouriteChange,
                    onDiscardClick = onBackPressed
                )(this)
            }
        }
    )

    // The settings button passes SOME_OR_ALL_PERMISSIONS_REVOCATED_PERMANENT upward; in
    // SaveToMyWorkoutsScreen that first resets the state, so this dialog closes as the request
    // opens.
    LevelResultDialog(
        data = ResultModalData(
            title = stringResource(id = R.string.txt_information_label),
            description = stringResource(R.string.txt_permissions_photo),
            primaryButtonText = stringResource(id = R.string.btn_txt_settings),
            secondaryButtonText = stringResource(id = R.string.btn_txt_cancel),
            onPrimaryClick = {
                onRequestPermissions(PermissionState.SOME_OR_ALL_PERMISSIONS_REVOCATED_PERMANENT)
            },
            onSecondaryClick = onDiscardClick
        ),
        show = isParmanent,
        screen = LevelResultScreen.WARNING
    )

    // Each button clears favouriteState before calling openLoadPhoto, so the dialog closes
    // whichever source is picked: accept opens the gallery and dismiss opens the camera.
    PhotoSourceDialog(
        title = stringResource(id = R.string.txt_add_image),
        openDialog = favouriteState.value,
        primaryColor = primaryColor,
        onDismiss = { favouriteState.value = false },
        acceptTextButton = { favouriteState.value = false; openLoadPhoto(PhotoSourceAction.ChoosePhotoGalleryAction) },
        dismissTextButton = { favouriteState.value = false; openLoadPhoto(PhotoSourceAction.TakePhotoAction) }
    )
}
