package context;

/** The exercise being trained when the presenter's update (app/callbacks invoke kind 0) runs. */
public final class ExerciseTrainingContext {

    public int count;
}
