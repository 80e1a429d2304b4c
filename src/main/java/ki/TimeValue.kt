package ki

/**
 * A length of time in hours, minutes and seconds, as the time pickers edit it; the rest timer's
 * [app.time.MutableDuration] is one.
 */
open class TimeValue(var hours: Int = 0, var minutes: Int = 0, var seconds: Int = 0)
