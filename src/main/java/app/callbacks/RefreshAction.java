/*
 * Refreshes the WorkoutPresenter given to invoke and then hides its loading indicator. Kind 0
 * refreshes sessions and every other kind refreshes exercises, and the constructor keeps only
 * kind.
 */
package app.callbacks;

import events.CallbackList.ActionCallback;

import sources.SourceEvent;

public final class RefreshAction implements ActionCallback {

    public final int kind;

    public RefreshAction(int kind, WorkoutPresenter.PresenterAction action, SourceEvent event) {
        this.kind = kind;
    }

   @Override
   public final void invoke(Object t) {
        switch (kind) {
            case 0:
                // Refresh runs before hideLoading, so the loading indicator stays visible until
                // the refresh call returns.
                WorkoutPresenter workoutPresenter = (WorkoutPresenter) t;
                workoutPresenter.refreshSessions();
                workoutPresenter.hideLoading();
                break;
            default:
                WorkoutPresenter workoutPresenter2 = (WorkoutPresenter) t;
                workoutPresenter2.refreshExercises();
                workoutPresenter2.hideLoading();
                break;
        }
    }
}
