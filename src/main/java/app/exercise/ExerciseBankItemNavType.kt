package app.exercise

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import com.google.gson.Gson
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

/** A bank's exercise as a route argument: the route carries its JSON, the destination reads the exercise. */
object ExerciseBankItemNavType : NavType<ExerciseBankItem>(false) {
    override fun get(bundle: Bundle, key: String): ExerciseBankItem? =
        BundleCompat.getParcelable(bundle, key, ExerciseBankItem::class.java)

    override fun parseValue(value: String): ExerciseBankItem = Gson().fromJson(value, ExerciseBankItem::class.java)

    override fun put(bundle: Bundle, key: String, value: ExerciseBankItem) = bundle.putParcelable(key, value)
}
