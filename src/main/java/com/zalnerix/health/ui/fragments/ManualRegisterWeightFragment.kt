/*
 * Lets a user record one weighing by hand: a date, a required weight, and optional height, body
 * fat, visceral and muscle values, entered in the unit system that the view model's isUnitMeasure
 * selects. onViewCreated builds the form from the shared viewModel.workoutState. It prefills
 * today's date in the centre's time zone and any stored height, then wires the date picker, the
 * submit button and the observer on saveResult. validateAndSubmit checks every field and marks
 * each bad one; only when all pass does it show the progress bar and pass the values, with a
 * yyyy-MM-dd date, to viewModel.save. The answer comes back through saveObserver, whose result
 * dialog either finishes the activity through FinishListener or hands control to
 * ManualRegisterWeightListener.
 */
package com.zalnerix.health.ui.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.fromCentimetersToFeet
import androidx.activity.fromKilogramsToPounds
import androidx.activity.roundDecimals
import androidx.activity.roundTo
import androidx.activity.toDecimalString
import androidx.compose.ui.platform.getDecimalValue
import androidx.compose.ui.platform.getHeightCustomWorkoutData
import androidx.compose.ui.platform.getHeightFromFeetAndInches
import androidx.compose.ui.platform.getWeightBasicData
import androidx.compose.ui.platform.isTheValueInRange
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController

import app.health.ui.ManualRegisterWeightListener
import bascule.BasicDataViewModel
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import dialogs.ResultDialogFragment

import constants.AppConstants

import com.proyecto.easyfitmx.R

import databinding.ManualWeightBinding

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Keeps no form values of its own: units, theme, time zone and stored height are read from
 * viewModel.workoutState at each use.
 */
class ManualRegisterWeightFragment : Fragment() {

