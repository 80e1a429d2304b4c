/*
 * Shows the fragment_blank layout and nothing else, inflating it against the container without
 * attaching it, because the fragment manager attaches the returned view.
 */
package com.zalnerix.healthtest.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.proyecto.easyfitmx.R

internal class HealthTestBlankFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_blank, container, false)
    }

}
