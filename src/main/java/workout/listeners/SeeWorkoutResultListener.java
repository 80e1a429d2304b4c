/*
 * Receives the result of the screen that picks exercises for a SeeWorkoutActivity and turns it
 * into one view-model coroutine. On RESULT_OK with a list under ADD_EXERCISES_KEY, the activity's
 * selectedSuperSerie and selectedExercise decide the action. If both are set, the selected
 * exercise is replaced inside the super serie. If only the super serie is set, every new exercise
 * is added to it. If only the exercise is set, it is replaced, and if neither is set, the
 * exercises are added to the workout. Both selections are cleared afterwards.
 */
package workout.listeners;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.workout.activities.SeeWorkoutActivity;

import app.workout.coroutines.AddExerciseContinuation;
import app.workout.coroutines.AddExercisesToSuperSerieCoroutine;
import app.workout.coroutines.ReplaceExerciseCoroutine;
import app.workout.coroutines.ReplaceExerciseInSuperSerieJob;
import app.workout.coroutines.SeeWorkoutViewModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

public final class SeeWorkoutResultListener implements ActivityResultCallback {
    /**
     * Expected to be the SeeWorkoutActivity that owns the selections; any other type fails at the
     * cast.
     */
    public final Object listener;

    public SeeWorkoutResultListener(Object listener) {
        this.listener = listener;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The callback is raw, so the result arrives as Object and is cast to ActivityResult.
        onAddExercisesResult((ActivityResult) obj);
    }

    private void onAddExercisesResult(ActivityResult activityResult) {
        final SeeWorkoutActivity this$0 = ((SeeWorkoutActivity) listener);
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            final ArrayList newExercises = activityResult.getData() != null ? activityResult.getData().getParcelableArrayListExtra("ADD_EXERCISES_KEY") : null;
            // A cancelled screen or a missing extra changes nothing and leaves both selections as
            // they were.
            if (newExercises != null) {
                final WorkoutSuperSerieItem selectedSuperSerie = this$0.selectedSuperSerie;
                if (selectedSuperSerie != null) {

                    // Replace exercise in super serie
                    final WorkoutExerciseItem selectedExercise = this$0.selectedExercise;
                    if (selectedExercise != null) {
                        final SeeWorkoutViewModel viewModel = this$0.getViewModels();
                        // Replacement uses only the first picked item; an empty list throws
                        // NoSuchElementException here.
                        final Object first = CollectionsKt.first(newExercises);
                        Intrinsics.checkNotNullExpressionValue(first, "newExercises.first()");
                        final ExerciseBankItem replacingExercise = (ExerciseBankItem) first;
                        // Launched in viewModelScope, so the job is cancelled when the view model
                        // is cleared, not when the activity goes away.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReplaceExerciseInSuperSerieJob(viewModel, selectedSuperSerie, selectedExercise, replacingExercise, null));
                    } else {
                        // Add Exercises to super serie
                        final SeeWorkoutViewModel viewModel = this$0.getViewModels();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddExercisesToSuperSerieCoroutine(viewModel, selectedSuperSerie, newExercises, null));
                    }

                } else {
                    // Add or replace exercise

                    // Replace exercise
                    final WorkoutExerciseItem selectedExercise = this$0.selectedExercise;
                    if (selectedExercise != null) {
                        final SeeWorkoutViewModel viewModel = this$0.getViewModels();
                        final Object first = CollectionsKt.first(newExercises);
                        Intrinsics.checkNotNullExpressionValue(first, "newExercises.first()");
                        final ExerciseBankItem replacingExercise = (ExerciseBankItem) first;
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReplaceExerciseCoroutine(viewModel, selectedExercise, replacingExercise, null));
                    } else {
                        // Add Exercise
                        final SeeWorkoutViewModel viewModel = this$0.getViewModels();
                        // Unlike the replace paths, the add job receives the whole list.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddExerciseContinuation(viewModel, newExercises, null));
                    }
                }
                // Clearing after the launch is fine because each job already holds the values it
                // was given; the next result then starts with no selection.
                this$0.selectedExercise = null;
                this$0.selectedSuperSerie = null;
            }
        }
    }
}
