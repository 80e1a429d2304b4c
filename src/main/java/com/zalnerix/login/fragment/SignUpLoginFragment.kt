/*
 * Hosts the sign-up and login screens under a tab layout. It picks a logo from string resource
 * flags and embeds SignUpFragment or LoginFragment according to selectedTab. While the view
 * exists, a broadcast receiver finishes the hosting activity when a home-navigation action
 * arrives. The receiver is registered at the end of onViewCreated and unregistered in
 * onDestroyView.
 */
package com.zalnerix.login.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import bindings.SignUpLoginBinding
import com.proyecto.easyfitmx.R
import config.AgeBounds
import org.koin.android.ext.android.getKoin
import screens.LoginFragment
import screens.SignUpFragment
import screens.TabSelectedListener

/**
 * A simple [Fragment] subclass.
 */
class SignUpLoginFragment : Fragment() {

    /**
     * AgeBounds comes from Koin on first use and provides the primary color used for the binding.
     */
    private val configLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<AgeBounds>(AgeBounds::class, null, null) }
    /**
     * Public tab index read in onViewCreated. 0 shows SignUpFragment and any other value shows
     * LoginFragment, so 1 gives LoginFragment.
     */
    var selectedTab = 0
    private fun getConfig() = configLazy.value

    lateinit var binding: SignUpLoginBinding

    private val navToHomeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any other action, or a null intent, is ignored.
            if (intent?.action == "com.example.app.NAV_TO_HOME") {
                activity?.finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_sing_up_login, container, false, null
        ) as SignUpLoginBinding
        binding.setPrimaryColor(getConfig().primaryColor())
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with the registration at the end of onViewCreated, so each created view registers
        // the receiver once and unregisters it once.
        activity?.unregisterReceiver(navToHomeReceiver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Navigation.findNavController(view)

        // toBoolean is true only for "true", ignoring case; the first flag that is true wins.
        if (getString(R.string.app_zalnerix).toBoolean()) {
            binding.brandLogo.setImageResource(R.drawable.ic_icono_zalnerix)
            binding.appLogo.visibility = android.view.View.GONE
            binding.brandLogo.visibility = android.view.View.VISIBLE
        } else if(getString(R.string.custom_resource).toBoolean()){
            binding.brandLogo.setImageResource(R.drawable.ic_custom_resource)
            binding.appLogo.visibility = android.view.View.GONE
            binding.brandLogo.visibility = android.view.View.VISIBLE
        } else {
            // The default case only sets the app logo and leaves both visibilities as the layout
            // defines them.
            binding.appLogo.setImageResource(R.drawable.ic_launcher)
        }

        // The tab is selected before the listener is added, so this initial selection is not
        // reported to TabSelectedListener.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(selectedTab), true)
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(this))

        // replace swaps out any child fragment already in initViewPager, so recreating the view
        // does not stack a second screen.
        childFragmentManager.beginTransaction().apply {
            replace(
                R.id.initViewPager,
                if (selectedTab == 0) SignUpFragment() else LoginFragment()
            )
            commit()
        }

        activity?.registerReceiver(navToHomeReceiver, IntentFilter("com.example.app.NAV_TO_HOME"))
    }
}
