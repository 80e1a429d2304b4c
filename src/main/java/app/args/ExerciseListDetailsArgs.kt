/*
 * Reads a calendar session's navigation arguments back from a Bundle. It uses the same keys that
 * CalendarSessionDetailsAction writes: session, urlImage and urlImageBackground.
 */
package app.args

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.Session

/** The arguments of a calendar session's exercises, as CalendarSessionDetailsAction puts them. */
class ExerciseListDetailsArgs(
    val session: Session,
    val urlImage: String?,
    val urlImageBackground: String?
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ExerciseListDetailsArgs {
            // Sets the class loader before reading so the Serializable session can be rebuilt. If
            // session is missing, the non-null cast throws.
            bundle.setClassLoader(ExerciseListDetailsArgs::class.java.classLoader)
            return ExerciseListDetailsArgs(
                bundle.getSerializable("session") as Session,
                bundle.getString("urlImage"),
                bundle.getString("urlImageBackground")
            )
        }
    }
}
