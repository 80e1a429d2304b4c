/*
 * Supplies a fragment whose whole view is the root of the blank layout, inflated with the
 * fragment's own layout inflater and not attached to the container.
 */
package com.zalnerix.training.trainingsession.fragment.workoutdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import bindings.FragmentBlankBinding

class WorkoutDetailsBlankFragment : Fragment() {

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = FragmentBlankBinding.inflate(layoutInflater)
        return view.root
    }


}
