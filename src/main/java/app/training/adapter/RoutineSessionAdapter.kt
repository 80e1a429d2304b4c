/*
 * Shows a routine as a header row followed by one card per session in workoutSession.sessions. The
 * header wires the toolbar back button, sets the routine title, and loads the objective background
 * image and description. Each card shows its session number and a round icon. Tapping a card
 * passes that session's list index to ExerciseActions.
 */
package app.training.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import workoutbinding.WorkoutCardBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.ui.ToolbarComponent
import databinding.ExerciseRowBinding
import app.workout.viewholder.CardViewHolder
import app.workout.viewholder.LinearViewHolder
import routinescreen.RoutineSessionFragment
import trainingcallbacks.ExerciseActions

class RoutineSessionAdapter(
    private val workoutSession: RoutineSession,
    actions: RoutineSessionFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField val actions: ExerciseActions = actions

    /**
     * The extra row is the header, so a routine with no sessions shows only the header.
     */
    override fun getItemCount() = workoutSession.sessions.size + 1

    override fun getItemViewType(position: Int) = when (position) {
        0 -> 0 // header
        else -> 1 // session card
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LinearViewHolder -> holder.run {
                (binding.includedLayout as ToolbarComponent).toolbarBinding.ivBack
                    .setOnClickListener { actions.goBack() }
                (binding.txtTitle as TextView).text =
                    (binding.container as LinearLayout).context.getString(R.string.txt_routine)
                val imageGoalBackground = workoutSession.imageGoalBackground
                val imageView = binding.ivBackground
                val urlImageGoalBackground = workoutSession.urlImageGoalBackground
                // The local imageGoalBackground is tried first. If it fails,
                // urlImageGoalBackground is loaded instead, and the disk cache keeps both the
                // source and the transformed result.
                Glide.with(imageView).load(imageGoalBackground)
                    .error(Glide.with(imageView).load(urlImageGoalBackground))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView)
                binding.txtSessionDescription.text = workoutSession.objetiveDescription
            }

            is CardViewHolder -> holder.run {
                // Position minus 1 skips the header; the cast throws if an element is not a
                // Session.
                val session = workoutSession.sessions[position - 1] as Session
                (binding.txtSession as TextView).text = itemView.context
                    .getString(R.string.txt_sessions_enumerator, session.numberSession)
                val sessionImage = binding.ivSession as ImageView
                val context = (binding.cardSession as CardView).context
                sessionImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_round))
                // Passes the list index (position - 1), not session.numberSession, so the receiver
                // must index sessions itself.
                itemView.setOnClickListener { actions.goToRoutineSession(position - 1) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val headerBinding = ExerciseRowBinding.inflateRoutineHeader(inflater, parent)
                LinearViewHolder(headerBinding)
            }

            else -> {
                val bodyBinding = WorkoutCardBinding.inflate(inflater, parent)
                CardViewHolder(bodyBinding)
            }
        }
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
