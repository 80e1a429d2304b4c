package events;

/** The callbacks that the workout presenter's screens hand one another. */
public final class CallbackList {

    private CallbackList() { }

    /** A callback that is handed the presenter (or other object) it acts on. */
    public interface ActionCallback {
        void invoke(Object t);
    }
}
