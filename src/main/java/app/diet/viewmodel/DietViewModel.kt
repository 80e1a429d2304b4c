package app.diet.viewmodel

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repository.DietRepository

/**
 * Today's diet for the centre tab's diet card: loads it once and reports each load to the
 * callback of the last [loadDiet].
 */
class DietViewModel(private val dietRepository: DietRepository) : ViewModel() {

    private var onResult: ((DietResult) -> Unit)? = null
    private var today: DietTodayData? = null
    private var job: Job? = null

    /**
     * Reports today's diet to [onResult]: at once when it is loaded already, else Loading and
     * then the answer.
     */
    fun loadDiet(onResult: (DietResult) -> Unit) {
        this.onResult = onResult
        refreshDiet(false)
    }

    /**
     * Asks the server for today's diet; without [force] a diet loaded already is reported
     * instead.
     */
    fun refreshDiet(force: Boolean) {
        val loaded = today
        if (!force && loaded != null) {
            onResult?.invoke(DietResult.Success(loaded))
            return
        }
        job?.cancel()
        onResult?.invoke(DietResult.Loading)
        job = viewModelScope.launch {
            val result = try {
                DietResult.Success(dietRepository.getDietToday().also { today = it })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Analytics.logException(e, null)
                DietResult.Error
            }
            onResult?.invoke(result)
        }
    }

    /** Stops the load in progress; no result reaches the screen until the next [loadDiet]. */
    fun dismissDietStatus() {
        job?.cancel()
        onResult = null
    }
}
