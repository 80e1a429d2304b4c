package app.workout.ui3

import androidx.compose.runtime.internal.ComposableLambda

object TagsComposables {

    /**
     * Built once when the object is first accessed and shared by every caller.
     */
    val tagsComposable: ComposableLambda = BasculeCallback.composableLambda(
        1728386525,
        TagsTitleItem.INSTANCE,
        false
    )
}
