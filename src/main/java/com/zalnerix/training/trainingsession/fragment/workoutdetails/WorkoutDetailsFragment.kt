/*
 * Shows the series of one workout exercise and forwards every selection, save, delete and
 * observation edit to WorkoutDetailsViewModel, then reacts to that view model's LiveData. Series
 * come from one of two sources: a list passed in the navigation arguments, which is copied
 * straight into serieData, or a request the view model makes by workout-header and exercise-detail
 * ids. Each operation picks its ids the same way, from the first passed series when args.series is
 * non-empty, otherwise from args.exercise. A successful save reloads the series, and a true result
 * state moves on to the exercise screen.
 */
package com.zalnerix.training.trainingsession.fragment.workoutdetails

import app.callbacks2.CallbackDispatcher
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import click.handler.ViewClickListener
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.api.training.series.BraroViaData
import com.zalnerix.common.entities.api.training.series.BraroViaList
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import databinding.WorkoutDetailsBinding
import dialogs.PermissionMessage
import dialogs.RedeemActions
import dialogs.ResultDialogFragment
import loading.LoadingUtil
import navargs.WorkoutDetailsArgs
import navargs.WorkoutDetailsFragmentDirections
import org.koin.androidx.viewmodel.ext.android.viewModel
import training.adapters.WorkoutDetailsAdapter
import training.listeners.WorkoutDetailsListener
import viewmodel.WorkoutDetailsViewModel
import java.util.ArrayList

class WorkoutDetailsFragment : Fragment(), WorkoutDetailsListener {

    val args: WorkoutDetailsArgs by navArgs()
    val viewModel: WorkoutDetailsViewModel by viewModel()

