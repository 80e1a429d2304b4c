/*
 * Handles a pick in SportSelectorDialog. The chosen index must be valid for executions; the picked
 * Execution's name goes into tvExecution, its id goes to the listener, and then the dialog closes.
 */
package workout.viewholders

import com.zalnerix.common.entities.api.training.workout.Execution

import callbacks.ExerciseListener

import dialogs.SportSelectorDialog

class ExecutionSelectionListener(
   val executions: Array<Execution>,
   val holder: WorkoutConstants,
   val listener: ExerciseListener,
   val dialog: SportSelectorDialog
) : SportSelectorDialog.SelectionListener {
   override fun onItemSelected(selectedItem: Int) {
      val selected = executions[selectedItem]
      holder.binding.tvExecution.text = selected.name
      listener.onExecutionSelected(selected.id)
      dialog.dismiss()
   }
}
