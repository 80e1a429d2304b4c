/*
 * Tests the rewards hub, the requested-reward screen, the tutorial and the rewards card against
 * CenterServer. Each test logs in through LoginRepository, launches a screen with the intent
 * extras that screen reads, and waits with waitForText on the Compose semantics tree. It then
 * checks the outcome both on screen and through rewards(), which reads the member's current points
 * and requests from RewardsRepository. Points are compared as strings because RewardsHomeState
 * holds them that way. setUp starts the server and Firebase before each test.
 */
package com.zalnerix.rewards

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import com.zalnerix.wallet.activity.WalletComposeActivity
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.login.LoginRepository
import com.google.firebase.provider.FirebaseInitProvider
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.uimodel.rewards.home.RewardsHomeState
import com.zalnerix.rewards.activities.RewardsActivity
import com.zalnerix.rewards.activities.RewardsRequestedActivity
import com.zalnerix.rewards.activities.RewardsTutorialActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rewardsdata.RewardsRepository
import settings.SettingsRepository
import stubs.server.CenterServer

@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        CenterServer.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Returns the ApiResult without checking it; the tests that call it assume the login succeeds.
     */
    private fun login(email: String, password: String) =
        runBlocking { GlobalContext.get().get<LoginRepository>().login(email, password) }

    /** The member's rewards as the centre has them now. */
    private fun rewards(): RewardsHomeState =
        (runBlocking { GlobalContext.get().get<RewardsRepository>().getRewardsSettings() } as ApiResult.Success).data

    /** The rewards hub as the diary's rewards card opens it. */
    private fun openRewards() = ActivityScenario.launch<RewardsActivity>(
        Intent(ApplicationProvider.getApplicationContext(), RewardsActivity::class.java).putExtra("specificNavigation", "")
    )

    /**
     * Searches the unmerged tree, so text inside merged nodes such as buttons is found too. Each
     * round sleeps 20 ms of real time and then waits for Compose to go idle. It fails with the
     * text in the message once 20 seconds pass.
     */
    private fun waitForText(text: String) {
        val end = System.currentTimeMillis() + 20_000
        val shown = { compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        while (!shown() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
        assertTrue("\"$text\" not shown in time", shown())
    }

    @Test
    fun redeemTakesThePointsAndShowsInTheHistoryAndTooFewPointsAreRefused() {
        login("ana@zalnerix.test", "Ana12345")
        val hub = openRewards()
        waitForText("Ver recompensas")
        compose.onNodeWithText("Ver recompensas").performClick()
        waitForText("Mes de cuota gratis")

        // 120 points are not enough for a reward of 500: the request button says so and is off.
        compose.onAllNodesWithText("Ver detalles")[1].performClick()
        waitForText("No tienes puntos suficientes")
        // The refusal is the button's own label: the node has a click action but is disabled.
        compose.onNode(hasText("No tienes puntos suficientes") and hasClickAction()).assertIsNotEnabled()
        // Back leaves the details and returns to the reward list, where the first reward shows
        // again.
        hub.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText("Botella del centro")

        // Index 0 is the reward the member can afford.
        compose.onAllNodesWithText("Ver detalles")[0].performClick()
        waitForText("Solicitar recompensa")
        compose.onNodeWithText("Solicitar recompensa").performClick()
        waitForText("¡Enhorabuena!")
        // Starting from 120 points, 40 remaining means the reward took 80.
        assertEquals("40", rewards().points)
        // The redeemed reward now appears among the member's requests.
        assertTrue(rewards().listRedeem.any { it.name == "Botella del centro" })
        compose.onNodeWithText("Entendido").performClick()
    }

    @Test
    fun historyListsThePointsMovements() {
        login("ana@zalnerix.test", "Ana12345")
        openRewards()
        waitForText("Consulta tu historial de puntos")
        // Her tutorial is done: her points and requests come first in the hub.
        compose.onNodeWithText("Consulta tu historial de puntos").performScrollTo().performClick()
        waitForText("Reto de noviembre")
        // The history shows both a gain and a spend.
        compose.onNodeWithText("+60 puntos").assertExists()
        compose.onNodeWithText("-40 puntos").assertExists()
    }

    @Test
    fun cancellingARequestedRewardGivesThePointsBack() {
        login("ana@zalnerix.test", "Ana12345")
        // single() requires this account to have exactly one requested reward.
        val requested = rewards().listRedeem.single()
        val intent = Intent(ApplicationProvider.getApplicationContext(), RewardsRequestedActivity::class.java)
            .putExtra("rewardRequestedNavKey", requested)
        val scenario = ActivityScenario.launch<RewardsRequestedActivity>(intent)
        waitForText("Toalla de microfibra")
        compose.onNodeWithText("Cancelar solicitud").performClick()
        waitForText("¿Cancelar la solicitud?")
        compose.onNodeWithText("Sí").performClick()
        // The refund happens on the server after the confirmation, so the repository is polled.
        // 160 is the 120 balance plus the 40 that the cancelled request held back.
        val end = System.currentTimeMillis() + 20_000
        while (rewards().points != "160" && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
        assertEquals("160", rewards().points)
        assertTrue(rewards().listRedeem.isEmpty())
        // After a successful cancellation, the screen finishes itself.
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun aMemberWithoutTheTutorialDoesItFirstAndThenGoesToTheRewards() {
        login("luis@zalnerix.test", "Luis1234")
        val settings = GlobalContext.get().get<SettingsRepository>()
        // Precondition: this account has not done the tutorial yet.
        assertFalse(settings.getRewardsInfo().isTutorialDone)
        val intent = Intent(ApplicationProvider.getApplicationContext(), RewardsTutorialActivity::class.java)
            .putExtra("openBeforeRewards", true)
        var activity: RewardsTutorialActivity? = null
        ActivityScenario.launch<RewardsTutorialActivity>(intent).onActivity { activity = it }
        waitForText("Te regalamos 100 puntos para empezar")
        compose.onNodeWithText("Ver tutorial").performClick()
        compose.onNodeWithText("Siguiente").performClick()
        compose.onNodeWithText("Siguiente").performClick()
        // "Empezar" lies below the visible part of the last page. onNode needs exactly one
        // scrollable node on screen.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Empezar"))
        compose.onNodeWithText("Empezar").performClick()
        val end = System.currentTimeMillis() + 20_000
        // Polls until the tutorial finishes itself after "Empezar".
        while (!activity!!.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
        // Reads the intent the tutorial started; Robolectric hands each started intent out only
        // once.
        val hub = shadowOf(activity).nextStartedActivity
        assertEquals(RewardsActivity::class.java.name, hub.component!!.className)
        assertEquals("", hub.getStringExtra("specificNavigation"))
        // Done: the hub opens directly from now on, with the welcome points.
        assertTrue(settings.getRewardsInfo().isTutorialDone)
        // Finishing the tutorial grants the welcome points.
        assertEquals("100", rewards().points)
    }

    @Test
    fun theRewardsCardShowsThePointsAndOpensTheRewards() {
        login("ana@zalnerix.test", "Ana12345")
        var accessed = false
        // The card's screen (ui/exercise/ExerciseListContent) is not in the build yet: any screen hosts it.
        ActivityScenario.launch(WalletComposeActivity::class.java).onActivity {
            it.setContent {
                // Here the parameters named points and requiredPoints take colours; no point count
                // is passed in.
                app.rewards3.RewardsScreen(
                    points = Color.Blue,
                    requiredPoints = Color.Gray,
                    onClickShowTutorial = {},
                    onClickRequestRewards = {},
                    onClickAccessToRewards = { accessed = true }
                )
            }
        }
        // 120 is this account's balance, the same balance the redeem test starts from.
        waitForText("120")
        compose.onNodeWithText("Acceder a recompensas").performClick()
        // The click reaches the onClickAccessToRewards lambda given above.
        assertTrue(accessed)
    }
}
