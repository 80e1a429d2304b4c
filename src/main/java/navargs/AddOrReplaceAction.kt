package navargs

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData

/** Opens the add or replace screens: [mode] 0 adds an exercise to the session, 1 replaces one. */
class AddOrReplaceAction(
    val mode: Int,
    val basicData: AddOrReplaceBasicData
) : NavDirections {
    override val actionId: Int = R.id.action_to_add_or_replace_activity
    override val arguments: Bundle = Bundle().apply {
        putInt("mode", mode)
        putSerializable("basicData", basicData)
    }
}
