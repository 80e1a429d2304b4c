package com.zalnerix.login.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.findNavController
import c4.NavArgsLazy
import c4.NavController
import com.proyecto.easyfitmx.R
import dn.UserSession
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import sl.FragmentStepsHeightBinding
import app.callbacks2.StepsHeightFragmentArgs

class StepsHeightFragment : Fragment() {

    /**
     * Throws IllegalStateException if the fragment was opened without navigation arguments.
     */
    private val args: StepsHeightFragmentArgs by NavArgsLazy(StepsHeightFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private lateinit var binding: FragmentStepsHeightBinding
    private lateinit var navController: NavController

    private val userSession: UserSession by inject()

    /**
     * One watcher is shared by all three inputs. It checks only that the active unit's fields are
     * non-empty, and the continue click still parses them.
     */
    private val heightWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            binding.continueButton.isEnabled =
                if (args.unitSettings.isImperialMetric()) {
                    binding.feetInput.text.toString().isNotEmpty() && binding.inchesInput.text.toString().isNotEmpty()
                } else {
                    binding.cmInput.text.toString().isNotEmpty()
                }
        }
    }

    companion object {
        /**
         * A height of 0 means the input could not be read.
         */
        const val UNSET_VALUE: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentStepsHeightBinding.inflate(layoutInflater, container, false)
        binding.minAge = userSession.min()
        binding.maxAge = userSession.max()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        //sign up steps
        binding.header.headerDoubleTextBinding.title.text = getString(R.string.txt_steps_sign_up, 3, 3)
        binding.header.headerDoubleTextBinding.subtitle.text = getString(R.string.txt_much_you_measurements_question)

        // Only one input group is shown at a time, matching the unit setting.
        if (args.unitSettings.isImperialMetric()) {
            binding.imperialGroup.visibility = View.VISIBLE
            binding.metricLayout.visibility = View.GONE
        } else {
            binding.metricLayout.visibility = View.VISIBLE
            binding.imperialGroup.visibility = View.GONE
        }
        val measure = if (args.unitSettings.isImperialMetric()) "in" else "cm"
        binding.metricLayout.suffixText = measure

        binding.cmInput.addTextChangedListener(heightWatcher)
        binding.inchesInput.addTextChangedListener(heightWatcher)
        binding.feetInput.addTextChangedListener(heightWatcher)
        binding.continueButton.setOnClickListener {
            val isImperial = args.unitSettings.isImperialMetric()
            // Height is always stored in centimetres. For example, 5 ft 10 in gives 5 × 30.48 + 10
            // × 2.54 = 177.8, which rounds to 178. A field that is not a number counts as 0, so
            // feet alone still gives a height.
            val height: Int = when (isImperial) {
                false -> binding.cmInput.text.toString().toIntOrNull() ?: UNSET_VALUE
                true -> {
                    val feet = binding.feetInput.text.toString().toIntOrNull() ?: UNSET_VALUE
                    val inches = binding.inchesInput.text.toString().toIntOrNull() ?: UNSET_VALUE
                    ((feet * 30.48) + (inches * 2.54)).roundToInt()
                }
            }
            // Only a height of exactly zero is rejected. That happens when nothing parses, or when
            // the parsed values add up to 0.
            when (height) {
                UNSET_VALUE -> showHeightError()
                else -> {
                    navController.navigate(
                        HeightFragmentDirections.heightToGoals(),
                    )
                }
            }
        }

        view.findViewById<View>(R.id.iv_back).setOnClickListener {
            navController.popBackStack()
        }

        binding.helpButton.setOnClickListener {
            navController.popBackStack()
        }
    }

    private fun showHeightError() {
        if (args.unitSettings.isImperialMetric()) {
            binding.inchesLayout.error = getString(R.string.txt_are_you_sure_height)
            // The blank message highlights the feet field without repeating the text shown under
            // inches.
            binding.feetLayout.error = " "
        } else {
            binding.metricLayout.error = getString(R.string.txt_are_you_sure_height)
        }
    }
}
