package com.zalnerix.externalactivities.ui.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import base.BaseActivity
import com.zalnerix.inductionassistant.ui.fragments.InductionBookingDetailFragment

/** The member's bookings of activities outside the timetable, to see or cancel as "bookingAction" says. */
class NavExternalActivities : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val list = InductionBookingDetailFragment().apply {
                arguments = bundleOf("bookingAction" to intent.getSerializableExtra("bookingAction"))
            }
            supportFragmentManager.beginTransaction().add(android.R.id.content, list).commit()
        }
    }
}