    val viewModel by viewModel<BasicDataViewModel>()
    /**
     * Assigned in onCreateView and read by every other method, so nothing here may run before the
     * view is created.
     */
    lateinit var binding: ManualWeightBinding
    lateinit var navController: NavController
    /**
     * Any emission from saveResult hides the progress bar shown on submit, then the result dialog
     * shows: a saved weighing closes the screen, a refused one offers to send it again.
     */
    private val saveObserver = Observer<Any?> { saved ->
        binding.progress.visibility = View.GONE
        // Only an emission equal to true counts as saved; false, null or any other value leads to
        // the error dialog.
        val resultData = ResultData().apply {
            level = if (saved == true) LevelResultScreen.SUCCESS else LevelResultScreen.ERROR
            title = getString(if (saved == true) R.string.txt_weight_saved else R.string.txt_weight_not_saved)
            textButton1 = getString(if (saved == true) R.string.btn_txt_accept else R.string.btn_txt_retry)
            listener1 = if (saved == true) FinishListener(this@ManualRegisterWeightFragment) else ManualRegisterWeightListener(this@ManualRegisterWeightFragment)
            // The refused case passes no close action, so closing that dialog does not reuse the
            // retry listener.
            closeAction = if (saved == true) listener1 else null
        }
        // Shown on the child fragment manager, so the dialog belongs to this fragment rather than
        // to the activity.
        ResultDialogFragment().apply { this.resultData = resultData }.show(childFragmentManager, "MANUAL_WEIGHT_RESULT")
    }
    val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        val newDate = Calendar.getInstance()
        // Kotlin's indexed set maps to Calendar.set(year, month, day): the picker's zero-based
        // month matches Calendar's, and the time of day stays at the current one.
        newDate[year, monthOfYear] = dayOfMonth
        // Uses the same pattern and centre time zone as the prefilled date, so validateAndSubmit
        // can parse either value with one format.
        val stringDate = SimpleDateFormat(viewModel.workoutState.unitMaesures.date, Locale.getDefault())
        stringDate.timeZone = viewModel.workoutState.centerData.timeZoneByIana
        binding.edDate.setText(stringDate.format(newDate.time))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater rather than the passed one, and not
        // attached to container, as onCreateView requires.
        binding = ManualWeightBinding.inflate(layoutInflater)
        binding.primaryColor = viewModel.workoutState.theme.primaryColor
        binding.secondaryColor = viewModel.workoutState.theme.secondaryColor
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches saveObserver together with the view, so a result delivered afterwards is not
        // handled against the old binding.
        viewModel.saveResult.removeObserver(saveObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.toolbar.toolbarBinding.ivBack.setOnClickListener { requireActivity().onBackPressed() }
        // The asterisk on the date and weight hints matches the legend set on txtRequired below.
        binding.layoutDate.hint =
            java.lang.String.format("%s %s", getString(R.string.txt_register_date), "*")

        // When isUnitMeasure is true the feet-and-inches layout is shown; the height prefill and
        // the submit path use the same flag to choose the fields.
        if (viewModel.isUnitMeasure()) {
            binding.txtHeightMeasure.visibility = View.GONE
            binding.layoutEdHeight.visibility = View.VISIBLE
        } else {
            binding.txtHeightMeasure.visibility = View.VISIBLE
            binding.txtHeightMeasure.hint = getString(
                R.string.txt_height_unit_label,
                viewModel.workoutState.unitMaesures.centimetersText
            )
            binding.layoutEdHeight.visibility = View.GONE
        }
        binding.txtWeightMeasure.hint =
            java.lang.String.format(
                "%s %s",
                getString(
                    R.string.txt_weight_unit_label,
                    viewModel.workoutState.unitMaesures.kilogramsText
                ),
                "*"
            )
        binding.txtMuscleMeasure.hint =
            getString(
                R.string.txt_muscle_mass_label_percentage,
                viewModel.workoutState.unitMaesures.kilogramsText
            )
        binding.txtRequired.text =
            java.lang.String.format("%s %s", "*", getString(R.string.txt_required_fields))


        // Today is taken in the centre's time zone rather than the device's, so the field starts
        // on the centre's calendar day.
        val dateFormat = viewModel.workoutState.unitMaesures.date
        val myUtcCal: TimeZone = viewModel.workoutState.centerData.timeZoneByIana
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        sdf.timeZone = myUtcCal
        val date: String = sdf.format(Calendar.getInstance().time)
        binding.edDate.setText(date)

        binding.edDate.setOnClickListener {

            val initDate: Calendar = Calendar.getInstance()
            // The picker opens on today in the device's zone, not on the field's current value,
            // and maxDate set to now keeps later days unselectable.
            val datePickerDialog = DatePickerDialog(
                requireContext(), dateSetListener,
                initDate[Calendar.YEAR],
                initDate[Calendar.MONTH],
                initDate[Calendar.DAY_OF_MONTH]
            )
            datePickerDialog.datePicker.maxDate = initDate.timeInMillis
            datePickerDialog.show()

        }

        // Only edits to the weight field re-evaluate the submit button; the date field is filled
        // by code and the other fields are optional.
        binding.etHealthWeightInformation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //NOT USED
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //NOT USED
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })


        // A stored height of zero or less counts as none and leaves the height fields empty.
        if (viewModel.workoutState.dataBasic.height > 0) {
            if (viewModel.isUnitMeasure()) {
                val decimal =
                    viewModel.workoutState.dataBasic.height.fromCentimetersToFeet().roundTo(2).toDecimalString()
                // The separator depends on how toDecimalString formats the number, so both a dot
                // and a comma are checked, dot first.
                var separator = ""
                if (decimal.contains("."))
                    separator = "."
                else if (decimal.contains(","))
                    separator = ","
                // The whole part fills the feet field and the decimal part the inches field
                if (separator.isNotEmpty()) {
                    // split takes the text on each side of the separator and toInt drops leading
                    // zeros, so "5.08" fills 5 and 8; a value with no separator fills neither
                    // field.
                    binding.etHealthHeightFeetInformation.setText(decimal.split(separator)[0].toInt().toString())
                    binding.etHealthHeightInchesInformation.setText(decimal.split(separator)[1].toInt().toString())
                }
            } else
               binding.etHeightInternacionalInformation.setText(viewModel.workoutState.dataBasic.height.roundTo(2).toDecimalString())
        }
        binding.btnRegisterData.setOnClickListener { validateAndSubmit() }
        // Bound to viewLifecycleOwner rather than to the fragment, so the registration ends with
        // this view.
        viewModel.saveResult.observe(viewLifecycleOwner, saveObserver)
    }

    /**
     * Enables submit only while both the date and the weight fields hold text; their values are
     * checked in validateAndSubmit.
     */
    fun updateSubmitButton() {
        binding.btnRegisterData.isEnabled =
            (binding.edDate.text.toString().isNotEmpty() && binding.etHealthWeightInformation.text.toString().isNotEmpty())
    }

    /**
     * Each check sets or clears its own error before the final test, so one tap marks every bad
     * field at once instead of stopping at the first.
     */
    fun validateAndSubmit() {
        val dateFormat = viewModel.workoutState.unitMaesures.date
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        // Today is the centre's, as the field's first date is.
        sdf.timeZone = viewModel.workoutState.centerData.timeZoneByIana
        // currentDate is true when the entered day falls after today. Today is formatted and then
        // parsed back to drop its time, so entering today compares equal and passes. A field that
        // fails to parse yields false and raises no date error.
        val currentDate = try {
            sdf.parse(binding.edDate.text.toString())!!.time > sdf.parse(
                sdf.format(
                    Calendar.getInstance().time
                )
            )!!.time
        } catch (e: Exception) {
            false
        }
        binding.layoutDate.error = if (!currentDate) null else getString(R.string.txt_date_registry_error)

        // getWeightBasicData receives the unit flag, and its result is checked against the single
        // WEIGHT_S range whichever unit was typed.
        val isWeightValid = AppConstants.WEIGHT_S.isTheValueInRange(
            binding.etHealthWeightInformation.getWeightBasicData(viewModel.isUnitMeasure())
        )
        // In the feet-and-inches unit the bounds shown are the range converted with
        // fromKilogramsToPounds. The lower bound gets 0.01 added and is rounded to two places; the
        // upper bound is rounded to one place.
        binding.txtWeightMeasure.error = if (isWeightValid) null else getString(
            R.string.txt_incorrect_value,
            if (viewModel.isUnitMeasure())
                (AppConstants.WEIGHT_S.start.fromKilogramsToPounds() + 0.01).roundTo(2).toDecimalString()
            else roundDecimals(1, AppConstants.WEIGHT_S.start).toDecimalString(),
            if (viewModel.isUnitMeasure())
                AppConstants.WEIGHT_S.endInclusive.fromKilogramsToPounds().roundTo(1).toDecimalString()
            else roundDecimals(1, AppConstants.WEIGHT_S.endInclusive).toDecimalString()
        )

        // Height is optional; in feet and inches it counts as empty only when both fields are
        // blank, so a single filled field is still checked.
        val isHeightEmpty = if (viewModel.isUnitMeasure())
            binding.etHealthHeightInchesInformation.text.toString().isEmpty() &&
                    binding.etHealthHeightFeetInformation.text.toString().isEmpty()
        else
            binding.etHeightInternacionalInformation.text.toString().isEmpty()
        val isHeightValid = if (isHeightEmpty)
            true
        else if (viewModel.isUnitMeasure())
            binding.etHealthHeightFeetInformation.getHeightFromFeetAndInches(
                binding.etHealthHeightInchesInformation
            ) in AppConstants.HEIGHT_S
        else
            binding.etHeightInternacionalInformation.getHeightCustomWorkoutData() in AppConstants.HEIGHT_S

        if (isHeightValid) {
            binding.heightFeet.error = null
            binding.heightInches.error = null
            binding.txtHeightMeasure.error = null
        } else {
            // The feet-and-inches layout gets only a prompt on its inches field, without bounds,
            // while the single height field shows the first and last values of HEIGHT_S.
            if (viewModel.isUnitMeasure())
              binding.heightInches.error = getString(R.string.txt_are_you_sure_height)
           else
              binding.txtHeightMeasure.error = getString(
                    R.string.txt_incorrect_value,
                    AppConstants.HEIGHT_S.first.toString(),
                    AppConstants.HEIGHT_S.last.toString()
                )
        }

        // The imc, grease-percentage and muscle fields are optional: a blank one passes, and a
        // filled one must fall inside its range.
        val isFatValid =
            binding.etHealthImcInformation.text.toString().isEmpty() || AppConstants.FAT_MUSCLE_PERCENTAGE_S.isTheValueInRange(
                binding.etHealthImcInformation.getDecimalValue()
            )

        binding.layoutFat.error = if (isFatValid) null else getString(
            R.string.txt_incorrect_value,
            roundDecimals(1, AppConstants.FAT_MUSCLE_PERCENTAGE_S.start).toDecimalString(),
            roundDecimals(1, AppConstants.FAT_MUSCLE_PERCENTAGE_S.endInclusive).toDecimalString()
        )
        val isVisceralValid =
            binding.etHealthPercentageGreaseInformation.text.toString().isEmpty() || AppConstants.VISCERAL_FAT_S.isTheValueInRange(
                binding.etHealthPercentageGreaseInformation.getDecimalValue()
            )
        binding.layoutVisceral.error = if (isVisceralValid) null else getString(
            R.string.txt_incorrect_value,
            roundDecimals(1, AppConstants.VISCERAL_FAT_S.start).toDecimalString(),
            roundDecimals(1, AppConstants.VISCERAL_FAT_S.endInclusive).toDecimalString()
        )
        // Muscle goes through getWeightBasicData with the unit flag, like the weight, so its error
        // shows converted bounds in the same way.
        val isMuscleValid =
            binding.etHealthMuscleMassInformation.text.toString().isEmpty() || AppConstants.MUSCLE_S.isTheValueInRange(
                binding.etHealthMuscleMassInformation.getWeightBasicData(viewModel.isUnitMeasure())
            )
        binding.txtMuscleMeasure.error = if (isMuscleValid) null else getString(
            R.string.txt_incorrect_value,
            if (viewModel.isUnitMeasure())
                (AppConstants.MUSCLE_S.start.fromKilogramsToPounds() + 0.01).roundTo(2).toDecimalString()
            else roundDecimals(1, AppConstants.MUSCLE_S.start).toDecimalString(),
            if (viewModel.isUnitMeasure())
                AppConstants.MUSCLE_S.endInclusive.fromKilogramsToPounds().roundTo(1).toDecimalString()
            else roundDecimals(1, AppConstants.MUSCLE_S.endInclusive).toDecimalString()
        )


        // currentDate must be false here, which means the date is not after today.
        if (!currentDate &&
            isWeightValid &&
            isHeightValid &&
            isFatValid &&
            isVisceralValid &&
            isMuscleValid
        ) {
            // The progress bar stays visible until saveObserver receives a result.
            binding.progress.visibility = View.VISIBLE

            val date = binding.edDate.text.toString()
            // Both formats use the device's default locale and zone, so the typed day, month and
            // year pass unchanged into the yyyy-MM-dd text.
            val sourceDf: DateFormat = SimpleDateFormat(
                viewModel.workoutState.unitMaesures.date
            )
            val targetDf = SimpleDateFormat("yyyy-MM-dd")
            val formattedDate = targetDf.format(sourceDf.parse(date))
            // Each value is read from its field again rather than reused from the checks above, so
            // blank optional fields are sent as whatever their readers return for empty text.
            viewModel.save(
                height = if (viewModel.isUnitMeasure())
                    binding.etHealthHeightFeetInformation.getHeightFromFeetAndInches(
                        binding.etHealthHeightInchesInformation
                    )
                else binding.etHeightInternacionalInformation.getHeightCustomWorkoutData(),
                weight = binding.etHealthWeightInformation.getWeightBasicData(
                        viewModel.isUnitMeasure()
                    ),
                imc = binding.etHealthImcInformation.getDecimalValue(),
                fat = binding.etHealthPercentageGreaseInformation.getDecimalValue(),
                muscle = binding.etHealthMuscleMassInformation.getWeightBasicData(
                            viewModel.isUnitMeasure()
                        ),
                date = formattedDate
            )
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}

/** The saved weighing's dialog: its button and its close end the manual entry. */
private class FinishListener(private val fragment: Fragment) : ResultDialogFragment.ConfirmClickListener {
    /**
     * The safe call does nothing when the fragment is no longer attached to an activity.
     */
    override fun onConfirm() {
        fragment.activity?.finish()
    }
}
