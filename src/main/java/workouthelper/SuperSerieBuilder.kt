/*
 * Every edit finds rows by their order field rather than by identity, so lookups rely on each
 * row's order matching its index, and ordered() restores that after rows are added or removed.
 * Edits inside a super-series first fetch the list's current copy through superSerie(), rebuild
 * its exercises (renumbered from 0 where exercises are added or removed), and swap it back in with
 * replace(). Bank exercises become rows through fromBank, and all state changes go through
 * updateExerciseState.
 */
package workouthelper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

/**
 * Edits a workout's rows: blocks, exercises and super-series. Every call returns a new list, with
 * each row's order set to its place, and leaves the given list as it was.
 */
class SuperSerieBuilder {

    /**
     * Rows whose order already equals their index are kept as the same object, and only shifted
     * rows are copied. For example, deleting order 1 from [0,1,2] leaves [0,2], and the second row
     * becomes order 1.
     */
    private fun List<WorkoutItem>.ordered(): List<WorkoutItem> =
        mapIndexed { index, item -> if (item.order == index) item else item.withOrder(index) }

    /**
     * A row that is neither a block nor a super-series is cast to an exercise, so any other
     * WorkoutItem kind throws ClassCastException.
     */
    private fun WorkoutItem.withOrder(order: Int): WorkoutItem = when (this) {
        is WorkoutBlockItem -> copy(order = order)
        is WorkoutSuperSerieItem -> copy(order = order)
        else -> (this as WorkoutExerciseItem).copy(order = order)
    }

    /** [item]'s place takes [with]; an item past the end (a new one) goes at the end. */
    private fun List<WorkoutItem>.replace(item: WorkoutItem, with: List<WorkoutItem>): List<WorkoutItem> =
        if (none { it.order == item.order }) (this + with).ordered()
        else flatMap { if (it.order == item.order) with else listOf(it) }.ordered()

    /**
     * Starts edits from the list's own copy rather than the possibly stale argument. It throws
     * NoSuchElementException when no row has that order, and ClassCastException when the row there
     * is not a super-series.
     */
    private fun List<WorkoutItem>.superSerie(superSerie: WorkoutSuperSerieItem): WorkoutSuperSerieItem =
        first { it.order == superSerie.order } as WorkoutSuperSerieItem

    /** A new exercise of the workout from one of the bank, with one series to do. */
    fun fromBank(exercise: ExerciseBankItem, type: WorkoutItemType = WorkoutItemType.EXERCISE) = WorkoutExerciseItem(
        idExercise = exercise.id,
        title = exercise.title,
        description = exercise.description,
        image = exercise.image.url,
        imageThumbnail = exercise.imageSecondary?.url ?: exercise.image.url,
        videoEmbedded = exercise.urlVideoEmbedded,
        typeWorkout = exercise.idTypeObjetive,
        idMuscleGroup = exercise.idGroupMuscle,
        muscleGroup = exercise.groupMuscle,
        muscleGroupSet = exercise.groupMuscleSet,
        series = arrayListOf(WorkoutSeries(numberSerie = 1)),
        type = type
    )

    /**
     * New exercises go after the current rows. For example, two added to three rows get orders 3
     * and 4.
     */
    fun addExercises(exercises: List<ExerciseBankItem>, currentList: List<WorkoutItem>): List<WorkoutItem> =
        (currentList + exercises.map { fromBank(it) }).ordered()

    /**
     * New exercises follow the super-series' current ones, typed EXERCISE_IN_SUPERSERIE and
     * renumbered from 0 inside it, while the super-series keeps its place.
     */
    fun addExercises(superSerie: WorkoutSuperSerieItem, exercises: List<ExerciseBankItem>, currentList: List<WorkoutItem>): List<WorkoutItem> {
        val target = currentList.superSerie(superSerie)
        return currentList.replace(target, listOf(target.copy(exercises = (target.exercises + exercises.map {
            fromBank(it, WorkoutItemType.EXERCISE_IN_SUPERSERIE)
        }).renumbered())))
    }

    /** The new exercise takes the old one's place and its series, to be done again. */
    fun replaceExercise(exercise: WorkoutExerciseItem, newExercise: ExerciseBankItem, currentList: List<WorkoutItem>): List<WorkoutItem> =
        currentList.replace(exercise, listOf(replacing(exercise, newExercise)))

    /**
     * The inner exercise is matched by its order within the super-series. replacing keeps that
     * order, so no renumbering is needed.
     */
    fun replaceExercise(superSerie: WorkoutSuperSerieItem, exercise: WorkoutExerciseItem, newExercise: ExerciseBankItem, currentList: List<WorkoutItem>): List<WorkoutItem> {
        val target = currentList.superSerie(superSerie)
        return currentList.replace(target, listOf(target.copy(exercises = ArrayList(target.exercises.map {
            if (it.order == exercise.order) replacing(it, newExercise) else it
        }))))
    }

