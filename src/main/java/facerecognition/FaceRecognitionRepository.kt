package facerecognition

import android.content.Context

/** The face-ID prompt's answer, kept on the device: 2 once the member asked not to see it again. */
class FaceRecognitionRepository(context: Context) {

    val localDataSource = LocalDataSource(context.getSharedPreferences("FACE_RECOGNITION", Context.MODE_PRIVATE))

    class LocalDataSource(private val preferences: android.content.SharedPreferences) {
        fun getPromptNotAsked(): Int = preferences.getInt("promptNotAsked", 0)

        fun setPromptNotAsked(value: Int) = preferences.edit().putInt("promptNotAsked", value).apply()
    }
}
