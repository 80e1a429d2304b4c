/*
 * Shows the centre's legal text and makes the user tick a checkbox before moving on to the share
 * step. The view model supplies theme colours, the centre's public LOPD URL and three LiveData
 * streams. These are a loading flag that drives a LoadingUtil overlay, a link string shown as the
 * message text, and event messages shown as toasts. The LoadingUtil is built in onViewCreated
 * before the observers are registered, and onDestroyView removes the same observer instances
 * again.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.proyecto.easyfitmx.R
import loading.LoadingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import databinding.FragmentTermsConditionsBinding
import viewmodel.TermsViewModel

class TermsConditionsFragment : Fragment() {

    private lateinit var binding: FragmentTermsConditionsBinding
    private val viewModel: TermsViewModel by viewModel()
    private lateinit var pagerAdapter: LoadingUtil
    private lateinit var navController: NavController

    /**
     * Kept as fields so onDestroyView can remove these exact instances.
     */
    private val stateObserver = Observer<Boolean> { isLoading ->
        if (isLoading) pagerAdapter.show() else pagerAdapter.hide()
    }

    private val linkObserver = Observer<String> { url ->
        binding.contentTermsConditions.tvTermsConditionsGeneralMessage.text = url
    }

    private val eventObserver = Observer<String> { message ->
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val UNSET_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentTermsConditionsBinding.inflate(layoutInflater, container, false)
        binding.primaryColor = viewModel.session.theme.primaryColor()
        binding.secondaryColor = viewModel.session.theme.secondaryColor()
        // The included content layout has its own binding, so the primary colour is passed to it
        // separately.
        val gdpr = viewModel.session.theme.primaryColor()
        binding.contentTermsConditions.setPrimaryColor(gdpr)
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.stateLiveData.removeObserver(stateObserver)
        viewModel.linkLiveData.removeObserver(linkObserver)
        viewModel.eventLiveData.removeObserver(eventObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        pagerAdapter = LoadingUtil(
            childFragmentManager,
            viewModel.session.theme.primaryColor(),
        )
        binding.contentTermsConditions.toolbar.toolbarBinding.ivBack.setOnClickListener {
            navController.popBackStack()
        }
        binding.contentTermsConditions.header.headerDoubleTextBinding.tvTopText.text = getString(R.string.txt_now)
        binding.contentTermsConditions.header.headerDoubleTextBinding.tvTitle.text =
            getString(R.string.txt_legal_roll)

        viewModel.linkLiveData.observe(viewLifecycleOwner, linkObserver)
        viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)
        viewModel.eventLiveData.observe(viewLifecycleOwner, eventObserver)
        // The next button's enabled state follows the checkbox on every change, so unchecking
        // disables it again.
        binding.contentTermsConditions.checkTerms.setOnCheckedChangeListener { _, isChecked ->
            binding.btnNext.isEnabled = isChecked
        }
        binding.btnNext.setOnClickListener {
            navController.navigate(
                TermsConditionsFragmentDirections.actionTermsConditionsToShare(),
            )
        }
        // Set after the observers are attached; LiveData keeps the value and hands it to
        // linkObserver once the view lifecycle is started, which writes the URL text into the
        // message view.
        viewModel.linkLiveData.value = viewModel.session.center().publicLOPDUrl
    }
}
