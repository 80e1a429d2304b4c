/*
 * Routes a row click to one of several adapters, chosen by kind, using a row position fixed at
 * construction. Apart from kind 0, each case casts target to the adapter for its kind and checks
 * that it is non-null. Most cases then read the item at the position and pass it to the adapter's
 * delegate; the place-reservation case instead updates every place's state. A target of the wrong
 * class for its kind fails with ClassCastException at click time.
 */
package listeners;

import android.view.View;

import addreplace.AddOrReplaceSportsAdapter;
import app.training.adapter.SelfTrainingTemplateAdapter2;
import booking.PlaceReservationAdapter;
import com.zalnerix.common.entities.api.booking.PlaceReservationInfo;
import com.zalnerix.common.entities.api.booking.PlaceReservationState;
import com.zalnerix.common.entities.api.selftraining.Template;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.addreplace.Activity;
import com.zalnerix.common.entities.api.training.addreplace.Sport;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import training.adapters.ActivitiesAndSportsAdapter;
import training.adapters.WorkoutExerciseAdapter;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * kind picks the case: 1 place reservation, 2 add-or-replace sports, 3 templates, 4
     * activities, and any value other than 0 to 4 the workout exercises.
     */
    public final int kind;
    public final Object target;
    public final int position;

    public ItemClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        int position = this.position;
        Object target = this.target;
        // kind tells which owner the target is and what the click does
        switch (kind) {
            case 0:
                Objects.requireNonNull(target);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;

            case 1:
                PlaceReservationAdapter placeAdapter = (PlaceReservationAdapter) target;
                int placeInit = PlaceReservationAdapter.CLASS_INIT;
                Intrinsics.checkNotNullParameter(placeAdapter, "this$0");
                // When selection is disabled the click changes nothing. Example: states FREE,
                // YOUR_PLACE, OCCUPIED_PLACE and a click on index 0 give YOUR_PLACE, FREE,
                // OCCUPIED_PLACE; an occupied place never changes state.
                if (placeAdapter.selectionEnabled) {
                    ArrayList<PlaceReservationInfo> places = placeAdapter.places;
                    int size = places.size();
                    for (int index = 0; index < size; index++) {
                        if (index != position && places.get(index).getState() != PlaceReservationState.OCCUPIED_PLACE) {
                            places.get(index).setState(PlaceReservationState.FREE_PLACE);
                        } else if (index == position && places.get(index).getState() != PlaceReservationState.OCCUPIED_PLACE) {
                            places.get(index).setState(PlaceReservationState.YOUR_PLACE);
                        }
                    }
                    PlaceReservationAdapter.OnPlaceSelectedListener listener = placeAdapter.listener;
                    if (listener != null) {
                        listener.onPlaceSelected(places.get(position).getNumberPlace());
                    }
                    // Redraws every row, since any place's state may have changed.
                    placeAdapter.notifyDataSetChanged();
                    return;
                }
                return;

            case 2:
                AddOrReplaceSportsAdapter addReplaceAdapter = (AddOrReplaceSportsAdapter) target;
                Intrinsics.checkNotNullParameter(addReplaceAdapter, "this$0");
                // Row 1 maps to sports[0], so position must be at least 1 here.
                Object sportItem = addReplaceAdapter.elementsToAddOrReplace.getActivitiesAndSports().getSports().get(position - 1);
                Intrinsics.checkNotNullExpressionValue(sportItem, "elementsToAddOrReplace.a…orts.sports[position - 1]");
                addReplaceAdapter.delegate.onSportSelected((Sport) sportItem);
                return;

            case 3:
                SelfTrainingTemplateAdapter2 templateAdapter = (SelfTrainingTemplateAdapter2) target;
                Intrinsics.checkNotNullParameter(templateAdapter, "this$0");
                // Templates are indexed by position with no offset, unlike the sports and
                // exercises cases.
                Template template = templateAdapter.getTemplatesByObjective().getSecond().get(position);
                templateAdapter.getDelegate().onTemplateClicked(template);
                return;

            case 4:
                ActivitiesAndSportsAdapter activityAdapter = (ActivitiesAndSportsAdapter) target;
                int activityInit = ActivitiesAndSportsAdapter.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activityAdapter, "this$0");
                // Activities are also indexed directly by position.
                Object activityItem = activityAdapter.getActivitiesAndSportsCenter.getActivities().get(position);
                Intrinsics.checkNotNullExpressionValue(activityItem, "getActivitiesAndSportsCenter.activities[position]");
                activityAdapter.delegate.onActivitySelected((Activity) activityItem);
                return;

            default:
                // The default catches every kind not listed above, so an unexpected kind lands
                // here and needs a WorkoutExerciseAdapter target.
                WorkoutExerciseAdapter workoutAdapter = (WorkoutExerciseAdapter) target;
                Intrinsics.checkNotNullParameter(workoutAdapter, "this$0");
                // Like sports, exercises sit one row behind the adapter position.
                Object exerciseItem = workoutAdapter.getExercises().get(position - 1);
                Intrinsics.checkNotNullExpressionValue(exerciseItem, "listWorkout[position - 1]");
                workoutAdapter.getActions().openWorkoutDetails((Exercise) exerciseItem);
                return;
        }
    }
}
