package integration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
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
 * kind 0) goes to the machine's integration while the wait shows, and its message tells how it went.
 */
class QrScannerFragment : Fragment() {

    /** fragment_qr_scanner: the wait and the message. */
    class Binding(val root: View) {
        val progressBar: ProgressBar = root.findViewById(R.id.progress_bar)
        val message: TextView = root.findViewById(R.id.tv_qr_message)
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
        viewModel.result.observe(viewLifecycleOwner) { message ->
            binding.progressBar.visibility = View.GONE
            binding.message.setText(message)
        }
        if (savedInstanceState == null) scanner.launch(ScanOptions().setPrompt(getString(R.string.txt_qr_prompt)))
    }
}
