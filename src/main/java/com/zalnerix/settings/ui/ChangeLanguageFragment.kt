/*
 * Lists the centre's languages and saves the member's choice. onViewCreated wires the observers
 * and then asks the view model to load; the list and the confirm state go to dispatchers given
 * this fragment. onLanguageSelected passes a chosen language to the view model. A failed load or a
 * failed save shows a generic error toast, and a kept save pops this page.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.callbacks2.CallbackDispatcher
import app.ui.callbacks.ScreenCallback
import click.handler.ViewClickListener
import com.proyecto.easyfitmx.R
import language.ChangeLanguageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import settingsviews.ChangeLanguageBinding
import ui.language.LanguageAdapter
import ui.language.LanguageListener

/**
 * The language list: the centre's languages with the member's marked; a tap marks another, and
 * confirm is enabled while the mark is not the member's language.
 */
class ChangeLanguageFragment : Fragment(), LanguageListener {

    lateinit var binding: ChangeLanguageBinding

    val viewModel: ChangeLanguageViewModel by viewModel()

    var languageAdapter: LanguageAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChangeLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The back arrow pops this page off the parent's back stack instead of finishing the
        // activity.
        binding.toolbar.toolbarBinding.ivBack.setOnClickListener { parentFragmentManager.popBackStack() }
        viewModel.languages.observe(viewLifecycleOwner, ScreenCallback(26, this))
        viewModel.confirmEnabled.observe(viewLifecycleOwner, CallbackDispatcher(3, this))
        // Only a false value shows the toast; the list itself arrives through the languages
        // observer.
        viewModel.languagesLoaded.observe(viewLifecycleOwner) { loaded ->
            if (!loaded) Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
        }
        viewModel.loadLanguages()
        binding.confirmButton.setOnClickListener(ViewClickListener(18, this))
        viewModel.languageSaved.observe(viewLifecycleOwner) { saved ->
            binding.progressBar.visibility = View.GONE
            if (saved) {
                parentFragmentManager.popBackStack()
            } else {
                Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onLanguageSelected(language: String) {
        viewModel.select(language)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
