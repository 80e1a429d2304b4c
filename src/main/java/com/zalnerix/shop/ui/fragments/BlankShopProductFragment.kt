/*
 * Shows an empty product placeholder: it inflates its binding and returns the root view, and it
 * keeps no state or binding reference.
 */
package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import viewbinding.FragmentBlankShopProductBinding

class BlankShopProductFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // The view is inflated with the fragment's own layoutInflater and without the container,
        // so it is not attached to a parent here.
        val binding: FragmentBlankShopProductBinding = FragmentBlankShopProductBinding.inflate(layoutInflater)
        return binding.root

    }


}
