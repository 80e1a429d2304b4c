package viewmodel

import androidx.lifecycle.ViewModel
import config.AgeBounds
import preferences.PushPreferences
import service.ContextService

// TEMPORARY
class AccountViewModel(
    val contextService: ContextService,
    val appConfig: AgeBounds,
    val pushPreferences: PushPreferences,
    val context: android.content.Context
) : ViewModel()
