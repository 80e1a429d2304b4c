package workouthelper

/** The workout preferences as the repositories read them. */
class WorkoutPrefsStore(val prefsHelper: WorkoutPrefsHelper)
