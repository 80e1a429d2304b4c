package app.workout.action

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

/**
 * Ítem sobre el cual se construye el menú de acciones: un bloque, una
 * superserie, un ejercicio, un ejercicio dentro de una superserie o una serie.
 *
 * La ausencia de ítem se expresa con [EmptyItem].
 */
open class WorkoutItemMenu {

    /**
     * The class is open, not sealed, so a when over these subtypes needs an else branch.
     */
    class BlockItem(val block: WorkoutBlockItem) : WorkoutItemMenu()

    class SuperSerieItem(val superSerie: WorkoutSuperSerieItem) : WorkoutItemMenu()

    class ExerciseItem(val exercise: WorkoutExerciseItem) : WorkoutItemMenu()

    /**
     * Ejercicio individual que vive bajo una superserie.
     */
    class ExerciseInSuperSerie(
        val exercise: WorkoutExerciseItem,
        val superSerie: WorkoutSuperSerieItem,
    ) : WorkoutItemMenu()

    class SeriesItem(val serie: WorkoutSeries) : WorkoutItemMenu()

    /**
     * Recibe el ejercicio pero no lo conserva.
     */
    class ExerciseHeader(exercise: WorkoutExerciseItem) : WorkoutItemMenu()

    /**
     * Recibe el ejercicio pero no lo conserva.
     */
    class ExerciseSummary(exercise: WorkoutExerciseItem) : WorkoutItemMenu()

    /**
     * SerieItem and SeriesItem both wrap WorkoutSeries but are distinct types. A type check for
     * one never matches the other.
     */
    class SerieItem(val serie: WorkoutSeries) : WorkoutItemMenu()

    /** No hay ítem sobre el cual construir el menú. */
    object EmptyItem : WorkoutItemMenu()

    /**
     * singleExerciseOptions keeps every entry and only disables them when not editable.
     * blockOptions instead leaves out the actions whose flag is false. mapOf and associateWith
     * keep the listed order, so the menu order matches the source.
     */
    companion object {
        /**
         * Acciones para un ejercicio individual.
         *
         * - [ListAction.SHOW_DETAILS] — siempre habilitada.
         * - [ListAction.VALIDATE], [ListAction.CANCEL], [ListAction.REPLACE]
         *   y [ListAction.DELETE] — habilitadas según [isEditable].
         *
         * @return [Map] de [ListAction] a [Boolean] habilitado.
         */
        fun singleExerciseOptions(isEditable: Boolean): Map<ListAction, Boolean> = mapOf(
            ListAction.SHOW_DETAILS to true,
            ListAction.VALIDATE to isEditable,
            ListAction.CANCEL to isEditable,
            ListAction.REPLACE to isEditable,
            ListAction.DELETE to isEditable,
        )

        /**
         * Acciones devueltas (todas habilitadas):
         * - [ListAction.EDIT]
         * - [ListAction.ADD_EXERCISE]
         * - [ListAction.REORDER]
         * - [ListAction.VALIDATE]
         * - [ListAction.CANCEL]
         * - [ListAction.UNDO]
         * - [ListAction.DELETE]
         *
         * @return [Map] de [ListAction] a [Boolean] habilitado.
         */
        fun multipleExerciseOptions(): Map<ListAction, Boolean> = listOf(
            ListAction.EDIT,
            ListAction.ADD_EXERCISE,
            ListAction.REORDER,
            ListAction.VALIDATE,
            ListAction.CANCEL,
            ListAction.UNDO,
            ListAction.DELETE,
        ).associateWith { true }

        /**
         * Acciones para un bloque, todas habilitadas:
         * - [ListAction.ADD_EXERCISE] y [ListAction.CREATE_BLOCK] — siempre.
         * - [ListAction.CREATE_SUPER_SERIES], [ListAction.VALIDATE_MULTIPLE],
         *   [ListAction.CANCEL_MULTIPLE] y [ListAction.DELETE_MULTIPLE] — si [isMultiple].
         * - [ListAction.REORDER] — si [canReorder].
         * - [ListAction.ADD_TO_MY_WORKOUTS] — si [canAddToMyWorkouts].
         *
         * @return [Map] de [ListAction] a [Boolean] habilitado, en orden de inserción.
         */
        fun blockOptions(
            canAddToMyWorkouts: Boolean,
            isMultiple: Boolean,
            canReorder: Boolean,
        ): LinkedHashMap<ListAction, Boolean> = LinkedHashMap<ListAction, Boolean>().apply {
            // Insertion order becomes menu order. Example: isMultiple and canReorder true,
            // canAddToMyWorkouts false gives ADD_EXERCISE, CREATE_BLOCK, CREATE_SUPER_SERIES,
            // REORDER, then the three MULTIPLE actions, seven rows in all. With every flag false
            // only the first two remain.
            put(ListAction.ADD_EXERCISE, true)
            put(ListAction.CREATE_BLOCK, true)
            if (isMultiple) put(ListAction.CREATE_SUPER_SERIES, true)
            if (canReorder) put(ListAction.REORDER, true)
            // isMultiple is tested twice so REORDER falls between CREATE_SUPER_SERIES and the
            // MULTIPLE actions. Merging the two checks would move it.
            if (isMultiple) {
                put(ListAction.VALIDATE_MULTIPLE, true)
                put(ListAction.CANCEL_MULTIPLE, true)
                put(ListAction.DELETE_MULTIPLE, true)
            }
            // Added last, so when present it is always the final row.
            if (canAddToMyWorkouts) put(ListAction.ADD_TO_MY_WORKOUTS, true)
        }
    }
}
