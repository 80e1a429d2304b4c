package com.zalnerix.diet.ui.activities

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.diet.adapter.IntakeMenuListener
import base.BaseActivity
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import dietadapters.DietAdapter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import repository.DietRepository
import theme.AppTheme

/**
 * The day's diet: its name and its intakes (a tap on one shows its menu, where a validate button
 * marks it eaten). Opened with the diet that the opener loaded ("dietDay"); a member with no
 * diet is told so.
 */
class DietActivity : BaseActivity(), IntakeMenuListener {

    private val dietRepository: DietRepository by inject()
    private val theme: AppTheme by inject()
    private val selectedIntakes = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diet)
        findViewById<RecyclerView>(R.id.rv_intakes).layoutManager = LinearLayoutManager(this)
        show(DietActivityArgs.fromBundle(intent.extras).dietDay)
    }

    private fun show(diet: DietTodayData?) {
        val hasDiet = diet != null && diet.codeError == null
        findViewById<TextView>(R.id.tv_diet_name).text =
            if (hasDiet) diet?.name else getString(R.string.txt_not_diet)
        findViewById<TextView>(R.id.tv_diet_message).text =
            if (hasDiet) "" else getString(R.string.txt_contract_diet_message)
        findViewById<RecyclerView>(R.id.rv_intakes).adapter = DietAdapter(
            diet?.intakes.orEmpty(), true, this, selectedIntakes,
            theme.customColor.argb(), getColor(R.color.text_gray_1)
        )
    }

    /** The server marks the intake validated and answers with the day's diet, shown again. */
    override fun onMarkClick(mealIndex: Int) {
        lifecycleScope.launch {
            try {
                show(dietRepository.validateIntake(mealIndex))
            } catch (e: Exception) {
                Toast.makeText(this@DietActivity, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
