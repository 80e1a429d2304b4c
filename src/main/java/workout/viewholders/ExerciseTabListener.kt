package workout.viewholders

import android.view.View

import com.google.android.material.tabs.TabLayout

class ExerciseTabListener(
   val holder: ExerciseViewHolder
) : TabLayout.d_2 {

   override fun a() {}

   /**
    * A d of 0 shows the first tab's layout and any other value shows the second. A null tab
    * changes nothing.
    */
   override fun b(tab: TabLayout.f_2?) {
      tab?.let {
         when (it.d) {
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

   override fun c() {}
}
