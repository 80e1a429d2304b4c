package screens

import com.google.android.material.tabs.TabLayout
import com.proyecto.easyfitmx.R
import com.zalnerix.login.fragment.SignUpLoginFragment

/**
 * Stores the picked tab on the fragment and shows its page: 0 is sign-up, any other log-in.
 */
class TabSelectedListener(private val fragment: SignUpLoginFragment) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is ignored and no state changes.
        if (tab != null) {
            fragment.selectedTab = tab.position
            fragment.childFragmentManager.beginTransaction()
                .replace(
                    R.id.initViewPager,
                    if (tab.position == 0) SignUpFragment() else LoginFragment()
                )
                .commit()
        }
    }

    /**
     * Unselecting and reselecting a tab need no action.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
