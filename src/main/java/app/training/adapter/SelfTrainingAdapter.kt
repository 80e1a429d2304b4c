/*
 * Builds the self-training list in code, with two view types chosen by position. Position 0 is a
 * title in the primary colour. Every later position is a horizontal list whose nested adapter
 * shows one objective's templates. The outer adapter only picks and binds views; template taps
 * travel through the nested adapter to the fragment passed as listener.
 */
package app.training.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.selftraining.Objective
import com.zalnerix.common.entities.api.selftraining.Template
import com.zalnerix.common.entities.uimodel.selftraining.SelfTrainingModel
import com.zalnerix.training.selftraining.fragment.SelfTrainingFragment

/**
 * The self-training screen: a title row, then one row per objective with its templates, which
 * tell [listener] the template tapped.
 */
class SelfTrainingAdapter(
    private val context: Context,
    model: SelfTrainingModel,
    fragmentManager: FragmentManager,
    private val listener: SelfTrainingFragment,
    private val primaryColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The model's list is copied into a new ArrayList at construction, so later changes to the
     * model's list do not reach these rows.
     */
    @JvmField val items = ArrayList<Pair<Objective, List<Template>>>(model.templatesByObjective)

    /** Set once the rows were replaced after the first showing. */
    @JvmField var hasSessions = false

    /**
     * There is one row per objective plus the title row, so position p > 0 shows items[p - 1]; for
     * example, with 2 objectives the count is 3.
     */
    override fun getItemCount() = items.size + 1

    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 0) {
            TextView(context).apply {
                setText(R.string.txt_routine)
                setTextColor(primaryColor)
            }
        } else {
            // Each nested list scrolls sideways; its adapter is set at bind time, not here.
            RecyclerView(context).apply { layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) }
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 0 is the fixed title and needs no binding. Other rows get a new nested adapter
        // on every bind, so a recycled row always shows the objective of its current position.
        if (position > 0) {
            (holder.itemView as RecyclerView).adapter = SelfTrainingTemplateAdapter2(context, listener, items[position - 1])
        }
    }
}
