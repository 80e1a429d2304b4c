/*
 * Inflates an empty placeholder layout through its view binding and returns its root as the
 * fragment's view, adding no behaviour of its own.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import bindings.FragmentBlankBinding

class TrainingBlankFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentBlankBinding.inflate(layoutInflater).root
    }
}
