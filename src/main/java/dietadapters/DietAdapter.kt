package dietadapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.diet.adapter.IntakeMenuListener
import app.diet.adapter.IntakeMenuViewHolder
import com.zalnerix.common.entities.api.diet.Intake
import databinding.ItemIntakeMenuBinding

/**
 * The day's intakes, each with its name; the menu of an intake in [selectedIntakes] shows below
 * it, and a tap on the name shows or hides it. The validate button is offered only on the diet
 * of today ([isToday]).
 */
class DietAdapter(
    private val intakes: List<Intake>,
    private val isToday: Boolean,
    private val listener: IntakeMenuListener,
    private val selectedIntakes: MutableList<Int>,
    private val primaryColor: Int,
    private val secondaryColor: Int
) : RecyclerView.Adapter<IntakeMenuViewHolder>() {

    override fun getItemCount(): Int = intakes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntakeMenuViewHolder =
        IntakeMenuViewHolder(ItemIntakeMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewType, primaryColor)

    /** Each position gets a holder of its own, which keeps its meal index. */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: IntakeMenuViewHolder, position: Int) {
        val intake = intakes[position]
        holder.binding.tvIntakeName.text = intake.name
        holder.binding.tvIntakeName.setTextColor(secondaryColor)
        holder.binding.tvIntakeName.setOnClickListener {
            if (!selectedIntakes.remove(position)) selectedIntakes.add(position)
            notifyItemChanged(position)
        }
        if (position in selectedIntakes) {
            holder.bind(holder.binding.llIntakeMenu, intake, isToday, listener)
        } else {
            holder.binding.llIntakeMenu.removeAllViews()
        }
    }
}
