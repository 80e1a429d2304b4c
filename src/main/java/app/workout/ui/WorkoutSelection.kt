/*
 * Shows a screen that offers two ways to train, recording a session or searching for one. A
 * toolbar with back navigation sits above a centred column: a question, then a subtitle and button
 * for recording, a tinted card, and a subtitle and button for searching. The caller supplies both
 * click callbacks and the colours as Long ARGB values, and each button turns these into Color. All
 * visible text comes from string resources.
 */
package app.workout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R
import app.config.ToolbarConfig
import app.config.TintedCardSurface
import app.config.toolbar
import app.shop.ui.ShopUiHelper
import buttons.PrimaryButton

@Composable
fun trainingSelectionScreen(
    onBackPressed: () -> Unit,
    primaryColor: Long,
    secondaryColor: Long,
    onClickRecordTraining: () -> Unit,
    onClickSeachTraining: () -> Unit
) {
    // The Scaffold's paddingValues are applied to the column below so the content starts under the
    // toolbar.
    Scaffold(
        topBar = {
            toolbar(
                ToolbarConfig(
                    titleText = stringResource(R.string.txt_my_workout),
                    isBack = true,
                    onClickBack = onBackPressed,
                    colorComponent = colorResource(R.color.white)
                ),
                0.dp
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The question is centred, with 32dp of space on the sides and top.
                Text(
                    text = stringResource(id = R.string.txt_question_how_prefer_training),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 32.dp, top = 32.dp, end = 32.dp),
                    textAlign = TextAlign.Center,
                    style = ShopUiHelper.titleTextStyle()
                )
                // A 64dp top gap separates the recording option from the question above it.
                Text(
                    text = stringResource(id = R.string.txt_create_your_sesion),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 64.dp, end = 24.dp),
                    style = ShopUiHelper.subtitleTextStyle()

                )
                // The button is always enabled, using the primary colour as background and the
                // secondary colour for its text.
                PrimaryButton(
                    backgroundColor = Color(primaryColor),
                    textColor = Color(secondaryColor),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                    text = stringResource(id = R.string.btn_txt_record_training),
                    onClick = onClickRecordTraining,
                    enabled = true
                )

                // The tinted card sits between the recording option and the search option, with
                // only 4dp side padding.
                TintedCardSurface(Modifier.padding(start = 4.dp, top = 24.dp, end = 4.dp))

                // This subtitle introduces the search option, using the same style as the
                // recording subtitle.
                Text(
                    text = stringResource(id = R.string.txt_search_a_training),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 32.dp, end = 24.dp),
                    style = ShopUiHelper.subtitleTextStyle()
                )
                // Only this last button adds 32dp of bottom padding, which ends the column with a
                // gap.
                PrimaryButton(
                    backgroundColor = Color(primaryColor),
                    textColor = Color(secondaryColor),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 32.dp),
                    text = stringResource(id = R.string.txt_look_for_workout),
                    onClick = onClickSeachTraining,
                    enabled = true
                )

            }
        }
    )
}
