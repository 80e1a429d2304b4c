/*
 * Routes clicks from several views through one View.OnClickListener. The position given at
 * construction chooses the behaviour, and the stored listener is cast to the owner type that
 * behaviour expects. Positions 0 to 3 forward, in order, to an edit item's change callback, the
 * fragment's activity back handling, an actions callback and a loading view's button callback. Any
 * other position calls onExerciseClicked. If a position is paired with an object of the wrong
 * type, the first click fails with ClassCastException.
 */
package brarovia.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import actions.ExerciseActions;
import app.training.addreplace.LoadingView;
import callbacks.ActionsCallback;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseDetailFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Owner of the handler, with its type set by position; it is kept as Object so one class can
     * serve all five cases.
     */
    public final Object listener;
    public final int position;

    public ActionClickListener(int position, Object listener) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // position picks which click handler this listener stands for; listener is its owner
        switch (position) {
            case 0:
                final EditParameterItem this$0 = ((EditParameterItem) listener);
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                final ActionsCallback onChangeListener = this$0.getOnChangeListener();
                // With no change listener set, the click is dropped.
                if (onChangeListener != null) {
                    onChangeListener.onEditParameterClicked();
                }
                break;
            case 1:
                final Fragment fragment = (AddOrReplaceExerciseDetailFragment) listener;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final ComponentActivity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached, so a late click does
                // nothing.
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            case 2:
                final ActionsCallback actions = (ActionsCallback) listener;
                Intrinsics.checkNotNullParameter(actions, "$actions");
                actions.onActionClicked();
                break;
            case 3:
                final LoadingView loadingView = (LoadingView) listener;
                Intrinsics.checkNotNullParameter(loadingView, "this$0");
                loadingView.callback.onButtonClicked();
                break;
            default:
                final ExerciseActions exerciseActions = (ExerciseActions) listener;
                Intrinsics.checkNotNullParameter(exerciseActions, "$actions");
                exerciseActions.onExerciseClicked();
                break;
        }
    }
}
