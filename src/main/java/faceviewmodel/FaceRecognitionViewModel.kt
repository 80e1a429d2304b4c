package faceviewmodel

import androidx.lifecycle.ViewModel
import settings.SettingsRepository

/** The registered face photo's screen: the member's profile and the centre's colour. */
class FaceRecognitionViewModel(val appSettings: SettingsRepository) : ViewModel()
