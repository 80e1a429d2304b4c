package strengthdata

import charts.ChartData

/**
 * The member's strength (1RM) tests of one exercise, the newest first, the exercises tested
 * (the tabs, the shown one at [selectedTab]) and the chart of the tests' weights.
 */
data class StrengthTestData(
    val items: List<StrengthTestItem>?,
    val tabs: List<String>?,
    val chartData: ChartData? = null,
    val selectedTab: Int = 0
)

/** One test: the exercise, when, the weight lifted (kg) and the repetitions, and its table of loads. */
data class StrengthTestItem(
    val exercise: String,
    val dateTest: String,
    val weight: Double,
    val repetitions: Int,
    val strengthRepetitions: List<StrengthRepetition>
)

/** A row of the loads table: the percentage of 1RM, its weight, the repetitions and their weight. */
data class StrengthRepetition(
    val progress: Int,
    val weightRM: Int,
    val repetition: Int,
    val weightRepetition: Int
)
