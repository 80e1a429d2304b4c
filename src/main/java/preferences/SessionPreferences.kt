package preferences

import android.content.Context
import android.content.SharedPreferences

/** Where the training sessions list keeps the day it last showed the routine's progress. */
class SessionPreferences(context: Context) {
    @JvmField
    val preferences: SharedPreferences =
        context.getSharedPreferences("TRAINING_SESSIONS", Context.MODE_PRIVATE)

    /** The day, as yyyy-MM-dd, the progress was last shown. */
    @JvmField
    val lastDateKey = "lastProgressDate"
}
