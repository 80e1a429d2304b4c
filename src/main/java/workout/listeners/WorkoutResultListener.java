/*
 * Serves two roles from one object. As an OkHttp EventListener.Factory, it hands out the stored
 * listener for each call. As an ActivityResultCallback, it handles a screen's result, with the
 * handler picked by position. Position 0 reads a super serie from CreateWorkoutActivity's result
 * and adds it through the create view model. Any other position reads a selected exercise and
 * either replaces it inside the activity's selected super serie or adds it to the
 * SeeWorkoutActivity's workout. The stored listener's type must match the role and position used.
 */
package workout.listeners;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.workout.activities.CreateWorkoutActivity;
import com.zalnerix.workout.activities.SeeWorkoutActivity;

import app.workout.coroutines.AddExerciseJob2;
import app.workout.coroutines.AddSuperSerieJob;
import app.workout.coroutines.CreateWorkoutSessionViewModel;
import app.workout.coroutines.ReplaceExerciseJob;
import app.workout.coroutines.SeeWorkoutViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutResultListener implements ActivityResultCallback, EventListener.Factory {
    /**
     * Holds whatever object the active role needs: an EventListener, a CreateWorkoutActivity or a
     * SeeWorkoutActivity.
     */
    public final Object listener;
    public final int position;

    public WorkoutResultListener(int position, Object listener) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final EventListener create(Call call) {
        // asFactory returns a factory that gives back the same listener for every call, so all
        // calls share one EventListener instance.
        return Util.asFactory((EventListener) listener).create(call);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // position picks which result handler this callback stands for
        switch (position) {
            case 0:
                onCreateWorkoutResult((ActivityResult) obj);
                break;
            // Every position other than 0 is treated as the see-workout handler.
            default:
                onSeeWorkoutResult((ActivityResult) obj);
                break;
        }
    }

    private void onCreateWorkoutResult(ActivityResult activityResult) {
        final CreateWorkoutActivity this$0 = (CreateWorkoutActivity) listener;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            final WorkoutSuperSerieItem listItem = activityResult.getData() != null ?
                (WorkoutSuperSerieItem) activityResult.getData().getParcelableExtra("SUPER_SERIE_ORDERED") : null;
            // A cancelled result or a missing SUPER_SERIE_ORDERED extra adds nothing.
            if (listItem != null) {
                final CreateWorkoutSessionViewModel viewModel = this$0.getCreateViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddSuperSerieJob(viewModel, listItem, null));
            }
        }
    }

    private void onSeeWorkoutResult(ActivityResult activityResult) {
        final SeeWorkoutActivity this$0 = (SeeWorkoutActivity) listener;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            final WorkoutExerciseItem selectedExercise = activityResult.getData() != null ?
                (WorkoutExerciseItem) activityResult.getData().getParcelableExtra("EXERCISE_SELECTED_KEY") : null;
            if (selectedExercise != null) {

                // Replace exercise

                final WorkoutSuperSerieItem selectedSuperSerie = this$0.selectedSuperSerie;
                if (selectedSuperSerie != null) {
                    final SeeWorkoutViewModel viewModel = this$0.getViewModels();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReplaceExerciseJob(viewModel, selectedSuperSerie, selectedExercise, null));
                }

                // This negates the test above, so exactly one of the replace and add jobs runs for
                // a given result.
                final boolean isReplaceExercise = selectedSuperSerie != null;
                if (!isReplaceExercise) {
                    final SeeWorkoutViewModel viewModel = this$0.getViewModels();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddExerciseJob2(viewModel, selectedExercise, null));
                }
            }
        }
        // Runs whatever the result code, so a cancelled screen also clears the selection, unlike
        // the multi-exercise result handler.
        this$0.selectedExercise = null;
        this$0.selectedSuperSerie = null;
    }
}
