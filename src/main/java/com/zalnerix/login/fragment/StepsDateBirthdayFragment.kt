package com.zalnerix.login.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.ui.clicks.ClickDispatcher
import com.proyecto.easyfitmx.R
import databinding.FragmentStepsDateBirthdayBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.koin.android.ext.android.inject
import settings.SettingsRepository
import signup.StepsDateState

class StepsDateBirthdayFragment : Fragment(), DatePickerDialog.OnDateSetListener {

    val birthdayViewModel: StepsDateState by navArgs()
    lateinit var navController: NavController
    lateinit var binding: FragmentStepsDateBirthdayBinding
    var selectedDate: String? = null
    val userInfoProvider: SettingsRepository by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentStepsDateBirthdayBinding =
            FragmentStepsDateBirthdayBinding.inflate(layoutInflater, container, false)
        binding = fragmentStepsDateBirthdayBinding
        val userInfoProvider = userInfoProvider
        fragmentStepsDateBirthdayBinding.setPrimaryColor(userInfoProvider.theme.primaryColor())
        binding.setSecondaryColor(userInfoProvider.theme.secondaryColor())
        val root = binding.root
        return root
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        // parseBoolean gives true only for "true" in any case. Any other resource text counts as
        // false, which makes the flow two steps.
        val completeRegister = java.lang.Boolean.parseBoolean(getString(R.string.complete_register))
        val totalSteps = if (completeRegister) 3 else 2
        // This screen is step 2: 2/3*100 = 66.67, truncated to 66; with two steps, 2/2*100 = 100.
        binding.progressBar.setProgress((2.toFloat() / totalSteps.toFloat() * 100).toInt())
        binding.header.headerDoubleTextBinding.tvTopText.setText(getString(R.string.txt_steps_sign_up, 2, totalSteps))
        binding.header.headerDoubleTextBinding.tvTitle.setText(getString(R.string.txt_date_of_birthday_question))
        binding.etDate.setOnClickListener(ClickDispatcher(18, this))
        binding.btnNext.setOnClickListener {
            // The accepted date is written into registerData before it is passed on.
            birthdayViewModel.registerData.birthDate = selectedDate
            val eVar = StepsDateBirthdayFragmentDirections.actionStepsDateBirthdayToPass(birthdayViewModel.registerData, birthdayViewModel.center)
            navController.navigate(eVar)
        }
        view.findViewById<View>(R.id.iv_back).setOnClickListener {
            navController.popBackStack()
        }
        binding.ivCalendar.setOnClickListener {
            val calendar = Calendar.getInstance()
            // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based, as the dialog expects) and
            // DAY_OF_MONTH, so the picker opens on today.
            val date = calendar.get(1)
            val month = calendar.get(2)
            val month2 = calendar.get(5)
            val date2 = DatePickerDialog(requireContext(), this, date, month, month2)
            // The maximum is the current moment, so future dates cannot be picked.
            date2.getDatePicker().setMaxDate(Date().getTime())
            date2.show()
        }
        updateNextButton()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // getInstance keeps the current time of day, so the stored string carries that hour,
        // minute and second.
        val calendar = Calendar.getInstance()
        calendar.set(1, year)
        calendar.set(2, month)
        calendar.set(5, day)
        val selectedDate = calendar.getTime()
        val initialBirthdayString = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(selectedDate)
        if (initialBirthdayString != null) {
            // Parsing the formatted string drops the milliseconds before the age is worked out.
            val age86 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(initialBirthdayString)
            val minusMillis = Date()
            var age = 0
            if (age86 != null) {
                // Whole years, counted as 365-day years
                age = ((minusMillis.getTime() - age86.getTime()) / 1000 / 60 / 60 / 24 / 365).toInt()
            }
            // For 7 March 2010 this shows "03/07/2010" when isImperialMetric is set and
            // "07/03/2010" otherwise.
            val format = if (birthdayViewModel.center.isImperialMetric) "MM/dd/yyyy" else "dd/MM/yyyy"
            val dateFormat = SimpleDateFormat(format).format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(initialBirthdayString))
            binding.etDate.setText(dateFormat)
            // Leap days count toward the 365-day years: 1,825 days, one day short of a fifth
            // birthday that spans one leap day, already gives 5. Under 5, the error is shown,
            // and any earlier accepted selectedDate is cleared.
            if (age < 5) {
                val error = getString(R.string.txt_date_of_birthday_question_right)
                binding.tilDate.setError(error)
                this.selectedDate = null
                updateNextButton()
            } else {
                binding.tilDate.setError(null)
                this.selectedDate = initialBirthdayString
                updateNextButton()
            }
        }
    }

    /**
     * Next is enabled only while selectedDate holds a non-empty string. It is called from
     * onViewCreated so the button starts disabled until a date passes the age check.
     */
    fun updateNextButton() {
        val enable: Boolean
        if (!selectedDate.isNullOrEmpty()) {
            enable = true
        } else {
            enable = false
        }
        binding.btnNext.setEnabled(enable)
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }
}
