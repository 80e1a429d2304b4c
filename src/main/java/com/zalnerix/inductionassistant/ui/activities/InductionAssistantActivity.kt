package com.zalnerix.inductionassistant.ui.activities

import android.os.Bundle
import base.BaseActivity
import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment

/** The induction assistant: the member's induction tasks ("inductionConfigData" says where it was opened from). */
class InductionAssistantActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, InductionAssistantListFragment()).commit()
        }
    }
}
