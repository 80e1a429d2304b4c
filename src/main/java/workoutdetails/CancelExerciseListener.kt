package workoutdetails

import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment
import dialogs.ResultDialogFragment

/** The cancel dialog of the series screen: the option picked (0 to 2) is the reason 1 to 3. */
class CancelExerciseListener(private val fragment: WorkoutDetailsFragment) : ResultDialogFragment.OptionClickListener {
    override fun onOptionClick(option: Int) {
        fragment.pagerAdapter?.show()
        fragment.viewModel.cancelExercise(fragment.args.exercise, option + 1)
    }
}