    /**
     * Created in onViewCreated with the child fragment manager and the tab index, so it is null
     * before then and every use goes through a safe call.
     */
    var pagerAdapter: LoadingUtil? = null
    @JvmField
    var viewHolder: WorkoutDetailsAdapter? = null
    lateinit var binding: WorkoutDetailsBinding
    private lateinit var navController: NavController

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WorkoutDetailsBinding.inflate(layoutInflater)
        // The layout gets the view model's tab index as its view state; the not-editable dialog
        // reuses the same index as its color.
        binding.viewState = viewModel.state.tab.index
        return binding.root
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stored for navigateToExercise, which is driven later by the result observer.
        navController = Navigation.findNavController(view)
        // Bound to the view lifecycle, so these observers stop receiving once the view is
        // destroyed even if the fragment itself lives on.
        viewModel.errors.observe(viewLifecycleOwner, errorObserver)
        viewModel.serieData.observe(viewLifecycleOwner, dataObserver)
        viewModel.saveState.observe(viewLifecycleOwner, saveObserver)
        viewModel.refreshState.observe(viewLifecycleOwner, refreshListener)
        viewModel.resultState.observe(viewLifecycleOwner, resultObserver)
        binding.toolbar.backIcon.setOnClickListener(clickListener)
        binding.toolbar.backText.setOnClickListener(clickListener)
        pagerAdapter = LoadingUtil(childFragmentManager, viewModel.state.tab.index)
        // Passing a fixed series list or opening a locked workout hides the toolbar action.
        if (args.series.isNotEmpty() || args.isLocked) {
            binding.toolbar.actionButton.visibility = View.GONE
        }
        // An editable exercise of an unlocked workout is validated or cancelled; the view's id tells which.
        if (args.isEditable && !args.isLocked) listOf(binding.btnCompleted, binding.btnCanceled).forEach {
            it.visibility = View.VISIBLE
            it.setOnClickListener(ViewClickListener(26, this))
        }
        // Pull-to-refresh reruns the same load: with passed series it republishes the argument
        // copy; otherwise it asks the view model again.
        binding.swipeRefresh.setOnRefreshListener { loadSeries() }
        binding.swipeRefresh.setColorSchemeColors(binding.colorPrimary)
        loadSeries()
    }

    @Override
    override fun onResume() {
        super.onResume()
        // Playback is stopped every time the screen resumes.
        viewHolder?.headerHolder?.binding?.playerView?.controller?.setPlaying(false)
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun navigateToExercise() {
        val direction: NavDirections = WorkoutDetailsFragmentDirections.actionDetailsFragmentToExerciseFragment(
            args.exercise, args.executions, args.isEditable, args.showHeader
        )
        // Navigating only when the current destination declares this action avoids the
        // IllegalArgumentException that NavController throws, for example when a second true
        // result arrives after the screen has already left.
        if (navController.currentDestination?.getAction(direction.actionId) != null) {
            navController.navigate(direction)
        }
    }

    override fun onDestroyView() {
        viewModel.errors.removeObserver(errorObserver)
        viewModel.serieData.removeObserver(dataObserver)
        viewModel.saveState.removeObserver(saveObserver)
        viewModel.refreshState.removeObserver(refreshListener)
        viewModel.resultState.removeObserver(resultObserver)
        // The player belongs to the view, so it is released before the view is torn down.
        viewHolder?.headerHolder?.binding?.playerView?.release()
        super.onDestroyView()
    }

    override fun onSerieSelected(position: Int) {
        // The loading helper is shown before the selection request starts.
        pagerAdapter?.show()
        // first() cannot throw here, because that branch is reached only when the list is
        // non-empty.
        if (args.series.isEmpty()) {
            viewModel.selectSerie(position, args.exercise.idWorkoutHeader, args.exercise.idExerciseDetail)
        } else {
            viewModel.selectSerie(position, args.series.first().idWorkoutHeader, args.series.first().idDetail)
        }
    }

    override fun onSaveSerie(serie: BraroVia) {
        if (args.series.isEmpty()) {
            viewModel.saveSerie(args.exercise.idWorkoutHeader, args.exercise.idExerciseDetail, serie)
        } else {
            val idWorkoutHeader = args.series.first().idWorkoutHeader
            val idDetail = args.series.first().idDetail
            // A series saved from a passed list takes the completion date of the first passed
            // series, not its own.
            serie.datePerformed = args.series.first().dateCompleted
            viewModel.saveSerie(idWorkoutHeader, idDetail, serie)
        }
    }

    override fun onBraroVia(braroVia: BraroVia) {
        if (args.series.isEmpty()) {
            viewModel.braroVia(args.exercise.idWorkoutHeader, args.exercise.idExerciseDetail, braroVia)
        } else {
            viewModel.braroVia(args.series.first().idWorkoutHeader, args.series.first().idDetail, braroVia)
        }
    }

    override fun onDeleteSerie(serie: BraroVia) {
        val resultData = ResultData()
        resultData.title = getString(R.string.txt_warning)
        resultData.subtitle = getString(R.string.txt_going_to_delete_series)
        resultData.type = TypeResultScreen.DOUBLE_BUTTON_TEXT
        resultData.text1 = getString(R.string.txt_would_like_to_continue)
        resultData.textButton1 = getString(R.string.btn_txt_yes)
        resultData.textButton2 = getString(R.string.btn_txt_no)
        resultData.level = LevelResultScreen.WARNING
        // Deletion runs only from the dialog's confirm listener; dismissing the dialog leaves the
        // series untouched.
        resultData.listener1 = object : ResultDialogFragment.ConfirmClickListener {
            override fun onConfirm() {
                if (args.series.isEmpty()) {
                    viewModel.deleteSerie(args.exercise.idWorkoutHeader, args.exercise.idExerciseDetail, serie)
                } else {
                    viewModel.deleteSerie(args.series.first().idWorkoutHeader, args.series.first().idDetail, serie)
                }
            }
        }
        val dialog = ResultDialogFragment()
        dialog.resultData = resultData
        dialog.show(childFragmentManager, "Dialog_remove_serie")
    }

    override fun onObservationChanged(value: String) {
        if (args.series.isEmpty()) {
            viewModel.saveObservation(value, args.exercise.idWorkoutHeader, args.exercise.idExerciseDetail)
        } else {
            viewModel.saveObservation(value, args.series.first().idWorkoutHeader, args.series.first().idDetail)
        }
        // hideKeyboard is posted to the main looper, so it runs after the current callback returns
        // rather than in the middle of it.
        viewHolder?.footerHolder?.let { footer ->
            Handler(Looper.getMainLooper())
                .post {
                    footer.hideKeyboard()
                }
        }
    }

    private val clickListener: View.OnClickListener = View.OnClickListener {
        onBackPressed()
    }

    /**
     * Receives both the series the view model loads and the copy that loadSeries publishes from
     * the arguments.
     */
    private val dataObserver: Observer<BraroViaData> = CallbackDispatcher(11, this) as Observer<BraroViaData>

    private val errorObserver: Observer<Throwable> = Observer { error: Throwable? ->
        binding.swipeRefresh.isRefreshing = false
        error?.printStackTrace()
    }

    private val saveObserver: Observer<Boolean> = Observer { saved: Boolean? ->
        if (saved == true) {
            loadSeries()
        }
    }

    private val refreshListener: Observer<Boolean> = Observer { refreshing: Boolean? ->
        binding.swipeRefresh.isRefreshing = refreshing == true
    }

    private val resultObserver: Observer<Boolean> = Observer { result: Boolean? ->
        if (result == true) {
            navigateToExercise()
        }
    }

    fun loadSeries() {
        if (args.series.isEmpty()) {
            viewModel.exerciseSerie(args.exercise.idWorkoutHeader, args.exercise.idExerciseDetail)
        } else {
            // Tells the view model that series were supplied by the caller and not fetched.
            viewModel.hasSeries = true
            val series: MutableList<BraroVia> = ArrayList()
            // Each passed series is copied field by field into a BraroVia; observation is not per
            // series and is taken below.
            for (serie in args.series) {
                series.add(
                    BraroVia(
                        serie.dateCompleted,
                        serie.distance,
                        serie.duration,
                        serie.id,
                        serie.idDetail,
                        serie.load,
                        serie.weight,
                        serie.numberRepetition,
                        serie.numberSeries,
                        serie.pulse,
                        serie.rest,
                        serie.rhythm
                    )
                )
            }
            try {
                // The list shares one observation, read from the first passed series. For example,
                // three passed series with observations "a", "b" and "c" yield one BraroViaData
                // with observation "a".
                val braroViaData = BraroViaData(
                    args.series.first().observation,
                    BraroViaList().apply { addAll(series) }
                )
                // Setting value directly delivers the data to dataObserver at once; this needs the
                // main thread, which is where the lifecycle and refresh callbacks run.
                viewModel.serieData.value = braroViaData
            } catch (exception: Exception) {
                // A failure while building the data is only printed, so the list keeps its
                // previous content.
                exception.printStackTrace()
            }
        }
    }

    /** The footer's observation, once typing has paused. */
    override fun onSearch(text: String?) = onObservationChanged(text.orEmpty())

    /** The header's execution picker shows the pick; no request of the screen takes it. */
    override fun onExecutionSelected(id: Int) {}

    /** A series' field was changed in its editor. */
    override fun onChanged(braroVia: BraroVia) = onSaveSerie(braroVia)

    /**
     * A fixed permission message is shown in a dialog tinted with the current tab index; nothing
     * is saved.
     */
    override fun onNotEditablePressed() {
        val resultData = PermissionMessage(
            getString(R.string.txt_not_edit_serie_permission),
            getString(R.string.txt_ok)
        )
        val color = viewModel.state.tab.index
        val dialog = RedeemActions()
        dialog.message = resultData
        dialog.color = color
        dialog.show(childFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
    }

    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_EXECUTION_ID = 0
    }
}
