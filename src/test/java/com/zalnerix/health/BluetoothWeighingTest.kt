package com.zalnerix.health

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.login.LoginRepository
import com.Zaltalin.TgApp.MainActivity
import com.google.firebase.provider.FirebaseInitProvider
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.health.ui.activities.RegisterWeightActivity
import com.zalnerix.health.ui.fragments.WeighFragment
import com.zalnerix.home.HomeActivity
import kotlinx.coroutines.runBlocking
import measure.MeasureResult
import models.BasculeStatus
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog
import scale.StandInScale
import stubs.server.CenterServer

@RunWith(RobolectricTestRunner::class)
class BluetoothWeighingTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val reading = MeasureResult(72.4f, 512f, 486f, 30.2f, 55.1f, 1650f, 2.9f, 21.3f, 1580f)

    @Before
    fun setUp() {
        CenterServer.start()
        StandInScale.readings.clear()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    }

    @After
    fun tearDown() {
        stopKoin()
    }





    /** Logs in, opens home and taps the scale card's scale button, which opens the weighing. */
    private fun weighFromTheScaleCard(email: String, password: String): RegisterWeightActivity {
        runBlocking { GlobalContext.get().get<LoginRepository>().login(email, password) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val home = ActivityScenario.launch<HomeActivity>(shadowOf(main).nextStartedActivity)
        waitUntil("the scale card") { compose.onAllNodesWithText("Pesarme en la báscula").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Pesarme en la báscula").performScrollTo().performClick()
        var started: Intent? = null
        home.onActivity { started = shadowOf(it).nextStartedActivity }
        return Robolectric.buildActivity(RegisterWeightActivity::class.java, started).setup().get()
    }

    private fun screen(activity: RegisterWeightActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Waits for the scale's answer and hands it on as the merged dispatcher ScreenCallback kind 13
     * (not in the build yet) will: connected starts the measurement; the reading or the end is
     * what comes back.
     */
    private fun weigh(fragment: WeighFragment): Pair<BasculeStatus, WeightData?> {
        waitUntil("the scale") { fragment.viewModel.resultLiveData.value?.first == BasculeStatus.CONNECTED }
        fragment.viewModel.startMeasurement()
        idle()
        return fragment.viewModel.resultLiveData.value!!
    }

    @Test
    fun anAdultWithAHeightInRangeGetsTheBodyCompositionSavedAndShownInTheHistory() {
        StandInScale.readings.add(reading)
        val activity = weighFromTheScaleCard("ana@zalnerix.test", "Ana12345")
        val weigh = screen(activity) as WeighFragment
        val (status, data) = weigh(weigh)
        assertEquals(BasculeStatus.DATA, status)
        assertEquals(30.2f, data!!.muscleMass)
        assertEquals(21.3f, data.bodyFat)

        weigh.showWeightData(data)
        idle()
        assertEquals("72.4 kg", activity.findViewById<TextView>(R.id.tv_weight).text.toString())
        // 30.2 of 72.4 kg is 42 % muscle; the fat bar adds its 21 %.
        assertEquals(42, activity.findViewById<ProgressBar>(R.id.progress_bar_muscle).progress)
        assertEquals(63, activity.findViewById<ProgressBar>(R.id.progress_bar_fat).progress)
        val details = laidOut(activity.findViewById(R.id.rv_weight_details))
        assertTrue(texts(details).containsAll(listOf("72.4 kg", "30.2 kg", "21.3 %", "1580 Kcal")))

        activity.findViewById<View>(R.id.iv_header_right).performClick()
        waitUntil("the result") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.result_button) != null }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Peso registrado"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.result_button).performClick()
        idle()

        activity.findViewById<View>(R.id.btn_see_weight_records).performClick()
        waitUntil("the history") { (activity.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0) > 4 }
        val history = laidOut(activity.findViewById(R.id.recycler))
        assertEquals("72.4 kg", texts(history.getChildAt(1)).last())
    }

    @Test
    fun aMemberUnder19KeepsOnlyTheWeight() {
        StandInScale.readings.add(reading)
        val weigh = screen(weighFromTheScaleCard("luis@zalnerix.test", "Luis1234")) as WeighFragment
        val (status, data) = weigh(weigh)
        assertEquals(BasculeStatus.DATA, status)
        assertEquals(72.4f, data!!.weight)
        assertEquals(0f, data.muscleMass)
        assertEquals(0f, data.bodyFat)
    }

    @Test
    fun aFailedReadingIsOfferedAgainAndTheRetryWeighs() {
        val weigh = screen(weighFromTheScaleCard("ana@zalnerix.test", "Ana12345")) as WeighFragment
        assertEquals(BasculeStatus.FINISH to null, weigh(weigh))

        weigh.showScaleError()
        idle()
        StandInScale.readings.add(reading)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val (status, data) = weigh(weigh)
        assertEquals(BasculeStatus.DATA, status)
        assertEquals(72.4f, data!!.weight)
    }
}
