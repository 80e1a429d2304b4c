/*
 * Renders a poll as rows: the header first, the send and skip buttons last, and one row per
 * question between them. Picked answers go into a map keyed by question id. A broadcast limited to
 * this app's package then makes the receiver recount them. Nothing here registers the receiver, so
 * its owner must register it before sending can ever be enabled.
 */
package app.poll.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer
import com.zalnerix.common.entities.api.polls.ResultPollData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A custom poll: its title, one row per question with its answers, and the send, skip and close
 * buttons, which run [pollAnswerAction]. Each answer picked is kept in [answers] and announced with
 * the CHECK_POLL broadcast; [receiver] then tells whether every question has one ([isCompleted]),
 * which enables sending.
 */
class ResultPollAdapter(
    private val pollData: ResultPollData,
    private val pollAnswerAction: CustomPollAction,
    private val backgroundColor: Int,
    private val topColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keyed by question id, so a new pick for the same question replaces the old one and the size
     * counts answered questions.
     */
    val answers = LinkedHashMap<Int, QuestionAndAnswer>()
    val isCompleted = AtomicBoolean(false)
    /**
     * The send button from the last bind of the buttons row, which the receiver enables or
     * disables; null until that row is bound.
     */
    private var sendButton: Button? = null

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // For example, 3 answered of 3 questions completes the poll; with no questions it is
            // complete at 0 of 0.
            isCompleted.set(answers.size == pollData.pollDataItem.questions.size)
            sendButton?.isEnabled = isCompleted.get()
        }
    }

    private val questions get() = pollData.pollDataItem.questions

    /**
     * With 3 questions the count is 5: the header at 0, questions at 1 to 3 and the buttons at 4.
     */
    override fun getItemCount() = questions.size + 2

    override fun getItemViewType(position: Int) = when (position) {
        0 -> 0
        itemCount - 1 -> 2
        else -> 1
    }

    /**
     * All three row types share one empty layout that onBindViewHolder fills.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 24, 48, 24)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(layout) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val layout = holder.itemView as LinearLayout
        val context = layout.context
        // A recycled row still holds the views of its earlier bind, so they are cleared first.
        layout.removeAllViews()
        when (getItemViewType(position)) {
            0 -> {
                layout.setBackgroundColor(topColor)
                layout.addView(Button(context, null, android.R.attr.borderlessButtonStyle).apply {
                    text = context.getString(R.string.txt_close)
                    setOnClickListener { pollAnswerAction.onAction(PollActionType.ClickCloseDialog) }
                })
                layout.addView(TextView(context).apply {
                    text = pollData.pollDataItem.title
                    textSize = 20f
                    setTypeface(typeface, Typeface.BOLD)
                })
            }
            1 -> {
                // Minus one for the header row at position 0.
                val question = questions[position - 1]
                layout.addView(TextView(context).apply { text = question.question })
                val group = RadioGroup(context)
                question.answers.forEach { answer ->
                    group.addView(RadioButton(context).apply {
                        text = answer.answer
                        // Restores the pick when a question row is bound again after scrolling.
                        isChecked = answers[question.idQuestion]?.answerId == answer.idAnswer
                        setOnClickListener {
                            // Replaces any earlier answer to this question; the broadcast then has
                            // the receiver re-check completion.
                            answers[question.idQuestion] = QuestionAndAnswer("", answer.idAnswer, question.idQuestion)
                            context.sendBroadcast(Intent(CHECK_POLL).setPackage(context.packageName))
                        }
                    })
                }
                layout.addView(group)
            }
            else -> {
                sendButton = Button(context).apply {
                    text = context.getString(R.string.btn_txt_send)
                    backgroundTintList = ColorStateList.valueOf(backgroundColor)
                    // Starts from the last computed state, since the receiver reaches only the
                    // button it holds when it runs.
                    isEnabled = isCompleted.get()
                    setOnClickListener { pollAnswerAction.onAction(PollActionType.SendPoll) }
                }
                layout.addView(sendButton)
                layout.addView(Button(context, null, android.R.attr.borderlessButtonStyle).apply {
                    text = context.getString(R.string.btn_txt_omit_feedback)
                    setOnClickListener { pollAnswerAction.onAction(PollActionType.ClickSkip) }
                })
            }
        }
    }

    private companion object {
        const val CHECK_POLL = "com.Zaltalin.TgApp.CHECK_POLL"
    }
}
