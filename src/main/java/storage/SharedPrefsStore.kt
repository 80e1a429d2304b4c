package storage

import android.content.Context

/** The workout screens' own preferences on the device; [workoutDataKey] holds the session in progress. */
class SharedPrefsStore(context: Context) {
    val sharedPreferences = context.getSharedPreferences("WORKOUT_PREFERENCES", Context.MODE_PRIVATE)
    val workoutDataKey = "workoutData"
}
