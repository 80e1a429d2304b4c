package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.proyecto.easyfitmx.databinding.FragmentNavShopBinding

/**
 * Hosts only its inflated layout and holds no state or arguments.
 */
class NavShopFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding stays local, so no reference outlives the view.
        val binding = FragmentNavShopBinding.inflate(layoutInflater)
        return binding.getRoot()
    }


    
}
