package com.zalnerix.questionnaires.ui.activities

import android.os.Bundle
import base.BaseActivity
import com.proyecto.easyfitmx.R

/** The member's questionnaires: the list, then the questionnaire picked (questionnaire_graph). */
class QuestionnairesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_questionnaires)
    }
}
