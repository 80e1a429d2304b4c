/*
 * Shows a fixed list of 20 percentages, from 5 to 100 in steps of 5, and gives the row equal to
 * selectedPercent a gray rounded background. onPercentClick stores the new value and rebinds every
 * row, which moves the highlight.
 */
package app.training

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.easyfitmx.R
import viewbindings.SimpleItemBinding
import listeners.MultiClickListener

class PercentAdapter(var selectedPercent: Int) : RecyclerView.Adapter<PercentViewHolder>(), PercentViewHolder.PercentClickListener {

    override fun getItemCount(): Int {
        // Fixed at 20 rows; with the step in onBindViewHolder this covers exactly 5 to 100.
        return 20
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PercentViewHolder {
        val binding = SimpleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PercentViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: PercentViewHolder, position: Int) {
        // Position 0 maps to 5 and position 19 to 100; a selectedPercent outside these multiples
        // of 5, such as the picker's default 0, highlights no row.
        val percentToBind = (position + 1) * 5
        val percent = percentToBind
        val selectedPercent = selectedPercent
        with(holder.binding) {
            simpleTextviewItem.text =
                holder.itemView.context.getString(R.string.txt_percentage_label_android, percent.toString())
            // Each bind sets a new MultiClickListener that carries this row's percent, the number
            // 5 and the holder.
            constraintSimpleSelector.setOnClickListener(MultiClickListener(percent, 5, holder))
            // Both branches set a background, so a recycled row never keeps a highlight from its
            // earlier position.
            if (percent == selectedPercent) {
                constraintSimpleSelector.background = ContextCompat.getDrawable(
                        constraintSimpleSelector.context,
                        R.drawable.corner_all_rounded_background_gray
                )
            } else {
                constraintSimpleSelector.setBackgroundColor(
                        ContextCompat.getColor(
                                constraintSimpleSelector.context,
                                R.color.white
                        )
                )
            }
        }
    }

    override fun onPercentClick(percent: Int) {
        this.selectedPercent = percent
        // All rows are rebound so that the previous selection also loses its gray background.
        notifyDataSetChanged()
    }
}
