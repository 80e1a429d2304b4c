/*
 * Holds the Vo2ItemBinding that Vo2TestAdapter fills for each reading row.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import hk.Vo2ItemBinding

internal class Vo2ItemViewHolder(internal val binding: Vo2ItemBinding) :
    RecyclerView.ViewHolder(binding.root)
