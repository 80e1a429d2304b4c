/*
 * Steps through the three tutorialPages with an index kept in composition, showing one page's
 * image and texts at a time. The main button moves the index on until the last page. There the
 * description item is added, the label changes to start, and the view model checks the tutorial in
 * its own scope. onClose runs from that result only when done is true. The toolbar's close button
 * calls onClose directly, on any page, with no check.
 */
package app.rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.config.ToolbarConfig
import app.config.toolbar
import app.rewards2.RewardsTutorialPage
import app.rewards2.RewardsTutorialViewModel
import app.rewards2.checkTutorialSuspend
import app.theme.bodyTextStyle
import buttons.PrimaryButton
import com.proyecto.easyfitmx.R
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import rewards.RewardsTutorialLambdas

/** The tutorial's pages, one at a time; after the last one the tutorial counts as done and [onClose] runs. */
private val tutorialPages = listOf(
    RewardsTutorialPage(R.string.txt_tutorial_points_title, R.string.txt_tutorial_points_subtitle, R.drawable.photo_get_points, R.string.txt_tutorial_points_message),
    RewardsTutorialPage(R.string.txt_tutorial_redeem_title, R.string.txt_tutorial_redeem_subtitle, R.drawable.photo_redeem_points, R.string.txt_tutorial_redeem_message),
    RewardsTutorialPage(R.string.txt_tutorial_referrals_title, R.string.txt_tutorial_referrals_subtitle, R.drawable.photo_referrals, R.string.txt_tutorial_referrals_message),
)

@Composable
fun RewardsTutorialScreen(viewModel: RewardsTutorialViewModel = koinViewModel(), onClose: () -> Unit) {
    // Kept with remember rather than rememberSaveable, so a recreated activity starts the tutorial
    // again at the first page.
    var index by remember { mutableStateOf(0) }
    // The index only grows while it is below lastIndex, so this lookup stays inside the list: with
    // three pages it takes only 0, 1 and 2.
    val page = tutorialPages[index]
    val last = index == tutorialPages.lastIndex
    LazyColumn {
        // Closing here skips checkTutorialSuspend, so leaving early never reaches the view model.
        item { toolbar(ToolbarConfig(isClose = true, onClickClose = onClose)) }
        item {
            // Cropped to fill a full-width box 160 dp high; the image gets a null content
            // description.
            Image(painterResource(page.icon), null, Modifier.fillMaxWidth().height(160.dp), contentScale = ContentScale.Crop)
            Text(stringResource(page.title), Modifier.fillMaxWidth().padding(top = 24.dp), fontSize = 14.sp, textAlign = TextAlign.Center)
            Text(stringResource(page.subtitle), Modifier.fillMaxWidth().padding(8.dp), fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            Text(stringResource(page.message), Modifier.fillMaxWidth().padding(horizontal = 32.dp), style = bodyTextStyle(), textAlign = TextAlign.Center)
        }
        // Only the last page gets the description item, between the page texts and the button.
        if (last) item(content = RewardsTutorialLambdas.tutorialDescriptionLambda)
        item {
            PrimaryButton(
                text = stringResource(if (last) R.string.btn_txt_start else R.string.btn_txt_next),
                onClick = {
                    if (!last) {
                        // Changing this state recomposes the screen: from index 0 one tap shows
                        // index 1, and the next tap shows the last page with its start label.
                        index++
                    } else {
                        // The tutorial counts as done once the centre has it; it closes only then.
                        viewModel.viewModelScope.launch { viewModel.checkTutorialSuspend { done -> if (done) onClose() } }
                    }
                },
                backgroundColor = viewModel.settingsRepository.theme.primaryButtonColor(),
                textColor = viewModel.settingsRepository.theme.primaryButtonTextColor()
            )
        }
        // The spacer item stays last on every page, after the button.
        item(content = RewardsTutorialLambdas.tutorialSpacerLambda)
    }
}
