package com.zalnerix.training.trainingsession.activity

import android.os.Bundle
import base.BaseActivity
import com.proyecto.easyfitmx.R

/**
 * The member's training: hosts the training graph, which starts on the routine's sessions. The
 * diary's training and resume-training cards open it.
 */
class TrainingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_training)
    }
}
