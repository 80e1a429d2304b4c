/*
 * Calls dismiss on the WorkoutPresenter given to invoke, and the constructor keeps none of its
 * arguments.
 */
package app.callbacks;

import events.CallbackList.ActionCallback;

public final class DismissAction implements ActionCallback {

    public DismissAction(WorkoutPresenter.PresenterAction action, boolean isBackPressed, int kind) { }

    @Override
    public final void invoke(Object t) {
        ((WorkoutPresenter) t).dismiss();
    }
}
