package workouthelper

import storage.SharedPrefsStore

/** The workout screens' preferences, read through [storageHelper]. */
class WorkoutPrefsHelper(val storageHelper: SharedPrefsStore)
