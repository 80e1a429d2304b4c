/*
 * Dialog that shows the percent list with cancel and confirm buttons. onCreateView inflates the
 * binding and applies the theme colour and any seekBarColor tint. onViewCreated then wires both
 * buttons to listeners that hold this fragment, and builds a PercentAdapter seeded with
 * initialPercent, keeping it in the adapter field so the current pick can be read later.
 */
package app.training

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.fragment.app.DialogFragment
import com.proyecto.easyfitmx.R
import buttons.ButtonClickListener
import databinding.PercentPickerBinding
import pickers.PickerClickListener

/**
 * Set themeColorRes before onCreateView runs, and initialPercent before onViewCreated runs,
 * because both are read only there.
 */
class PercentLoadPickerFragment : DialogFragment() {

    companion object

    @ColorRes
    var themeColorRes: Int = R.color.corporate_color
    var listener: PercentPickListener? = null
    var initialPercent: Int = 0
    /**
     * Null until onViewCreated runs; its selectedPercent follows the user's taps.
     */
    var adapter: PercentAdapter? = null

    /** The colour that the series' editor gives the picker, over [themeColorRes]'s. */
    private var seekBarColor: Int? = null

    /**
     * Takes effect only when called before onCreateView, the one place that reads seekBarColor.
     */
    fun setSeekBarColor(color: Int) {
        seekBarColor = color
    }

    /**
     * Assigned in onCreateView; onViewCreated relies on it being set by then.
     */
    private lateinit var binding: PercentPickerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: PercentPickerBinding
        // Inflated with the fragment's own layoutInflater and no parent, rather than with the
        // inflater and container passed in.
        binding = PercentPickerBinding.inflate(layoutInflater)
        binding.let {
            this.binding = it
            it.themeColor = themeColorRes
            // With no seekBarColor the binding keeps only the theme colour.
            seekBarColor?.let { color -> it.setTint(color) }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvPercentLoad.setHasFixedSize(true)
        // Cancel uses ButtonClickListener and confirm uses PickerClickListener, each given this
        // fragment.
        binding.btnCancelOrdinalPicker.setOnClickListener(
            ButtonClickListener(
                3,
                this
            )
        )
        binding.btnConfirmOrdinalPicker.setOnClickListener(
            PickerClickListener(
                1,
                this
            )
        )
        val adapter = PercentAdapter(initialPercent).also { this@PercentLoadPickerFragment.adapter = it }
        binding.rvPercentLoad.adapter = adapter

        // Rebinds every row once, 300 ms after the view is created, on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({ adapter.notifyDataSetChanged() }, 300)
    }

}
