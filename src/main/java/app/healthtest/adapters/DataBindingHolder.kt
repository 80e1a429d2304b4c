/*
 * Holds a Vo2ItemBinding and uses its root as the item view.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import hk.Vo2ItemBinding

class DataBindingHolder(val binding: Vo2ItemBinding) :
    RecyclerView.ViewHolder(binding.root)
