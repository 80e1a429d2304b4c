package app.diet.viewmodel

import com.zalnerix.common.entities.uimodel.diary.DietTodayData

/** What a load of today's diet reports: the diet, that it is loading, or that it failed. */
sealed class DietResult {
    data class Success(val data: DietTodayData) : DietResult()
    object Loading : DietResult()
    object Error : DietResult()
}
