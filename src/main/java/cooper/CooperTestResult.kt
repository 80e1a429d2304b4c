package cooper

import charts.ChartData
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestData

/** The member's Cooper tests and their chart. */
data class CooperTestResult(
    val testData: CooperTestData,
    val chartData: ChartData?
)
