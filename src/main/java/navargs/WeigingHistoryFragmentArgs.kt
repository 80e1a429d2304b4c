package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The weighing history's title, as the health test's host gives it. */
data class WeigingHistoryFragmentArgs(val title: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WeigingHistoryFragmentArgs =
            WeigingHistoryFragmentArgs(bundle.getString("title").orEmpty())
    }
}
