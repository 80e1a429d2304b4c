/*
 * Shows the exercise picked in the add-or-replace flow and sends it into the session. onCreateView
 * fills the name, labels the save button from args.mode and attaches the click handlers.
 * onViewCreated then observes the view model's replaceResult for the server's answer.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.args.CallbackHandler
import brarovia.listeners.ActionClickListener
import click.handler.ViewClickListener
import com.proyecto.easyfitmx.R
import databinding.ExerciseDetailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import trainingviewmodel.AddOrReplaceExerciseViewModel

/**
 * One exercise's detail, from which it is added to a session or replaces one of its exercises
 * (its button, ViewClickListener 24); the server's answer is CallbackHandler 3's.
 */
class AddOrReplaceExerciseDetailFragment : Fragment() {

    lateinit var binding: ExerciseDetailBinding

    /**
     * Parsed on first read, in onCreateView, from the keys mode, exerciseItem and workoutData.
     */
    val args: AddOrReplaceExerciseDetailFragmentArgs by navArgs()

    val viewModel: AddOrReplaceExerciseViewModel by viewModel()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExerciseDetailBinding.inflate(layoutInflater)
        binding.tvName.text = args.exerciseItem.name
        // Mode 0 gives the add label; any other value, such as 1, gives the replace label.
        binding.btnSave.setText(if (args.mode == 0) R.string.txt_btn_add else R.string.txt_replace_exercise)
        binding.btnSave.setOnClickListener(ViewClickListener(24, this))
        binding.toolbar.toolbarBinding.ivBack.setOnClickListener(ActionClickListener(1, this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so a result that arrives after the view is gone is not
        // delivered to this view.
        viewModel.replaceResult.observe(viewLifecycleOwner, CallbackHandler(3, this))
    }
}
