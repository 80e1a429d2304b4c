package pickers

/** Receives a duration picked as hours, minutes and seconds. */
interface TimePickListener {
    fun onTimeChanged(hours: Int, minutes: Int, seconds: Int)
}
