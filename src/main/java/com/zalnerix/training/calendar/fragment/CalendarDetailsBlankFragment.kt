/*
 * A stateless fragment that only inflates FragmentBlankBinding's root as its view, using its own
 * layoutInflater and ignoring the container parameter.
 */
package com.zalnerix.training.calendar.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import bindings.FragmentBlankBinding

class CalendarDetailsBlankFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return FragmentBlankBinding.inflate(
            layoutInflater,
            null
        ).root
    }
}
