package app.training

import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport

/** What a list of classes, sports or exercises to log, add or replace tells its screen. */
interface ExerciseAction {
    fun onCloseClicked()

    /** A row was switched on or off. */
    fun onSelectionChanged()

    fun onActivitySelected(activity: Activity?)

    fun onSportSelected(sport: Sport?)

    fun onSubFilterSelected(position: Int, subFilterId: Int, filterActivityName: String?)

    fun onObjectiveFilterSelected(exercisesObjectiveFilterItem: ExercisesObjectiveFilterItem?)
}
