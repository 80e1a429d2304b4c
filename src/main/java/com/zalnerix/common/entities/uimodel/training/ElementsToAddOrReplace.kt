package com.zalnerix.common.entities.uimodel.training

import com.zalnerix.common.entities.api.training.addreplace.ActivitiesAndSportsCenter
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport

/** The classes, sports and exercises the member has switched on in a list. */
class ElementsSelectedToAddOrReplace(
    val activitiesSelected: ArrayList<Activity> = ArrayList(),
    val sportsSelected: ArrayList<Sport> = ArrayList(),
    val exercisesSelected: ArrayList<ExercisesObjectiveFilterItem> = ArrayList()
)

/**
 * Which list is shown (13 sports, others the centre's classes) and its label; [filterType] is the
 * add/replace exercise list's kind of filter (5, 6 and 7 list exercises straight away).
 */
class FilterExerciseControl(
    var subFilterId: Int = 0,
    var filterType: Int = 0,
    var txtSubFilter: String = ""
)

/** A list's filter and what the member has picked in it. */
class ElementsToAddOrReplace(
    val filterExerciseControl: FilterExerciseControl = FilterExerciseControl(),
    val elementsSelectedToAddOrReplace: ElementsSelectedToAddOrReplace = ElementsSelectedToAddOrReplace()
) {
    /** The centre's classes and sports the list offers. */
    var activitiesAndSports = ActivitiesAndSportsCenter(emptyList(), emptyList())

    /** The exercises of the bank the list offers (filter types 5 to 7). */
    var exercises: List<ExercisesObjectiveFilterItem> = emptyList()
}
