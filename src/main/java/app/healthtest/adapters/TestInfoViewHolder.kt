/*
 * Holds the simple table binding whose date, arrow and table FitQuestAdapter fills.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import tablebinding.ItemSimpleTableTestInfoBinding

class TestInfoViewHolder(public val binding: ItemSimpleTableTestInfoBinding) : RecyclerView.ViewHolder(binding.root)
