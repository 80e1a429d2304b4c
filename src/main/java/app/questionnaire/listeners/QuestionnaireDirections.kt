/*
 * Navigation action that puts the picked questionnaire into a new Bundle as a Parcelable under the
 * key questionnaire, which the destination must read back with that key.
 */
package app.questionnaire.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem

/** From the list of questionnaires to [questionnaire]. */
class QuestionnaireDirections(private val questionnaire: StateQuestionnaireItem) : NavDirections {
    override val actionId: Int = R.id.action_to_questionnaire_fragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("questionnaire", questionnaire) }
}
