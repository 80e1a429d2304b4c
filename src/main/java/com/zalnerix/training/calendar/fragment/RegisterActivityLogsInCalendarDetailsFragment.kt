/*
 * Shows and saves a calendar log for a class or sport. onViewCreated fills the form from the
 * navigation data: the name as a label or as a field to type, the type, the distance unit, and the
 * day in the regional pattern and zone. An edition of an existing exercise is shown read-only with
 * no save button; otherwise Save goes through a dispatcher given this fragment and saveActivityLog
 * sends the request. saveObserver reacts only to answers that follow a send, finishing the
 * activity when the log is kept and restoring the form when not.
 */
package com.zalnerix.training.calendar.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import calendarviewmodel.ActivityViewModel
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.calendar.RegisterActivityOrSportRequest
import app.ui.clicks.ClickDispatcher
import databinding.AddOrReplaceSportBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A class or sport to log for a day: its name (typed for a new sport), kind and day, how long
 * and how far, and an observation; saving logs it and closes. A log the calendar opens is shown
 * as it was kept.
 */
class RegisterActivityLogsInCalendarDetailsFragment : Fragment() {

    val args: RegisterActivityLogsInCalendarDetailsFragmentArgs by navArgs()
    val viewModel: ActivityViewModel by viewModel()
    lateinit var binding: AddOrReplaceSportBinding

    /** Set while a save is on its way to the server. */
    @JvmField
    val editionInProgress = AtomicBoolean(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddOrReplaceSportBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val data = args.data
        val regional = viewModel.settingsRepository.getRegionalConfiguration()
        binding.toolbar.toolbarBinding.ivBack.setOnClickListener { activity?.onBackPressed() }
        // The activity's name wins, then the sport's, then the exercise's; when all are null the
        // member types it, and saveActivityLog falls back to that trimmed text.
        val name = data.activity?.name ?: data.sport?.name ?: data.exercise?.exercise
        binding.tvName.text = name
        binding.tvName.visibility = if (name == null) View.GONE else View.VISIBLE
        binding.etName.visibility = if (name == null) View.VISIBLE else View.GONE
        binding.tvType.setText(if (data.idTypeWorkout == 13) R.string.txt_sport else R.string.txt_sport_center_classes)
        binding.tvDistanceUnit.text = regional.metersText
        val exercise = data.exercise
        // A validation date on the exercise is parsed as UTC with the pattern of utcFormat, and a
        // string in another form throws from parse; otherwise a negative date means now and any
        // other value is epoch milliseconds.
        val day = if (exercise?.dateValidation != null) {
            utcFormat().parse(exercise.dateValidation!!)
        } else {
            Date(if (data.date < 0) System.currentTimeMillis() else data.date)
        }
        // Shown in the settings' IANA zone, so 23:30 UTC appears as the next day in a zone one
        // hour or more ahead.
        binding.tvDate.text = SimpleDateFormat(regional.date, Locale.getDefault()).apply {
            timeZone = viewModel.settingsRepository.timeZone().timeZoneByIana
        }.format(day!!)
        // Only an edition that has an exercise is read-only; an edition without one still gets the
        // Save listener.
        if (data.isEdition() && exercise != null) {
            binding.etDuration.setText((exercise.timeDuration / 60).toString())
            binding.etDistance.setText(exercise.distance.toString())
            binding.etObservation.setText(exercise.observations.orEmpty())
            listOf(binding.etDuration, binding.etDistance, binding.etObservation).forEach { it.isEnabled = false }
            binding.btnSave.visibility = View.GONE
        } else {
            binding.btnSave.setOnClickListener(ClickDispatcher(26, this))
        }
        viewModel.saveResult.observe(viewLifecycleOwner, saveObserver)
    }

    /** Sends the log to the server, with the day picked (today when none was) at this time. */
    fun saveActivityLog() {
        val data = args.data
        // The same rule as the display, negative meaning now, but the exercise's validation date
        // is not used here.
        val day = if (data.date < 0) System.currentTimeMillis() else data.date
        // Set before the request so saveObserver accepts the answer this send produces.
        editionInProgress.set(true)
        binding.loadingLayout.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
        // Typed minutes become seconds, and a blank or unreadable value sends 0; a comma decimal
        // is turned into a dot, so 2,5 sends 2.5 and unreadable distance sends 0.0.
        viewModel.registerActivityOrSport(
            RegisterActivityOrSportRequest(
                dateCompleted = utcFormat().format(Date(day)),
                idTypeWorkout = data.idTypeWorkout,
                idActivity = data.activity?.id,
                idSport = data.sport?.id,
                workoutName = data.activity?.name ?: data.sport?.name ?: binding.etName.text.toString().trim(),
                duration = (binding.etDuration.text.toString().toIntOrNull() ?: 0) * 60,
                distance = binding.etDistance.text.toString().replace(',', '.').toDoubleOrNull() ?: 0.0,
                observation = binding.etObservation.text.toString()
            )
        )
    }

    /** A kept log closes the screen; otherwise the member may try again. */
    private val saveObserver = Observer<Boolean> { saved ->
        if (!editionInProgress.getAndSet(false)) return@Observer
        // The flag was just cleared, so a value redelivered to a newly observing view, with no
        // send pending, returns above without acting.
        if (saved) {
            activity?.finish()
        } else {
            binding.loadingLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Built on each call; the pattern has no zone field, so the UTC zone set here decides how
     * strings are read and written.
     */
    private fun utcFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_VALUE = 0
    }
}
