/*
 * Holds a row's inflated language-item binding so the adapter can reach its views when binding;
 * its view type is 0.
 */
package ui.language

import androidx.recyclerview.widget.RecyclerView

import fo.ItemChangeLanguageBinding

class LanguageViewHolder(val itemBinding : ItemChangeLanguageBinding):RecyclerView.ViewHolder(itemBinding.root){
   companion object {
      val viewType = 0
   }
}
