/*
 * Lists the actions a workout list menu can offer and pairs each one with a string resource for
 * its label and a drawable resource for its icon. ActionMenu reads both resources to draw a row
 * and passes the tapped constant back to its caller. The option builders in WorkoutItemMenu key
 * their maps by these constants. Several constants share an icon, so only their labels tell them
 * apart.
 */
package app.workout.action

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.proyecto.easyfitmx.R

/**
 * The resource annotations let lint flag a string passed where a drawable is expected, or the
 * reverse.
 */
enum class ListAction(
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
) {
    CREATE_SUPER_SERIES(
        labelRes = R.string.txt_create_superset,
        iconRes = R.drawable.ic_link_circuit,
    ),
    CREATE_BLOCK(
        labelRes = R.string.txt_create_a_block_laber,
        iconRes = R.drawable.ic_drag_handle,
    ),
    VALIDATE(
        labelRes = R.string.btn_txt_validate,
        iconRes = R.drawable.ic_check,
    ),
    /**
     * This action reuses VALIDATE's ic_check icon, so only its label separates the single and
     * multiple variants.
     */
    VALIDATE_MULTIPLE(
        labelRes = R.string.btn_txt_validate_multiple_exercises,
        iconRes = R.drawable.ic_check,
    ),
    CANCEL(
        labelRes = R.string.btn_txt_cancel,
        iconRes = R.drawable.ic_close,
    ),
    CANCEL_MULTIPLE(
        labelRes = R.string.btn_txt_cancel_multiple_exercises,
        iconRes = R.drawable.ic_close,
    ),
    /**
     * CANCEL, CANCEL_MULTIPLE, CANCEL_EXERCISE and CANCEL_SESSION all draw ic_close, so any change
     * to that drawable affects all four rows.
     */
    CANCEL_EXERCISE(
        labelRes = R.string.txt_cancel_exercise,
        iconRes = R.drawable.ic_close,
    ),
    ADD_FAVORITE(
        labelRes = R.string.txt_btn_add_favorites,
        iconRes = R.drawable.ic_heart,
    ),
    DELETE(
        labelRes = R.string.btn_txt_delete,
        iconRes = R.drawable.ic_delete_empty,
    ),
    DELETE_MULTIPLE(
        labelRes = R.string.btn_txt_delete_multiple_exercises,
        iconRes = R.drawable.ic_delete_empty,
    ),
    SHOW_DETAILS(
        labelRes = R.string.txt_show_details,
        iconRes = R.drawable.ic_visibitity,
    ),
    REPLACE(
        labelRes = R.string.btn_txt_replace,
        iconRes = R.drawable.ic_replace,
    ),
    EDIT(
        labelRes = R.string.bin_txt_edit,
        iconRes = R.drawable.ic_edit,
    ),
    ADD_TO_MY_WORKOUTS(
        labelRes = R.string.btn_txt_add_to_my_workouts,
        iconRes = R.drawable.ic_save,
    ),
    UNDO(
        labelRes = R.string.txt_undo,
        iconRes = R.drawable.ic_change_center,
    ),
    REORDER(
        labelRes = R.string.txt_reorder,
        iconRes = R.drawable.ic_reorder,
    ),
    TIMER_CONTROL(
        labelRes = R.string.btn_txt_time_control,
        iconRes = R.drawable.ic_timer,
    ),
    /**
     * ADD_SERIE and ADD_EXERCISE share ic_add.
     */
    ADD_SERIE(
        labelRes = R.string.txt_add_series,
        iconRes = R.drawable.ic_add,
    ),
    ADD_EXERCISE(
        labelRes = R.string.btn_txt_add_exercice,
        iconRes = R.drawable.ic_add,
    ),
    CANCEL_SESSION(
        labelRes = R.string.txt_cancel_session,
        iconRes = R.drawable.ic_close,
    ),
}
