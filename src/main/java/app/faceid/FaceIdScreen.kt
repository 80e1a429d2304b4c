/*
 * Renders a face ID setup flow: an instructions page with a start button, then camera permission,
 * photo capture, cropping and a success dialog. FaceIdCaptureScreen wires the steps in order:
 * start asks for camera permission, a grant launches the camera with a URI from the view model, a
 * successful shot sends viewModel.photoUri to the crop launcher, and the crop result goes to
 * processPhoto, whose callback opens the success dialog. A denial instead shows a dialog that
 * either asks again or opens the app's system settings. While the view model reports loading, a
 * loading view replaces the instructions, but both dialogs are still composed.
 */
package app.faceid

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import app.camera.PhotoCropContract
import app.camera.PhotoCropRequest
import app.camera.TakePhotoContract
import app.components.RestTimeMapper
import app.config.AppButtonParams
import app.config.LoadingView
import components.toolbar
import app.dialog.LevelResultDialog
import app.dialog.ResultModalData
import app.dialog.ShopActionButton
import app.shop.ui.ShopUiHelper
import org.koin.androidx.compose.koinViewModel

/**
 * Face ID instructions screen.
 */
@Composable
fun FaceIdInstructions(
    onBackPressed: () -> Unit,
    onStart: () -> Unit,
    accentColor: Color,
    onAccentColor: Color
) {
    // The four messages are shown in this order, and the row code picks out index 3 by number, so
    // adding, removing or reordering entries changes which message gets the emoji.
    val msgIds = listOf(
        R.string.txt_before_config_id_facial_msg_1,
        R.string.txt_before_config_id_facial_msg_2,
        R.string.txt_before_config_id_facial_msg_3,
        R.string.txt_before_config_id_facial_msg_4,
    )
    // The start button sits in the bottomBar, so it stays fixed while the column of instructions
    // scrolls under it.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            toolbar(
                params = AppButtonParams(
                    title = stringResource(R.string.txt_id_facial),
                    tintWhite = true,
                    onBackPressed = onBackPressed,
                    startIconColor = colorResource(R.color.white),
                )
            )
        },
        bottomBar = {
            RestTimeMapper.PrimaryButton(
                label = stringResource(R.string.btn_txt_start),
                containerColor = accentColor,
                contentColor = onAccentColor,
                onClick = onStart,
            )
        }
    ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // The icon is tinted with accentColor, so it follows whatever primary color the
                // caller passes in rather than the drawable's own color.
                Image(
                    painter = painterResource(R.drawable.ic_face_recognition),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(39.dp)
                        .size(45.dp)
                        .align(Alignment.CenterHorizontally),
                    colorFilter = ColorFilter.tint(accentColor)
                )
                Text(
                    text = stringResource(R.string.txt_before_config_id_facial),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = ShopUiHelper.headlineTextStyleH2()
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Each message becomes one row of a check icon, an 8dp gap and the text, followed
                // by a 16dp gap before the next row.
                msgIds.forEachIndexed { index, msgId ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = null,
                            tint = accentColor
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // The index check is hard-wired to a four-item list; String.format joins
                        // the resolved text and the emoji with a single space, e.g. "text 😃".
                        Text(
                            text =
                                if (index == 3) {
                                    // The last message ends with a smiley
                                    String.format(
                                        "%s %s",
                                        stringResource(msgId),
                                        "😃"
                                    )
                                } else {
                                    stringResource(msgId)
                                },
                            modifier = Modifier.fillMaxWidth(),
                            style = ShopUiHelper.bodyTextStyleBase()
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // Adds trailing space at the end of the scrolling column, after the last row's own
                // 16dp gap.
                Spacer(modifier = Modifier.height(102.dp))
            }

    }
}

/**
 * Face ID flow: permission, capture and result dialog.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun FaceIdCaptureScreen(
    onBackPressed: () -> Unit,
    onNavWithPhoto: () -> Unit,
    viewModel: FaceIdViewModel = koinViewModel()
) {
    val context = LocalContext.current

    // Set only by processPhoto's success callback and cleared when the result dialog is confirmed;
    // plain remember keeps it across recompositions only.
    var showResult by remember { mutableStateOf(false) }

    // The loading flag decides below whether the loading view or the instructions are drawn.
    val isLoading by viewModel.isLoading.collectAsState()
    val theme = viewModel.theme
    val primaryColor = theme.colors.primaryColor()
    val onPrimaryColor = theme.colors.onPrimaryColor()

    // Declared before the take-photo launcher because that launcher's callback calls it; the
    // cropped URI is handed to processPhoto together with the callback that shows the result
    // dialog.
    val cropLauncher = rememberLauncherForActivityResult(PhotoCropContract()) { uri ->
        viewModel.processPhoto(uri, { showResult = true }, context)
    }

    val takePhotoLauncher = rememberLauncherForActivityResult(TakePhotoContract()) { success ->
        if (success) {
            // Cropping starts only after a successful capture, and nothing happens if the view
            // model's photoUri is null.
            viewModel.photoUri?.let { cropLauncher.launch(PhotoCropRequest(it, 2)) }
        }
    }

    var showPermissionDialog by remember { mutableStateOf(false) }

    // Runs once the system returns the permission result: a grant goes straight to the camera with
    // a fresh URI from createPhotoUri, while a denial shows the information dialog.
    val permissionState = rememberPermissionState("android.permission.CAMERA") { granted ->
        if (granted) {
            // Clearing the flag hides the dialog when a later request, made from that dialog, is
            // granted.
            showPermissionDialog = false
            takePhotoLauncher.launch(viewModel.createPhotoUri(context))
        } else {
            showPermissionDialog = true
        }
    }

    // Only the instructions are swapped out while loading; the permission and result dialogs below
    // are composed either way.
    if (isLoading) {
        LoadingView(color = primaryColor)
    } else {
        FaceIdInstructions(
            onBackPressed = onBackPressed,
            onStart = { permissionState.launchPermissionRequest() },
            accentColor = primaryColor,
            onAccentColor = onPrimaryColor
        )
    }

    // The dialog's text and action both follow shouldShowRationale: when true it explains the need
    // and confirm asks again, and when false confirm sends the user to system settings instead.
    ShopActionButton(
        visible = showPermissionDialog,
        title = stringResource(R.string.txt_information_label),
        message = stringResource(
            if (permissionState.status.shouldShowRationale) R.string.txt_permission_take_photo_facial_id
            else R.string.txt_permission_take_photo_facial_id_settings
        ),
        confirm = stringResource(
            if (permissionState.status.shouldShowRationale) R.string.txt_ok else R.string.btn_txt_settings
        ),
        onConfirm = {
            if (permissionState.status.shouldShowRationale) {
                permissionState.launchPermissionRequest()
            } else {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the composition's
                // context is not an Activity, and the "package" URI opens the details page for
                // this app only.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.fromParts("package", context.packageName, null)
                }
                context.startActivity(intent)
            }
        },
        cancel = stringResource(R.string.btn_txt_cancel),
        onDismiss = { showPermissionDialog = false },
        color = primaryColor
    )

    // Shown after processPhoto reports success; confirming navigates onward first, then hides the
    // dialog.
    LevelResultDialog.showLevelResult(
        visible = showResult,
        data = ResultModalData(
            title = "",
            body = stringResource(R.string.txt_is_your_best_photo),
            subtitle = stringResource(R.string.txt_facialid_is_ok),
            confirmText = stringResource(R.string.btn_txt_it_is_understood),
            onConfirm = {
                onNavWithPhoto()
                showResult = false
            }
        ),
        screen = LevelResultScreen.SUCCESS
    )
}
