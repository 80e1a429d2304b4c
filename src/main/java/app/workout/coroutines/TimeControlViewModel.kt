package app.workout.coroutines

import androidx.lifecycle.ViewModel
import ki.TimeValue
import settings.SettingsRepository

/** The rest timer and intervals of an exercise (the time control screen). */
class TimeControlViewModel(
    val settingsRepository: SettingsRepository,
    val timeValue: TimeValue
) : ViewModel()
