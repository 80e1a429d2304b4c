package workouthelper

import com.google.gson.Gson
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.toWorkoutData
import storage.SharedPrefsStore

/** Keeps the workout session in progress on the device, so that it can be taken up again. */
class WorkoutSaveableManager(val storageHelper: SharedPrefsStore) {

    fun saveInfo(workout: WorkoutUiData) {
        storageHelper.sharedPreferences.edit()
            .putString(storageHelper.workoutDataKey, Gson().toJson(workout.toWorkoutData())).apply()
    }

    /** The stored session, or null when there is none. */
    fun getInfo(): WorkoutUiData? = storageHelper.sharedPreferences.getString(storageHelper.workoutDataKey, null)
        ?.let { Gson().fromJson(it, WorkoutDataDto::class.java).toWorkoutUiData() }

    fun eraseAllData() {
        storageHelper.sharedPreferences.edit().remove(storageHelper.workoutDataKey).apply()
    }

    /** The session has been kept on the server: the device's copy goes. */
    fun onDestroy() = eraseAllData()
}
