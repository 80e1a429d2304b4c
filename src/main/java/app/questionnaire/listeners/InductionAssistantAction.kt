/*
 * Navigation action to the induction assistant that puts its configuration into a new Bundle,
 * serialized under the key inductionConfigData, which the destination must read back with that
 * same key.
 */
package app.questionnaire.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData

/** From the induction form to the assistant, with its configuration. */
data class InductionAssistantAction(val inductionConfigData: InductionAssistantConfigData) : NavDirections {
    override val actionId: Int = R.id.action_inductionFragment_to_inductionAssistant

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("inductionConfigData", inductionConfigData) }
}
