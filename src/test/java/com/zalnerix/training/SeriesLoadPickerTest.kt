/*
 * Binds a series' editable fields with SerieFieldsViewHolder in a bare AppCompatActivity, and
 * checks the load and distance pickers that its rows open. rows inflates the item, sets it as
 * content and binds it with an ActionsCallback that records every change into changed. The load
 * picker is a fragment tagged "dialog" whose choice applies only on confirm. The distance picker
 * is an AlertDialog with a text field. Both write into the same serie object, update the row's
 * text and report one change.
 */
package com.zalnerix.training

import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.training.PercentLoadPickerFragment
import callbacks.ActionsCallback
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.series.BraroVia
import databinding.BraroViaItemBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import workout.viewholders.SerieFieldsViewHolder

/** A series' load in percent and its distance, picked in the pickers that its editor rows open. */
@RunWith(RobolectricTestRunner::class)
class SeriesLoadPickerTest {

    @After
    fun tearDown() {
        // Stopping Koin clears any context the application start created.
        stopKoin()
    }

    /**
     * Depth-first search that can match root; returns the first match or null.
     */
    private fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /**
     * JUnit creates a new instance per test, so each test gets its own activity, serie and
     * changed.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
    /**
     * These values show as a 50 % load and a 30 m distance in the rows below.
     */
    private val serie = BraroVia("2024-05-01T10:00:00Z", 30, 30, 1, 11, 50, 20.0, "10", 1, 0, 60, 0)
    /**
     * Every onChanged call is added here, so its size counts the changes reported.
     */
    private val changed = mutableListOf<BraroVia>()

    /** The series' rows for [serieType] as WorkoutDetailsAdapter builds them, editable. */
    private fun rows(serieType: Int): ViewGroup {
        val binding = BraroViaItemBinding.inflate(LayoutInflater.from(activity), null, false)
        // Setting the item as content attaches it to the window before the pickers open from it.
        activity.setContentView(binding.root)
        val holder = SerieFieldsViewHolder(binding, activity.supportFragmentManager, false, Color.BLUE)
        // serieType chooses which fields the rows hold.
        holder.bindFields(serieType, serie, true, RegionalConfigurationDataSettings(), TimeZoneData("Europe/Madrid"),
            object : ActionsCallback {
                override fun onChanged(braroVia: BraroVia) { changed.add(braroVia) }
            })
        // lyContents holds one child per field, in display order.
        return binding.lyContents
    }

    @Test
    fun aLoadPickedInThePickerIsTheSeriesLoad() {
        // The default fields: repetitions, weight, load...
        val loadRow = rows(5).getChildAt(2)
        val loadText = loadRow.findViewById<TextView>(R.id.et_edit_parameter)
        // The load shows as a percent.
        assertEquals("50 %", loadText.text.toString())

        loadRow.findViewById<View>(R.id.iv_edit_parameter).performClick()
        // Idling commits the picker's fragment.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("dialog") as PercentLoadPickerFragment
        val rows = picker.requireView().findViewById<RecyclerView>(R.id.rv_percent_load)
        // Without a measure and layout the list binds no rows to search.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        // A row's tap is the merged MultiClickListener's kind 5: the adapter keeps the percent.
        find(rows) { it is TextView && it.text == "75 %" }!!.let { it.parent as View }.performClick()
        // Tapping a row only sets the adapter's selection.
        assertEquals(75, picker.adapter!!.selectedPercent)
        // Nothing is reported before confirming.
        assertEquals(listOf<BraroVia>(), changed)

        picker.requireView().findViewById<View>(R.id.btn_confirm_ordinal_picker).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming writes 75 into the same serie, updates the row's text and reports that object
        // once.
        assertEquals(75, serie.load)
        assertEquals("75 %", loadText.text.toString())
        assertEquals(listOf(serie), changed)
        // The picker is removed once confirmed.
        assertNull(activity.supportFragmentManager.findFragmentByTag("dialog"))
    }

    @Test
    fun aDistancePickedIsTheSeriesDistance() {
        // The distance fields: repetitions, distance...
        val distanceRow = rows(6).getChildAt(1)
        val distanceText = distanceRow.findViewById<TextView>(R.id.et_edit_parameter)
        // Distance shows in metres.
        assertEquals("30 m", distanceText.text.toString())

        distanceRow.findViewById<View>(R.id.iv_edit_parameter).performClick()
        // This picker is a plain AlertDialog, not a fragment, so no idle is needed before reading
        // it.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (find(dialog.window!!.decorView) { it is EditText } as EditText).setText("5000")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button's handling is idled through before the result is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5000, serie.distance)
        // 5000 typed becomes a distance of 5000 and the text "5000 m", reported once.
        assertEquals("5000 m", distanceText.text.toString())
        assertEquals(listOf(serie), changed)
    }
}
