package app.training

/**
 * Callback contract with one method that receives a picked percent.
 */
interface PercentPickListener {
    fun onPercentPicked(percent: Int)
}
