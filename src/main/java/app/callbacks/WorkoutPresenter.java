package app.callbacks;

/**
 * A training screen's presenter as the dispatcher's invoke kinds, RefreshAction and DismissAction
 * drive it. Nothing in the first commit creates one yet.
 */
public interface WorkoutPresenter {

    /** The action a presenter's callback was made for. */
    interface PresenterAction { }

    void beginUpdate();

    void endUpdate();

    void onStart();

    void onStop();

    void onDestroy();

    void dismiss();

    void refreshSessions();

    void refreshExercises();

    void hideLoading();
}
