/*
 * Orders ExerciseItem values by stringId, ascending, through compareValues.
 */
package app.workout.ui3

import java.util.Comparator

class MuscleNameComparator : Comparator<ExerciseItem> {

    override fun compare(first: ExerciseItem, second: ExerciseItem): Int {
        return compareValues(first.stringId, second.stringId)
    }
}
