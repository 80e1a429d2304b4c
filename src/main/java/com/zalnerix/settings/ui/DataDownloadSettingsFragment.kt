/*
 * Lets the user request a download of their data: the button calls the view model's downloadData,
 * and downloadState reports the result to a single stored observer. A completed state carries a
 * link that is opened in an external viewer. Every outcome other than progress or a usable link
 * shows the same download error text.
 */
package com.zalnerix.settings.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import bindings.DataDownloadSettingsBinding
import com.proyecto.easyfitmx.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.DataDownloadViewModel

class DataDownloadSettingsFragment : Fragment() {

    private lateinit var binding: DataDownloadSettingsBinding

    private val viewModel: DataDownloadViewModel by viewModel()

    /**
     * Held in a field so that the same instance can be passed to removeObserver in onDestroyView.
     */
    private val downloadObserver = Observer<NetworkState<String>> {
        when (it) {
            is NetworkState.Progress -> Unit
            is NetworkState.Complete -> {
                // An empty link is treated like a failure, and a non-empty one is handed to
                // ACTION_VIEW; if no activity can handle it, the ActivityNotFoundException that
                // results is a RuntimeException and is caught below.
                if (it.data.isNotEmpty()) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.data)))
                    } catch (e: RuntimeException) {
                        binding.textError.text = getString(R.string.oops_download_pdf)
                        binding.textError.visibility = View.VISIBLE
                    }
                } else {
                    binding.textError.text = getString(R.string.oops_download_pdf)
                    binding.textError.visibility = View.VISIBLE
                }
            }
            is NetworkState.Failure -> {
                // Unlike the password screen, a Failure here ignores its own error message and
                // shows the fixed download error.
                binding.textError.text = getString(R.string.oops_download_pdf)
                binding.textError.visibility = View.VISIBLE
            }
            is NetworkState.Error -> {
                binding.textError.text = getString(R.string.oops_download_pdf)
                binding.textError.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataDownloadSettingsBinding.inflate(layoutInflater)
        binding.setPrimaryColor(viewModel.userRepository.colors.primaryColor())
        binding.setSecondaryColor(viewModel.userRepository.colors.secondaryColor())
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.downloadState.removeObserver(downloadObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.toolbarBinding.ivBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // Tied to the view's lifecycle, and also removed explicitly in onDestroyView.
        viewModel.downloadState.observe(viewLifecycleOwner, downloadObserver)

        binding.buttonDownload.setOnClickListener {
            viewModel.downloadData()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
