/*
 * Shows the facial-recognition onboarding as a full-width dialog and turns each user choice into
 * one OnboardingAction sent through a single callback. showOnboarding decides visibility from its
 * show flag and hosts showOnboardingContent, which lays out a scrollable header, illustration,
 * explanation and three buttons. Each button gets a small action object wrapping the same
 * callback, and dismissing the dialog or pressing the toolbar back both count as
 * CONFIG_MORE_LATER. The caller owns the show state; nothing here hides the dialog, so it stays up
 * until the caller passes show as false.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.config.AppButtonParams
import app.config.AppLogo
import app.config.HeaderDoubleText
import app.config.HeaderDobleTextConfig
import components.toolbar
import app.model.OnboardingAction
import app.shop.ui.ShopActionButton
import app.shop.ui.ShopActionButtonAlt
import app.shop.ui.ShopTextButton
import app.theme.bodyTextStyle
import com.proyecto.easyfitmx.R

/**
 * When show is false nothing is composed, so the dialog goes away only on a recomposition where
 * the caller passes false, typically after handling an action.
 */
@Composable
fun showOnboarding(show: Boolean, onClickAction: (OnboardingAction) -> Unit, backgroundColor: Color, textColor: Color) {
    if (show) {
        // Back press and outside taps both trigger onDismissRequest, which reports
        // CONFIG_MORE_LATER, the same outcome as the second button; usePlatformDefaultWidth set to
        // false lets the content span the full window width instead of the platform dialog width.
        Dialog(
            onDismissRequest = {
                onClickAction(OnboardingAction.CONFIG_MORE_LATER)
            },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            showOnboardingContent(onClickAction, backgroundColor, textColor)
        }
    }
}

/**
 * Can be composed without the dialog wrapper; backgroundColor tints the illustration and is passed
 * to all three buttons, while textColor reaches only the first button.
 */
@Composable
fun showOnboardingContent(onClickAction: (OnboardingAction) -> Unit, backgroundColor: Color, textColor: Color) {
    // The logo sits in the bottom bar, so applying innerPadding to the scrolling column keeps its
    // content from running under the logo.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = { AppLogo(Modifier.padding(top = 34.dp)) }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(paddingValues = innerPadding)
                .verticalScroll(rememberScrollState())
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Toolbar back also maps to CONFIG_MORE_LATER, matching dialog dismissal, so
                // leaving without pressing a button postpones rather than declines.
                toolbar(
                    AppButtonParams(
                        onBackPressed = { onClickAction(OnboardingAction.CONFIG_MORE_LATER) }
                    )
                )
                HeaderDoubleText(
                    HeaderDobleTextConfig(
                        stringResource(R.string.txt_say_hello),
                        stringResource(R.string.txt_facial_recognition)
                    )
                )
            }
            Spacer(Modifier.height(37.dp))
            // Decorative icon with no content description, tinted with backgroundColor so it
            // matches the buttons.
            Image(
                painterResource(R.drawable.ic_face_recognition),
                contentDescription = null,
                modifier = Modifier
                    .size(45.dp)
                    .align(Alignment.CenterHorizontally),
                colorFilter = ColorFilter.tint(backgroundColor)
            )
            // Centered explanation with 16dp side margins and a 27dp gap below the icon.
            Text(
                text = stringResource(R.string.txt_facial_recognition_explain),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 27.dp, end = 16.dp),
                textAlign = TextAlign.Center,
                style = bodyTextStyle()
            )
            // Three choices, each sending one distinct OnboardingAction through the shared
            // callback.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center
            ) {
                // remember keyed on onClickAction keeps the same wrapper across recompositions and
                // builds a new one only when a different callback arrives, so the button receives
                // a stable action instead of a fresh object on every recomposition.
                ShopActionButtonAlt(
                    backgroundColor = backgroundColor,
                    textColor = textColor,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    text = stringResource(R.string.btn_txt_config_now),
                    action = remember(onClickAction) { ConfigNowAction(onClickAction) },
                    useTextAfter = true
                )
                // Sends CONFIG_MORE_LATER, the same action as back or dismiss, so these three
                // paths cannot be told apart by the callback.
                ShopActionButton(
                    backgroundColor = backgroundColor,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    text = stringResource(R.string.btn_txt_config_more_later),
                    action = remember(onClickAction) { MoreLaterButtonAction(onClickAction) },
                    useTextAfter = true
                )
                // The only control that sends NOT_SHOW_MORE; what that means for later visits is
                // left entirely to the callback.
                ShopTextButton(
                    backgroundColor = backgroundColor,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    text = stringResource(R.string.btn_txt_not_show_more),
                    action = remember(onClickAction) { NotShowMoreAction(onClickAction) },
                    useTextAfter = true
                )
            }
        }
    }
}
