package com.zalnerix.common.entities.api.workout.tags

/** A tag of the centre's workouts; the filter's first one ("-1") stands for all of them. */
data class TagItem(val id: String = "", val name: String = "")

/** The tags the filter lists. */
class TagList : ArrayList<TagItem>()
