/*
 * Shows a ParQ result as one mixed list in which questions holds a HeaderTestData at index 0 and
 * ParQ11Question entries after it. The adapter casts each element according to its position.
 * Position 0 becomes a header from HealthTestHeaderBinding, and every other position gets a
 * question row bound by hand from item_parq_question. Unlike the other test adapters, the header
 * lives inside the list, so the item count equals the list size and no index offset is applied.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.healthtest.ParQ11Question
import healthbindings.HealthTestHeaderBinding
import healthbindings.ItemParqQuestionBinding
import interfaces.HeaderTestData

class ParQAdapter(val questions: ArrayList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun getItemCount(): Int {
        // No header slot is added because the header is already element 0, so an empty list shows
        // nothing at all.
        return questions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Question rows are handled first; type 0 falls through to the header branch below.
        if (viewType != 0) {
            val view = inflater.inflate(R.layout.item_parq_question, parent, false)
            // Look up every question view; the id of the first missing one is reported
            var missingId = R.id.tv_parq_answer
            val tvParqAnswer = ViewBindings.findChildViewById<View>(view, R.id.tv_parq_answer) as TextView?
            if (tvParqAnswer != null) {
                missingId = R.id.tv_parq_question
                val tvParqQuestion = ViewBindings.findChildViewById<View>(view, R.id.tv_parq_question) as TextView?
                if (tvParqQuestion != null) {
                    missingId = R.id.tv_parq_question_number
                    val tvParqQuestionNumber = ViewBindings.findChildViewById<View>(view, R.id.tv_parq_question_number) as TextView?
                    if (tvParqQuestionNumber != null) {
                        // The root is cast to FrameLayout only after all three children are found,
                        // so a wrong root type shows as a ClassCastException, not as the
                        // missing-view message.
                        val layout = view as FrameLayout
                        val itemParQ = ItemParqQuestionBinding(
                            layout, tvParqAnswer, tvParqQuestion, tvParqQuestionNumber, 0
                        )
                        return ParQQuestionHolder(itemParQ)
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        } else {
            val header = HealthTestHeaderBinding.inflate(inflater, parent)
            return ParQHeaderHolder(header)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ParQHeaderHolder -> {
                // Assumes element 0 is a HeaderTestData; any other type throws a
                // ClassCastException.
                val headerData = questions[position] as HeaderTestData
                with(holder.binding) {
                    tvHealthTestTitle.text = headerData.title
                    headerAssistant.setOnClickLeftListener(HeaderLeftClickListener(headerData, 1))
                    headerAssistant.setOnClickRightListener(HeaderRightClickListener(headerData, 1))
                    if (headerData.noData) {
                        tvHealthTestNotData.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                val parQ11Question = questions[position] as ParQ11Question
                with((holder as ParQQuestionHolder).binding) {
                    // The position itself is the question number, which works because the header
                    // takes index 0, so position 1 shows as question 1.
                    tvParqQuestionNumber.text =
                        holder.itemView.context.getString(R.string.txt_parq_question_number_label,
                            (position))
                    tvParqQuestion.text = parQ11Question.question

                    // The Boolean answer picks the yes or no string, which is then placed into the
                    // answer label.
                    val answer = holder.itemView.context.getString(
                        if (parQ11Question.answer) R.string.btn_txt_yes else R.string.btn_txt_no
                    )
                    tvParqAnswer.text =
                        holder.itemView.context.getString(R.string.txt_parq_answer_label,
                            answer)
                }
            }
        }
    }
}
