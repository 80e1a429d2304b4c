/*
 * Holds the scrollbar's appearance: thumb and trail colors as packed Long values, a thumb width
 * preset, and an integer setting for thumb height.
 */
package app.scrollbar.lazycolumn

import z0.s_2

data class LazyColumnScrollbarSettings (
    val thumbColor: Long = s_2.c,
    val trailColor: Long = s_2.g,
    val thumbWidth: ThumbSize = ThumbSize.MEDIUM,
    val thumbHeight: Int = 3
){
    enum class ThumbSize(val dp: Float) {
        X_SMALL(5f),
        SMALL(10f),
        MEDIUM(15f),
        LARGE(25f),
        X_LARGE(30f)
    }
}
