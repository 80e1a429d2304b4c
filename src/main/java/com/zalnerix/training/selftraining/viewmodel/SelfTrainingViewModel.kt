package com.zalnerix.training.selftraining.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.api.training.series.BraroViaData
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import kotlinx.coroutines.launch
import repository.TrainingRepository
import settings.SettingsRepository

/**
 * The self-training screens' data: a routine with its sessions, a session with its exercises, and
 * assigning the routine to the member (asked first, then done).
 */
class SelfTrainingViewModel(
    private val repository: TrainingRepository,
    @JvmField val settingsRepository: SettingsRepository
) : ViewModel() {

    /** The routine loaded; null when the server could not give it. */
    val routine = MutableLiveData<RoutineSession?>()

    /** The session loaded; null when the server could not give it. */
    val session = MutableLiveData<Session?>()

    /** The shown exercise's series; null when the server could not give them. */
    val series = MutableLiveData<BraroViaData?>()

    /** Set when the member asks to assign the routine, so the screen asks to confirm. */
    val confirmAssign = MutableLiveData<Boolean>()

    /** Whether assigning the routine worked. */
    val assigned = MutableLiveData<Boolean>()

    fun load(id: Int) {
        viewModelScope.launch {
            routine.value = try {
                repository.getSelfTrainingRoutine(id)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun loadExercises(idWorkoutHeader: Int) {
        viewModelScope.launch {
            session.value = try {
                repository.getSelfTrainingSession(idWorkoutHeader)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun loadSeries(exercise: Exercise) {
        viewModelScope.launch {
            series.value = try {
                repository.getSeries(exercise.idWorkoutHeader, exercise.idExerciseDetail)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun assign(id: Int) {
        viewModelScope.launch {
            assigned.value = try {
                repository.assignSelfTrainingRoutine(id)
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
