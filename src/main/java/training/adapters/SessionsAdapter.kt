package training.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutResume
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutSession
import listeners.ExerciseActions
import listeners.MultiClickListener

/**
 * The routine's sessions, one row each: its number, week and day, and whether it is done, the
 * current one or still to come. A tap is kind 4 of [MultiClickListener], which counts a header row
 * that this list does not have: it is handed the position after the row's.
 */
class SessionsAdapter(
    @JvmField val sessions: List<MemberWorkoutSession>,
    @JvmField val currentSessionIndex: Int,
    @JvmField val listener: ExerciseActions
) : RecyclerView.Adapter<SessionsAdapter.SessionViewHolder>() {

    /**
     * The sessions of the routine [resume] shown on [date] (app/callbacks onChanged kind 6); the
     * current one is the member's next session (numberSessionGlobal, counted from 1).
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") resume: MemberWorkoutResume,
        sessions: List<MemberWorkoutSession>,
        listener: ExerciseActions,
        @Suppress("UNUSED_PARAMETER") date: String
    ) : this(sessions, (sessions.firstOrNull()?.numberSessionGlobal ?: 1) - 1, listener)

    class SessionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_session_title)
        val subtitle: TextView = view.findViewById(R.id.tv_session_subtitle)
        val state: TextView = view.findViewById(R.id.tv_session_state)
    }

    override fun getItemCount(): Int = sessions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionViewHolder =
        SessionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_training_session, parent, false))

    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) {
        val session = sessions[position]
        val context = holder.itemView.context
        holder.title.text = context.getString(R.string.txt_sessions_enumerator, session.numberSession)
        holder.subtitle.text = context.getString(
            R.string.txt_session_week_day, session.numberSessionWeek, session.numberSessionDay
        )
        holder.state.setText(
            when {
                session.sessionState == 1 -> R.string.txt_session_done
                position == currentSessionIndex -> R.string.txt_session_current
                else -> R.string.txt_session_pending
            }
        )
        holder.itemView.setOnClickListener(MultiClickListener(position + 1, this))
    }
}
