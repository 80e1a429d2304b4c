package app.intervals

import app.time.MutableDuration
import ki.TimeValue

// --- DATA CLASS PARA AGRUPAR LA CONFIGURACIÓN DE TIEMPO Y REPETICIONES ---
data class TimeControlData(
    val countDownTime: TimeValue = MutableDuration(0, 0, 10), val executeTime: TimeValue = MutableDuration(0,0,0),
    var restTime: TimeValue = MutableDuration(0,0,0), val repetitions: Int = 1
)
