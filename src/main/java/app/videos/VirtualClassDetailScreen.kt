/*
 * Shows one virtual class as a back bar, a scrolling list and a bottom button whose label and
 * state follow the view model's ui state. The list holds the thumbnail, subtitle, description
 * header and description. The state is a Pair: the first Boolean gates the validate button, and
 * the second value carries isValidated and isError. Validation goes through ValidateVideoAction
 * and opening the video goes through OpenVideoUrlAction. Each return to the foreground calls
 * onResume, and an error state raises a modal whose button calls retry.
 */
package app.videos

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.config.AppButton
import app.config.AppButtonParams
import app.config.ButtonState
import app.config.TabRows
import app.dialog.ResultModalData
import app.dialog.showLevelResult
import app.virtualclass.VirtualClassViewModel
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.Video
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import org.koin.androidx.compose.koinViewModel

@Composable
fun VirtualClassDetailScreen(
    onClickBack: () -> Unit,
    virtualClass: Video,
    viewModel: VirtualClassViewModel = koinViewModel()
) {
    // Collected as Compose state so that every uiState change recomposes the bottom bar and the
    // error modal.
    val state = viewModel.uiState.collectAsState()
    // A null title gives an empty list, which SubtitleItem renders as empty text.
    val subtitle2 = virtualClass.title?.split("|") ?: emptyList()
    val context = LocalContext.current

    val subtitleColor = viewModel.settings.colors.primaryColor()
    val backgroundColor = viewModel.settings.colors.onPrimaryColor()

    Scaffold(
        topBar = {
            TabRows(
                AppButtonParams(
                    enabled = true,
                    onClickBack = onClickBack,
                    intColorBack = colorResource(R.color.white),
                ),
                0
            )
        },
        bottomBar = {
            if (state.value.second.isValidated) {
                // Once the class is validated, the button shows the validated label, disabled,
                // with a no-op click.
                AppButton(
                    stringResource(R.string.txt_btn_virtual_classes_validated),
                    ButtonState.DISABLED,
                    Modifier.padding(16.dp),
                    DoNothingAction,
                    subtitleColor,
                    backgroundColor
                )
            } else if (!state.value.second.isValidated && state.value.first) {
                // When the class is not validated and first is true, this is the only enabled
                // variant: green with white text, and it validates the shown video.
                AppButton(
                    stringResource(R.string.btn_txt_validate_label),
                    ButtonState.ENABLED,
                    Modifier.padding(16.dp),
                    ValidateVideoAction(viewModel, virtualClass),
                    colorResource(R.color.status_green),
                    Color.White
                )
            } else {
                // When the class is not validated and first is false, the validate label is shown
                // but disabled.
                AppButton(
                    stringResource(R.string.btn_txt_validate_label),
                    ButtonState.DISABLED,
                    Modifier.padding(16.dp),
                    DoNothingCallback,
                    subtitleColor,
                    backgroundColor
                )
            }
        },
    ) {
        // The Scaffold's padding keeps the list clear of the top and bottom bars.
        LazyColumn(modifier = Modifier.fillMaxWidth().padding(it)) {
            item { VideoThumbnailItem(context, virtualClass, viewModel) }
            item { SubtitleItem(subtitle2) }
            item { DescriptionSectionItem(subtitleColor) }
            item { VideoDescriptionItem(virtualClass) }
        }
    }

    // Composed on every pass where isError is true, with isShow fixed at true. The try-again
    // button calls retry on the view model.
    if (state.value.second.isError) {
        showLevelResult(
            isShow = true,
            resultModalData = ResultModalData(
                tag = stringResource(
                    R.string.txt_ops,
                ),
                title = stringResource(
                    R.string.txt_something_didnt_go_well,
                ),
                body = stringResource(
                    R.string.txt_read_qr_error,
                ),
                description = stringResource(
                    R.string.txt_cant_reservation_message,
                ),
                buttonStartText = stringResource(
                    R.string.btn_txt_try_again,
                ),
                onClickBtnStart = {
                    viewModel.retry()
                },
            ),
            resultType = LevelResultScreen.ERROR,
        )
    }

    OnLifecycleEvent { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // On each ON_RESUME, this passes the current first flag along with the video's own
            // isValidated field, not the flag from the ui state.
            viewModel.onResume(state.value.first, virtualClass.isValidated)
        }
    }
}
