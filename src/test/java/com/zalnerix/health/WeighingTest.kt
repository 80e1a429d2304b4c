/*
 * Covers weighings entered by hand and the weighing history. The first test runs the whole start
 * from MainActivity to home, checks the scale card's last weight, registers 70.5 kg in
 * ManualRegisterWeightActivity and then finds it at the top of the history. The second checks the
 * register button's enabling and the range check; the third reads the history's tabs. openHistory
 * starts HealthTestActivity with the MEASUREMENTS type, and rows reads each weighing's value,
 * newest first. The expectations rely on the logged-in member already having weighings of 62.8,
 * 63.4 and 64.2 kg.
 */
package com.zalnerix.health

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.login.LoginRepository
import com.Zaltalin.TgApp.MainActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.provider.FirebaseInitProvider
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.health.ui.activities.ManualRegisterWeightActivity
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import com.zalnerix.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import stubs.server.CenterServer

@RunWith(RobolectricTestRunner::class)
class WeighingTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        CenterServer.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
    }

    @After
    fun tearDown() {
        stopKoin()
    }




    /**
     * Searches the unmerged tree, so a text merged into a parent node's semantics still matches by
     * itself.
     */
    private fun composeText(text: String) =
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun openHistory(): HealthTestActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HealthTestActivity::class.java)
            .putExtra("healthTestArguments", HealthTestArguments(ProfileTabCustomizationType.MEASUREMENTS, "Análisis corporal"))
        val activity = Robolectric.buildActivity(HealthTestActivity::class.java, intent).setup().get()
        // More than one item means at least one weighing has loaded besides the first,
        // non-weighing row.
        waitUntil("the weighings") { (activity.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0) > 1 }
        return activity
    }

    /** The texts of the history's weighings, the newest first. */
    private fun rows(activity: HealthTestActivity): List<String> {
        val list = laidOut(activity.findViewById(R.id.recycler))
        // Row 0 is skipped and only the last text of each row, its value, is kept; with three
        // weighings childCount is 4 and indexes 1 to 3 are read.
        return (1 until list.childCount).map { texts(list.getChildAt(it)).last() }
    }

    @Test
    fun scaleCardShowsTheLastWeighingAndAManualWeightShowsInTheHistory() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val home = ActivityScenario.launch<HomeActivity>(shadowOf(main).nextStartedActivity)
        // 62.8 is the latest existing weighing, which the card shows before anything new is added.
        waitUntil("the scale card") { composeText("Mi peso") && composeText("62.8") }
        compose.onNodeWithText("Pesarme en la báscula").assertExists()

        compose.onNodeWithText("Registrar peso a mano").performScrollTo().performClick()
        var started: Intent? = null
        home.onActivity { started = shadowOf(it).nextStartedActivity }
        // The manual entry must open its own activity, which is then built from that started
        // intent.
        assertEquals(ManualRegisterWeightActivity::class.java.name, started!!.component!!.className)
        val manual = Robolectric.buildActivity(ManualRegisterWeightActivity::class.java, started).setup().get()
        idle()
        // 70.5 lies inside the 20 to 300 range that the form checks.
        manual.findViewById<EditText>(R.id.et_health_weight_information).setText("70.5")
        // A fat percentage of 18 is in its own range (1 to 75), though under the weight's.
        manual.findViewById<EditText>(R.id.et_health_imc_information).setText("18")
        manual.findViewById<View>(R.id.btn_register_data).performClick()
        waitUntil("the result") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.result_button) != null }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Peso registrado"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.result_button).performClick()
        idle()
        // Dismissing the result dialog closes the manual form.
        assertTrue(manual.isFinishing)

        // The new 70.5 kg comes first, ahead of the three weighings the history already had.
        assertEquals(listOf("70.5 kg", "62.8 kg", "63.4 kg", "64.2 kg"), rows(openHistory()))
    }

    @Test
    fun manualWeightRefusesAnEmptyOrOutOfRangeWeight() {
        // Built without an intent, the form starts empty, so the register button starts disabled.
        val manual = Robolectric.buildActivity(ManualRegisterWeightActivity::class.java).setup().get()
        idle()
        val weight = manual.findViewById<EditText>(R.id.et_health_weight_information)
        val register = manual.findViewById<View>(R.id.btn_register_data)
        assertFalse(register.isEnabled)
        weight.setText("500")
        // 500 enables the button, which reacts only to the field being non-empty; the range is
        // checked on the click.
        assertTrue(register.isEnabled)
        register.performClick()
        idle()
        assertEquals("Introduce un valor entre 20 y 300", manual.findViewById<TextInputLayout>(R.id.txt_weight_measure).error)
        // The sleep and idle give any delayed dialog time to show, and none may appear for a
        // refused weight.
        Thread.sleep(300)
        idle()
        assertNull(ShadowDialog.getLatestDialog())
        weight.setText("")
        assertFalse(register.isEnabled)
    }

    @Test
    fun weighingHistoryListsEachMeasureInItsTab() {
        val history = openHistory()
        assertEquals(listOf("62.8 kg", "63.4 kg", "64.2 kg"), rows(history))
        val tabs = history.findViewById<TabLayout>(R.id.tab_layout_tabs_fragment)
        // Tab 1 lists the fat percentages and tab 8 the proteins, in the same newest-first order
        // as the weights.
        assertEquals("Peso", tabs.getTabAt(0)!!.text)
        tabs.getTabAt(1)!!.select()
        idle()
        assertEquals(listOf("26.1 %", "26.8 %", "27.5 %"), rows(history))
        history.findViewById<TabLayout>(R.id.tab_layout_tabs_fragment).getTabAt(8)!!.select()
        idle()
        // The proteins come from the scale's raw values; the weighing entered by hand has none.
        assertEquals(listOf("16.8", "0", "16.2"), rows(history))
    }
}
