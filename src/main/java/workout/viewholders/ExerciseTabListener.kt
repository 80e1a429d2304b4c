package workout.viewholders

import android.view.View

import com.google.android.material.tabs.TabLayout

class ExerciseTabListener(
   val holder: ExerciseViewHolder
) : TabLayout.OnTabSelectedListener {

   override fun onTabUnselected(tab: TabLayout.Tab?) {}

   /**
    * A position of 0 shows the first tab's layout and any other value shows the second. A null tab
    * changes nothing.
    */
   override fun onTabSelected(tab: TabLayout.Tab?) {
      tab?.let {
         when (it.position) {
            0 -> {
               holder.binding.lySecondTab.visibility = View.GONE
               holder.binding.lyFirstTab.visibility = View.VISIBLE
            }
            else -> {
               holder.binding.lyFirstTab.visibility = View.GONE
               holder.binding.lySecondTab.visibility = View.VISIBLE
            }
         }
      }
   }

   override fun onTabReselected(tab: TabLayout.Tab?) {}
}
