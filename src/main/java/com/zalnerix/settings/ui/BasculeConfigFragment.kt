/*
 * Collects the scale profile in a form. onViewCreated swaps the centimetre field for the
 * feet-and-inches group when the view model reports imperial units, records the gender and
 * activity choices in public fields, and routes Save through a dispatcher given this fragment. The
 * view model's saved answer then hides the loading view and, when true, goes back. showHeightError
 * marks whichever height field is on screen.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.clicks.ClickDispatcher
import bascule.BasculeConfigViewModel
import com.proyecto.easyfitmx.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import settingsbinding.BasculeConfigBinding

/**
 * The scale's configuration: birth date (in the centre's pattern), height (cm, or feet and
 * inches with imperial units), gender and activity level. Save (app/clicks/ClickDispatcher
 * kind 22) checks them and sends them; a kept configuration closes the page.
 */
class BasculeConfigFragment : Fragment() {

    lateinit var binding: BasculeConfigBinding

    private val basculeViewModel: BasculeConfigViewModel by viewModel()

    /** 0 man, 1 woman. */
    @JvmField
    var genderCode: Int = 0

    /** The activity level's position in the list, from 0. */
    @JvmField
    var selectedIndex: Int = 0

    /**
     * Any answer hides the loading view; only true goes back, so a refused save leaves the form
     * open with its values for another try.
     */
    private val savedObserver = Observer<Boolean> { saved ->
        binding.loadingView.visibility = View.GONE
        if (saved) activity?.onBackPressedDispatcher?.onBackPressed()
    }

    fun getViewModel() = basculeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BasculeConfigBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (getViewModel().isImperial()) {
            binding.heightInput.visibility = View.GONE
            binding.imperialGroup.visibility = View.VISIBLE
        }
        binding.dateInput.hint = getViewModel().settings.getDateSettings().date
        // Any checked id other than the female button, including -1 when the group is cleared,
        // gives 0.
        binding.genderGroup.setOnCheckedChangeListener { _, checkedId ->
            genderCode = if (checkedId == R.id.bascule_gender_female) 1 else 0
        }
        // Only the position is kept; onNothingSelected leaves the last index, which starts at 0.
        binding.activitySpinner.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedIndex = position
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) = Unit
        }
        binding.saveButton.setOnClickListener(ClickDispatcher(22, this))
        getViewModel().saved.observe(viewLifecycleOwner, savedObserver)
    }

    fun showHeightError() {
        // In imperial mode the error goes on the inches field, since the centimetre field is
        // hidden then.
        val field = if (getViewModel().isImperial()) binding.inchesInput else binding.heightInput
        field.error = getString(R.string.txt_are_you_sure_height)
    }
}
