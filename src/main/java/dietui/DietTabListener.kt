package dietui

import com.google.android.material.tabs.TabLayout
import com.zalnerix.diet.ui.fragments.DietFragment

/** The diet's tabs: a training day's diet or a rest day's. */
class DietTabListener(private val fragment: DietFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = fragment.selectDiet(tab.position)

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
