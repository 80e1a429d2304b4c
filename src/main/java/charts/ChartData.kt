package charts

/**
 * The points of a test's chart: one value per measurement in time order, the label of each
 * (its date) and the unit of the values.
 */
data class ChartData(
    val values: List<Float>,
    val labels: List<String>,
    val unit: String
)
