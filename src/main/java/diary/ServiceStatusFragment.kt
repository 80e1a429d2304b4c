package diary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import diarybinding.ServiceStatusBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The diary's scale service card: with the scale active it opens the weighing
 * (ViewClickListener kind 5), otherwise it explains how to have it activated.
 */
class ServiceStatusFragment : Fragment() {

    lateinit var binding: ServiceStatusBinding
    lateinit var navController: NavController
    val viewModel: ServiceStatusViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ServiceStatusBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
    }
}
