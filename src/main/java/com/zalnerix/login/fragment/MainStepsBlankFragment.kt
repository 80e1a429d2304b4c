/*
 * Shows an empty frame: onCreateView inflates BlankFrameBinding into the container and returns its
 * root, with no state, listeners or view model.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import layouts.BlankFrameBinding

/**
 * A simple [Fragment] subclass.
 */
class MainStepsBlankFragment: Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = BlankFrameBinding.inflate(layoutInflater, container).root
}
