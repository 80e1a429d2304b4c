package training.listeners

import actions.WorkoutDetailsActions
import callbacks.ActionsCallback
import callbacks.ExerciseListener

/**
 * What the rows of an exercise's series tell their screen: its actions, the footer's execution
 * and observation, and a series' edited fields.
 */
interface WorkoutDetailsListener : WorkoutDetailsActions, ExerciseListener, ActionsCallback
