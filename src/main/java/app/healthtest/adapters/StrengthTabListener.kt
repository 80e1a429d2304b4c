package app.healthtest.adapters

import com.google.android.material.tabs.TabLayout

/**
 * Only onTabSelected acts: it passes the tab's text to the header's tabs. A null tab is ignored.
 */
class StrengthTabListener(val adapter: StrengthAdapter): TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) { }
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { adapter.headerData.tabs.setCurrentTab(it.text.toString()) }
    }
    override fun onTabReselected(tab: TabLayout.Tab?) { }
}