    /**
     * Keeps the old exercise's type and order. Each series keeps its other values, but loses its
     * ids and goes back to PENDING.
     */
    private fun replacing(exercise: WorkoutExerciseItem, newExercise: ExerciseBankItem) =
        fromBank(newExercise, exercise.type).copy(
            order = exercise.order,
            series = ArrayList(exercise.series.map { it.copy(id = null, idWorkoutExercise = null, state = StateExercise.PENDING) })
        )

    /** The row in [item]'s place becomes [item], e.g. a reordered super-series or an edited exercise. */
    fun replaceItem(item: WorkoutItem, currentList: List<WorkoutItem>): List<WorkoutItem> = currentList.replace(item, listOf(item))

    /**
     * position is the row's order, and the rest close up. For example, deleting 0 from three rows
     * turns the old 1 and 2 into 0 and 1.
     */
    fun deleteItem(position: Int, currentList: List<WorkoutItem>): List<WorkoutItem> =
        currentList.filterNot { it.order == position }.ordered()

    /**
     * Rows match only by order, so any row whose order equals one of items' orders goes, whatever
     * its kind.
     */
    fun deleteItems(items: List<WorkoutItem>, currentList: List<WorkoutItem>): List<WorkoutItem> =
        currentList.filterNot { item -> items.any { it.order == item.order } }.ordered()

    /**
     * The super-series stays in place even when this empties it, and its remaining exercises are
     * renumbered from 0.
     */
    fun deleteExercise(superSerie: WorkoutSuperSerieItem, exercise: WorkoutExerciseItem, currentList: List<WorkoutItem>): List<WorkoutItem> {
        val target = currentList.superSerie(superSerie)
        return currentList.replace(target, listOf(target.copy(exercises = target.exercises.filterNot { it.order == exercise.order }.renumbered())))
    }

    /** A new block at the end of the workout. */
    fun createBlock(name: String, currentList: List<WorkoutItem>): List<WorkoutItem> =
        (currentList + WorkoutBlockItem(name = name)).ordered()

    /**
     * Orders are left as they are. When no row has that order, the rows come back unchanged.
     */
    fun updateItemName(position: Int, currentList: List<WorkoutItem>, name: String): List<WorkoutItem> =
        currentList.map { if (it.order == position) it.renamed(name) else it }

    /**
     * An exercise takes the name as its title.
     */
    private fun WorkoutItem.renamed(name: String): WorkoutItem = when (this) {
        is WorkoutBlockItem -> copy(name = name)
        is WorkoutSuperSerieItem -> copy(name = name)
        else -> (this as WorkoutExerciseItem).copy(title = name)
    }

    /** Groups the exercises among [items] into a super-series named [name], where the first of them stood. */
    fun createSuperSerie(name: String, items: List<WorkoutItem>, currentList: List<WorkoutItem>): List<WorkoutItem> {
        // Only exercise rows are taken, in the list's order rather than items' order. Blocks and
        // super-series among items are ignored.
        val exercises = currentList.filter { item -> item is WorkoutExerciseItem && items.any { it.order == item.order } }
            .map { (it as WorkoutExerciseItem).copy(type = WorkoutItemType.EXERCISE_IN_SUPERSERIE) }
        // With no exercise chosen, the same list object comes back.
        if (exercises.isEmpty()) return currentList
        // The round count is the largest series count among the grouped exercises, at least 1. For
        // example, exercises with 3 and 5 series give 5 rounds.
        val superSerie = WorkoutSuperSerieItem(
            name = name,
            numberOfSeries = exercises.maxOf { it.series.size }.coerceAtLeast(1),
            exercises = exercises.renumbered()
        )
        // The super-series takes the first chosen row's place, the other chosen rows drop out, and
        // ordered closes the gaps. For example, grouping 1 and 3 of rows 0 to 4 gives [0,
        // super-series, 2, 4], numbered 0 to 3.
        val first = exercises.first().order
        return currentList.flatMap { item ->
            when {
                item.order == first -> listOf(superSerie)
                exercises.any { it.order == item.order } -> emptyList()
                else -> listOf(item)
            }
        }.ordered()
    }

    /** Breaks a super-series up into its exercises, in its place. */
    fun undoSuperSerie(superSerie: WorkoutSuperSerieItem, currentList: List<WorkoutItem>): List<WorkoutItem> =
        currentList.replace(superSerie, currentList.superSerie(superSerie).exercises.map {
            // The exercises get back the plain type and lose their super-series id. replace then
            // gives them list orders from the super-series' place onward.
            it.copy(type = WorkoutItemType.EXERCISE, idWorkoutSuperSerie = null)
        })

