package timer

/** What the time control screen runs: a countdown of the rest time, intervals, or a chronometer. */
enum class TimerMode {
    TIMER,
    INTERVALS,
    CHRONOMETER
}
