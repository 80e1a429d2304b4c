/*
 * Collects the user's height during sign-up in one of two unit modes, chosen by the
 * isImperialMetric flag of the centerInfo navigation argument. That flag decides which input group
 * is visible, which fields the shared text watcher requires before it enables the continue button,
 * and where showHeightError places its message. onCreateView builds the binding and gives it
 * minAge and maxAge from the injected AgeBounds. onViewCreated then attaches the watcher and the
 * click handlers, all of which read that binding.
 */
package com.zalnerix.login.fragment

import click.handler.ViewClickListener
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.clicks.ClickDispatcher
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.proyecto.easyfitmx.R
import config.AgeBounds
import org.koin.android.ext.android.inject
import databinding.FragmentStepsHeightBinding
import app.callbacks2.StepsHeightFragmentArgs

class StepsHeightFragment : Fragment() {

    /**
     * Resolved lazily from the fragment arguments on first access; a fragment created without
     * arguments throws IllegalStateException at that point, not at construction.
     */
    val args: StepsHeightFragmentArgs by NavArgsLazy(StepsHeightFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    lateinit var binding: FragmentStepsHeightBinding
    lateinit var navController: NavController

    val userSession: AgeBounds by inject()

    /**
     * One watcher serves all three inputs and re-checks every field the current mode requires,
     * whichever field changed. For example, in imperial mode feet 5 with empty inches leaves the
     * button disabled, and typing 7 into inches enables it.
     */
    private val heightWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            binding.continueButton.isEnabled =
                if (args.centerInfo.isImperialMetric) {
                    binding.feetInput.text.toString().isNotEmpty() && binding.inchesInput.text.toString().isNotEmpty()
                } else {
                    binding.cmInput.text.toString().isNotEmpty()
                }
        }
    }

    companion object {
        const val UNSET_VALUE: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentStepsHeightBinding.inflate(layoutInflater, container, false)
        binding.minAge = userSession.minAge
        binding.maxAge = userSession.maxAge
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        //sign up steps
        binding.header.headerDoubleTextBinding.tvTopText.text = getString(R.string.txt_steps_sign_up, 3, 3)
        binding.header.headerDoubleTextBinding.tvTitle.text = getString(R.string.txt_much_you_measurements_question)

        // Only the group matching the mode is shown, and the watcher checks that same mode's
        // fields, so the two must stay in step.
        if (args.centerInfo.isImperialMetric) {
            binding.imperialGroup.visibility = View.VISIBLE
            binding.metricLayout.visibility = View.GONE
        } else {
            binding.metricLayout.visibility = View.VISIBLE
            binding.imperialGroup.visibility = View.GONE
        }
        val measure = if (args.centerInfo.isImperialMetric) "in" else "cm"
        binding.metricLayout.suffixText = measure

        binding.cmInput.addTextChangedListener(heightWatcher)
        binding.inchesInput.addTextChangedListener(heightWatcher)
        binding.feetInput.addTextChangedListener(heightWatcher)
        binding.continueButton.setOnClickListener(ViewClickListener(14, this))

        view.findViewById<View>(R.id.iv_back).setOnClickListener {
            navController.popBackStack()
        }

        // Why the data is asked for, with the centre's age range.
        binding.helpButton.setOnClickListener(ClickDispatcher(19, this))
    }

    /**
     * Puts the height warning on the active mode's layout. In imperial mode the feet layout gets a
     * single-space error, so both fields are flagged while the message text appears once, under
     * inches.
     */
    fun showHeightError() {
        if (args.centerInfo.isImperialMetric) {
            binding.inchesLayout.error = getString(R.string.txt_are_you_sure_height)
            binding.feetLayout.error = " "
        } else {
            binding.metricLayout.error = getString(R.string.txt_are_you_sure_height)
        }
    }
}
