package integration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import app.ui.callbacks.ScreenCallback
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.proyecto.easyfitmx.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Reads the code of one of the centre's machines with the camera; the code read (ScreenCallback
 * kind 0) goes to the machine's integration while the wait shows, and a message tells how it went.
 */
class QrScannerFragment : Fragment() {

    /** fragment_qr_scanner: the wait. */
    class Binding(val root: View) {
        val progressBar: ProgressBar = root.findViewById(R.id.progress_bar)
    }

    lateinit var binding: Binding

    val viewModel: QrScannerViewModel by viewModel()

    @Suppress("UNCHECKED_CAST")
    private val scanner = registerForActivityResult(ScanContract(), ScreenCallback(0, this) as ActivityResultCallback<ScanIntentResult>)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fragment_qr_scanner, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.result.observe(viewLifecycleOwner) { taken ->
            binding.progressBar.visibility = View.GONE
            Toast.makeText(requireContext(), if (taken) R.string.txt_qr_sent else R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
        }
        if (savedInstanceState == null) scanner.launch(ScanOptions().setPrompt(getString(R.string.txt_qr_prompt)))
    }
}
