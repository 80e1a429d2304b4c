package app.healthtest.adapters

import com.google.android.material.tabs.TabLayout

/**
 * Only b acts: it passes the tab's b text to tabSelector. A null tab is ignored.
 */
class StrengthTabListener(val adapter: StrengthAdapter): TabLayout.d_2 {
    override fun a() { }
    override fun b(tab: TabLayout.f_2?) {
        tab?.let { adapter.headerData.tabSelector.select(it.b.toString()) }
    }
    override fun c() { }
}
