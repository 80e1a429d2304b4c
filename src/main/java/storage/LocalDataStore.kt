package storage

import android.content.Context

/** The workout data kept on the device for the workout data repository. */
class LocalDataStore(val context: Context)
