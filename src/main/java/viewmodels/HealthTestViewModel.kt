package viewmodels

import analytics.Analytics
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import charts.ChartData
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestData
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestData
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import common.AppLiveData
import cooper.CooperTestResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repositories.HealthTestRepository
import settings.SettingsRepository
import strengthdata.StrengthTestData
import utils.DateFormatter

/**
 * A health test's results from the centre's server, with the chart of their values (oldest
 * first); a strength test shows one exercise at a time. Also the tests the member has results of.
 */
class HealthTestViewModel(
    private val context: Context,
    private val repository: HealthTestRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /** The centre's look: its brand colour. */
    class AppSettings(val brandColor: Color)

    val appSettings = AppSettings(Color(settingsRepository.colors.primaryColor()))

    /** The test's results (with their chart) once loaded; null when they could not be. */
    val results = AppLiveData<Any?>()

    private var strength: StrengthTestData? = null

    /** The health tests the member has results of, once asked for (none when they could not be had). */
    val tests = MutableStateFlow<List<HealthTestArguments>?>(null)

    fun loadTests() {
        viewModelScope.launch {
            tests.value = try {
                repository.getTests()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Analytics.logException(e, null)
                emptyList()
            }
        }
    }

    /** Whether the test's explanation shows at the foot of its screen: until the member gets it. */
    val showTestInfo = AppLiveData<Boolean>()

    private val testInfoSeen = context.getSharedPreferences("HEALTH_TESTS", Context.MODE_PRIVATE)

    fun loadTestInfo(type: ProfileTabCustomizationType) {
        showTestInfo.value = !testInfoSeen.getBoolean(type.name, false)
    }

    /** The member got the explanation of [type]: it shows no more. */
    fun hideTestInfo(type: ProfileTabCustomizationType) {
        testInfoSeen.edit().putBoolean(type.name, true).apply()
    }

    fun usesImperialUnits(): Boolean = settingsRepository.getRegionalConfiguration().measurementSystem == "imperial"

    fun load(type: ProfileTabCustomizationType) {
        viewModelScope.launch {
            results.value = try {
                when (val data = repository.getResults(type)) {
                    is CooperTestData -> CooperTestResult(data, chart(data.tests.map { it.date to it.meters }))
                    is StrengthTestData -> {
                        strength = data
                        exercise(data, data.tabs?.firstOrNull())
                    }
                    else -> data
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Analytics.logException(e, null)
                null
            }
        }
    }

    /** The chart of a Rockport, VO2 or flexibility test's values. */
    fun chartOf(data: Any): ChartData? = when (data) {
        is RockportTestData -> chart(data.tests.map { it.date to it.vo2max })
        is V02TestData -> chart(data.map { it.date to it.vo2 })
        is FlexibilityTestData -> chart(data.tests.map { it.date to it.centimeters })
        else -> null
    }

    /** Shows the strength tests of the exercise [name]. */
    fun selectExercise(name: String) {
        strength?.let { results.value = exercise(it, name) }
    }

    private fun exercise(data: StrengthTestData, name: String?): StrengthTestData {
        val items = data.items.orEmpty().filter { it.exercise == name }
        return data.copy(
            items = items,
            chartData = chart(items.map { it.dateTest to it.weight }),
            selectedTab = data.tabs.orEmpty().indexOf(name).coerceAtLeast(0)
        )
    }

    /** The values newest first, as the server gives them, charted oldest first; none without values. */
    private fun chart(values: List<Pair<String, Double>>): ChartData? = values.reversed().takeIf { it.isNotEmpty() }?.let { points ->
        ChartData(points.map { it.second.toFloat() }, points.map { DateFormatter.formatDate(context, it.first) }, "")
    }
}
