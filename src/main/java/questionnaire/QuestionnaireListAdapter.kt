/*
 * Builds each row in code as a vertical LinearLayout with two TextViews, a larger one for the name
 * and one for the status. Each bind fills them from the StateQuestionnaireItem at that position.
 * The status reads pending while completedOn is null, and otherwise shows the score out of the
 * maximum. Each bind also sets a new MultiClickListener with the position, kind 1 and this
 * adapter.
 */
package questionnaire

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem
import listeners.MultiClickListener

/**
 * The member's questionnaires: each row its name and whether it is done (with its score). A row's
 * click, which opens the questionnaire with [navController], is kind 1 of [MultiClickListener].
 */
class QuestionnaireListAdapter(
    @JvmField val listQuestionnaires: ArrayList<StateQuestionnaireItem>,
    @JvmField val navController: NavController
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = listQuestionnaires.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 32, 48, 32)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Child order matters: onBindViewHolder reads the name view at index 0 and the status
            // view at index 1.
            addView(TextView(parent.context).apply { textSize = 18f })
            addView(TextView(parent.context))
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listQuestionnaires[position]
        val row = holder.itemView as LinearLayout
        val context = row.context
        (row.getChildAt(0) as TextView).text = item.name
        (row.getChildAt(1) as TextView).text = if (item.completedOn == null) {
            context.getString(R.string.txt_questionnaire_pending)
        } else {
            // toInt drops any fractional part, so a score of 7.9 out of 10.0 shows as 7 and 10.
            context.getString(R.string.txt_questionnaire_done, item.score.toInt(), item.maxScore.toInt())
        }
        row.setOnClickListener(MultiClickListener(position, 1, this))
    }
}