    /**
     * superSerieIndex is the super-series' order and rounds becomes its numberOfSeries. No row is
     * reordered, and a null name is stored as given.
     */
    fun editSuperSerie(superSerieIndex: Int, name: String?, rounds: Int, restTime: Int, workoutItems: List<WorkoutItem>): List<WorkoutItem> =
        workoutItems.map {
            if (it is WorkoutSuperSerieItem && it.order == superSerieIndex) it.copy(name = name, numberOfSeries = rounds, restTime = restTime) else it
        }

    /** Puts the edited [exerciseItem] back in its place in the super-series [newSerie]. */
    fun updateExerciseToSuperSerie(newSerie: WorkoutSuperSerieItem, exerciseItem: WorkoutExerciseItem, currentList: List<WorkoutItem>): List<WorkoutItem> {
        // The edited exercise replaces the inner one with the same order, and the super-series'
        // other exercises stay as they are.
        val target = currentList.superSerie(newSerie)
        return currentList.replace(target, listOf(target.copy(exercises = ArrayList(target.exercises.map {
            if (it.order == exerciseItem.order) exerciseItem else it
        }))))
    }

    /** The exercise (alone or in a super-series) and its series take [newState]; a cancel keeps its reason. */
    fun updateExerciseState(
        exercise: WorkoutExerciseItem,
        newState: StateExercise,
        cancellationReason: CancellationReasonExercise?
    ): WorkoutExerciseItem = exercise.copy(
        state = newState,
        cancellationReason = if (newState == StateExercise.CANCELED) cancellationReason else null,
        series = ArrayList(exercise.series.map { it.copy(state = newState) })
    )

    /**
     * Chosen rows are matched by order. A super-series changes all its exercises, blocks stay as
     * they were, and orders are not touched.
     */
    fun updateExercisesState(
        currentList: List<WorkoutItem>,
        items: List<WorkoutItem>,
        newState: StateExercise,
        cancellationReason: CancellationReasonExercise?
    ): List<WorkoutItem> = currentList.map { item ->
        if (items.none { it.order == item.order }) item
        else when (item) {
            is WorkoutExerciseItem -> updateExerciseState(item, newState, cancellationReason)
            is WorkoutSuperSerieItem -> item.copy(exercises = ArrayList(item.exercises.map { updateExerciseState(it, newState, cancellationReason) }))
            else -> item
        }
    }

    /**
     * returnToNormalState sets PENDING instead of newState, for example to undo a cancel, and the
     * reason is then dropped because the state is not CANCELED.
     */
    fun updateAllSuperSerieState(
        superSerieToUpdate: WorkoutSuperSerieItem,
        newState: StateExercise,
        returnToNormalState: Boolean,
        currentList: List<WorkoutItem>,
        cancellationReason: CancellationReasonExercise?
    ): List<WorkoutItem> = updateExercisesState(
        currentList, listOf(superSerieToUpdate), if (returnToNormalState) StateExercise.PENDING else newState, cancellationReason
    )

    /**
     * Same as updateAllSuperSerieState, but for a single exercise inside the super-series.
     */
    fun updateSuperSerieExerciseState(
        superSerie: WorkoutSuperSerieItem,
        exerciseToUpdate: WorkoutExerciseItem,
        newState: StateExercise,
        returnToNormalState: Boolean,
        currentList: List<WorkoutItem>,
        cancellationReason: CancellationReasonExercise?
    ): List<WorkoutItem> {
        val state = if (returnToNormalState) StateExercise.PENDING else newState
        // The exercise is read from the list's copy so its series are current. It throws
        // NoSuchElementException when no inner exercise has that order.
        val exercise = currentList.superSerie(superSerie).exercises.first { it.order == exerciseToUpdate.order }
        return updateExerciseToSuperSerie(superSerie, updateExerciseState(exercise, state, cancellationReason), currentList)
    }

    /** Whether every exercise of the workout has been done or cancelled. */
    fun isValid(currentList: List<WorkoutItem>): Boolean = exercises(currentList).all { it.state != StateExercise.PENDING }

    /**
     * Blocks add nothing, and super-series add their exercises in their inner order. With no
     * exercises, isValid gives true.
     */
    fun exercises(currentList: List<WorkoutItem>): List<WorkoutExerciseItem> = currentList.flatMap {
        when (it) {
            is WorkoutExerciseItem -> listOf(it)
            is WorkoutSuperSerieItem -> it.exercises
            else -> emptyList()
        }
    }

    /** The rows as the server's session request takes them. */
    fun mapToSaveRequest(workoutItems: List<WorkoutItem>): JsonObject = JsonObject().apply {
        // Builds details in the same shape as the first saveWorkout of WorkoutRepository, one
        // toWorkoutBlockDetail per row.
        add("details", Gson().toJsonTree(workoutItems.map { it.toWorkoutBlockDetail() }))
    }

    /**
     * Sets inner orders 0, 1, 2 and so on by place, and returns an ArrayList as the super-series'
     * exercises.
     */
    private fun List<WorkoutExerciseItem>.renumbered() = ArrayList(mapIndexed { index, item -> item.copy(order = index) })
}
