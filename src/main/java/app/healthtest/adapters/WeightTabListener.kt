/*
 * Relays tab picks in the weight header to the adapter: the picked tab's position becomes
 * selectedTab and the header data's current tab, while unselect and reselect do nothing.
 */
package app.healthtest.adapters

import com.google.android.material.tabs.TabLayout

internal class WeightTabListener(private val adapter: WeightHistoryAdapter) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            val pos = tab.position
            adapter.selectedTab = pos
            adapter.headerTestData.tabs.setCurrentTab(pos)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
