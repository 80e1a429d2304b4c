/*
 * Hosts RatingDialog as the content of a WalletComposeActivity and checks, through the Compose
 * test APIs, that pressing the fourth star and then the send button passes 4 to onClickButton1. No
 * server or login is involved, and tearDown stops Koin after the test.
 */
package com.zalnerix.rewards

import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.zalnerix.wallet.activity.WalletComposeActivity
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ratingdialog.DialogRatingBarConfig
import ratingdialog.RatingDialog

@RunWith(RobolectricTestRunner::class)
class RatingDialogTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theStarPressedIsTheRatingSent() {
        // -1 means onClickButton1 has not run yet.
        var sent = -1
        // The workout screens that ask for the rating are not in the build yet: any screen hosts it.
        ActivityScenario.launch(WalletComposeActivity::class.java).onActivity { it.setContent {
            RatingDialog(
                showDialog = true,
                dialogConfig = DialogRatingBarConfig(
                    title = "Entrenamiento terminado",
                    subtitle = "¿Qué tal ha ido?",
                    descriptionText = "Valora tu entrenamiento",
                    onClickButton1 = { sent = it },
                    onClickButton2 = {},
                    onClickClose = {}
                ),
                tintColor = Color.Blue,
                iconColor = Color.White
            )
        } }
        // Index 3 is the fourth node described "star", so the expected rating is 4. The touch is
        // sent as a raw down and up at the node's centre.
        compose.onAllNodesWithContentDescription("star")[3].performTouchInput { down(center); up() }
        compose.onNodeWithText("Enviar valoración").performClick()
        // Would still be -1 if the send button never called onClickButton1.
        assertEquals(4, sent)
    }
}
