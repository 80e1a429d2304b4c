package com.zalnerix.common.entities.api.training.addreplace

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One of the centre's classes, with its picture. */
data class Activity(val id: Int, val name: String, val photo: String?) : Serializable

/** A sport, with its picture. */
data class Sport(val id: Int, val name: String, val image: SportImage) : Serializable

data class SportImage(val url: String?) : Serializable

/** An exercise of the bank that a filter by objective lists. */
data class ExercisesObjectiveFilterItem(val id: Int, @SerializedName("title") val name: String) : Serializable

/** The centre's classes and the sports that a member may log. */
data class ActivitiesAndSportsCenter(val activities: List<Activity>, val sports: List<Sport>)
