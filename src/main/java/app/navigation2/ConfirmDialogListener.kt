/*
 * Wraps either self-training fragment's assignRoutine as a dialog confirm listener, so one
 * listener type serves both screens.
 */
package app.navigation2

import com.zalnerix.training.selftraining.fragment.SelfTrainingExerciseDetailsFragment
import com.zalnerix.training.selftraining.fragment.SelfTrainingSessionListFragment
import dialogs.ResultDialogFragment

/** The "assign this routine" question's button: the screen assigns the routine. */
class ConfirmDialogListener private constructor(private val assign: () -> Unit) : ResultDialogFragment.ConfirmClickListener {

    /**
     * The bound reference keeps this fragment, which the listener calls for as long as the dialog
     * holds it.
     */
    constructor(fragment: SelfTrainingSessionListFragment) : this(fragment::assignRoutine)

    constructor(fragment: SelfTrainingExerciseDetailsFragment) : this(fragment::assignRoutine)

    override fun onConfirm() = assign()
}
