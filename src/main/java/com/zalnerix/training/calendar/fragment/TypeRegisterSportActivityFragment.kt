/*
 * Lets the user pick what kind of entry to register for the date in navArgs: the centre's classes,
 * a sport from a list, or a new sport. The two option cards use the same included layout, set up
 * in onViewCreated with different titles and sub-filter ids. Classes use 14 and sports use 13, and
 * RegisterActivityLogsInCalendarFragment receives that id as its filterId together with
 * navArgs.timeInMillis.
 */
package com.zalnerix.training.calendar.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.proyecto.easyfitmx.R
import databinding.TypeRegisterSportBinding
import app.args.RegisterSportActivityArgs
import calendar.TypeRegisterSportActivityFragmentDirections
import calendarviewmodel.WorkoutBasicData
import org.koin.androidx.viewmodel.ext.android.viewModel

class TypeRegisterSportActivityFragment : Fragment() {
    lateinit var binding: TypeRegisterSportBinding
    /**
     * This view model only supplies the session's apiUrl and token for the binding.
     */
    private val sportViewModel: WorkoutBasicData by viewModel()
    var selectedPosition: Int = -1
    var navController: NavController? = null
    val navArgs: RegisterSportActivityArgs by navArgs()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TypeRegisterSportBinding.inflate(layoutInflater).apply {
            apiUrl = sportViewModel.userSession.apiUrl.api
            token = sportViewModel.userSession.apiUrl.token
        }
        // Copies the parent binding's primaryColor into both included cards, so each card gets
        // whatever value the parent holds right after inflation.
        binding.layoutDeactivate.primaryColor = binding.primaryColor
        binding.layoutActivate.primaryColor = binding.primaryColor
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        // The back icon finishes the hosting activity instead of popping the navigation stack.
        binding.toolbar.toolbarBinding.ivBack.setOnClickListener {
            activity?.finish()
        }
        binding.layoutActivate.apply {
            txtTitleFilter.text = getString(
                R.string.txt_sport_center_classes
            )
            buttonSelectSport.setOnClickListener {
                // The next screen gives the centre-classes title to every id other than 13, so 14
                // opens the classes list.
                val navigateTypeActivity = TypeRegisterSportActivityFragmentDirections
                    .actionTypeRegisterSportActivityFragmentToRegisterActivityLogsInCalendarFragment(
                        14,
                        navArgs.timeInMillis
                    )
                navController?.navigate(navigateTypeActivity)
            }
        }
        binding.layoutDeactivate.apply {
            txtTitleFilter.text = getString(
                R.string.txt_sport
            )
            buttonSelectSport.setOnClickListener {
                // 13 is the only id the next screen treats as the sports list.
                val navigateTypeSport = TypeRegisterSportActivityFragmentDirections
                    .actionTypeRegisterSportActivityFragmentToRegisterActivityLogsInCalendarFragment(
                        13,
                        navArgs.timeInMillis
                    )
                navController?.navigate(navigateTypeSport)
            }
        }
        binding.buttonCreateSport.setOnClickListener {
            val navigateRegisterSport = TypeRegisterSportActivityFragmentDirections
                .actionTypeRegisterSportActivityFragmentToRegisterSportLogInCalendarDetailsFragment()
            navController?.navigate(navigateRegisterSport)
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
