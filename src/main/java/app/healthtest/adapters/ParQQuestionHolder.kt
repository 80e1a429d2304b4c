/*
 * Holds an ItemParqQuestionBinding and uses its rootLayout as the item view.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import healthbindings.ItemParqQuestionBinding

class ParQQuestionHolder(val binding: ItemParqQuestionBinding) :
    RecyclerView.ViewHolder(binding.rootLayout) {

}
