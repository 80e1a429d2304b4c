/*
 * Top-level helpers for exercise screens, exposed to Java under the class name ExerciseDialogs.
 * Two of them fill a ResultData and show it in a ResultDialogFragment under a fixed tag, one for
 * the cancel reasons and one for delete confirmation. buildExerciseSummary turns an Exercise into
 * one line by passing each part through appendSeparated, which puts " | " between parts.
 * showExerciseMenu inflates the exercise PopupMenu, sends clicks to ExerciseMenuItemListener, pads
 * the icons and greys the delete and replace items according to editability and position.
 */
@file:JvmName("ExerciseDialogs")

package app.training

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import formatters.DurationFormatter
import dialogs.ResultDialogFragment
import extensions.roundTo
import listeners.ExerciseListener

/**
 * Emptiness is judged on the whole builder, so the first part goes in bare and each later one gets
 * " | " first; for example appending "A" then "B" gives "A | B". A builder that already holds text
 * gets the separator before the first part.
 */
fun appendSeparated(string: String, detailsBuilder: StringBuilder) {
    if (detailsBuilder.isEmpty()) {
        detailsBuilder.append(string)
    } else {
        detailsBuilder.append(" | $string")
    }
}

/**
 * The add button of a row while another row is picked in a one-pick list: it takes no action.
 */
val defaults = View.OnClickListener { }

/**
 * Three-button error-level dialog; the choice comes back through listenerOption, unlike the delete
 * dialog, which sets listener1.
 */
fun showCancelExerciseDialog(
    context: Context,
    supportFragmentManager: FragmentManager,
    optionClickListener: ResultDialogFragment.OptionClickListener) {
    val resultData = ResultData().also {
        it.title = context.getString(R.string.txt_ops)
        it.subtitle = context.getString(R.string.txt_tell_us_to_help)
        it.type = TypeResultScreen.TRIPLE_BUTTON_TEXT
        it.text1 = context.getString(R.string.txt_cancel_exercise_reason)
        it.textButton1 = context.getString(R.string.txt_its_very_difficult)
        it.textButton2 = context.getString(R.string.txt_understand_exercise)
        it.textButton3 = context.getString(R.string.txt_not_suitable_for_me)
        it.level = LevelResultScreen.ERROR
        it.listenerOption = optionClickListener
    }
    val dialog = ResultDialogFragment()
    dialog.let {
        it.resultData = resultData
    }
    // Each dialog has its own tag, which lets the FragmentManager tell this one from the delete
    // dialog.
    dialog.show(supportFragmentManager, "CANCEL_EXERCISE_DIALOG")
}

/**
 * Two-button warning dialog; only listener1, tied to the yes-delete text, is set here, and no
 * listener is given for the second button.
 */
fun showDeleteExerciseDialog(
    context: Context,
    supportFragmentManager: FragmentManager,
    confirmClickListener: ResultDialogFragment.ConfirmClickListener
) {
    val resultData = ResultData().also {
        it.title = context.getString(R.string.txt_warning)
        it.subtitle = context.getString(R.string.txt_going_to_delete_exercise)
        it.text1 = context.getString(R.string.txt_question_delete_exercise)
        it.type = TypeResultScreen.DOUBLE_BUTTON_TEXT
        it.textButton1 = context.getString(R.string.txt_yes_delete_exercise)
        it.textButton2 = context.getString(R.string.txt_no_cancel)
        it.level = LevelResultScreen.WARNING
        it.listener1 = confirmClickListener
    }
    ResultDialogFragment().also {
        it.resultData = resultData
    }.show(supportFragmentManager, "DELETE_EXERCISE_DIALOG")
}

/**
 * Chooses parts by idTypeWorkout: 5 and 7 give series and repetitions, 6 gives series, duration
 * and distance, and any other id gives only duration. An exercise with nothing to show returns an
 * empty string.
 */
fun buildExerciseSummary(context: Context, exercise: Exercise, regionalConfig: RegionalConfigurationDataSettings): String {
    val detailsBuilder: StringBuilder = StringBuilder()
    when {
        exercise.idTypeWorkout == 5 ||
        exercise.idTypeWorkout == 7 -> {
            // Series are left out for circuit exercises and for counts of zero or less.
            if (!exercise.isCircuit && exercise.numberSerie > 0) {
                context.getString(R.string.txt_series_label_count, exercise.numberSerie.toString())
                    .also { serie -> appendSeparated(serie, detailsBuilder) }
            }
            // numberRepetition is a nullable String, so null, empty and the literal "0" are
            // skipped; any other text is inserted as is.
            if (!exercise.numberRepetition.isNullOrEmpty() && exercise.numberRepetition != "0") {
                context.getString(R.string.txt_repetitions_label_count, exercise.numberRepetition)
                    .also { repetition -> appendSeparated(repetition, detailsBuilder) }
            }
        }
        exercise.idTypeWorkout == 6 -> {
            if (!exercise.isCircuit && exercise.numberSerie > 0) {
                context.getString(R.string.txt_series_label_count, exercise.numberSerie.toString())
                    .also { serie -> appendSeparated(serie, detailsBuilder) }
            }
            // Duration is the label plus DurationFormatter's text; zero or less adds nothing.
            if (exercise.timeDuration > 0) {
                val duration = String.format(
                    "%s %s",
                    context.getString(R.string.txt_duration_label),
                    DurationFormatter.format(exercise.timeDuration)
                )
                appendSeparated(duration, detailsBuilder)
            }
            // The distance is divided by 1000 and then multiplied by 0.621371, so 5000 gives
            // 3.106855 before roundTo(2); in the other branch the raw number is printed. Both
            // branches use metersText as the unit label.
            if (exercise.distance > 0) {
                // Any centimetersText other than exactly "cm" selects the converted branch.
                val strMeters = if (regionalConfig.centimetersText != "cm") {
                    // Meters to miles
                    val distanceInMiles = exercise.distance.toDouble().div(1000).times(0.621371)
                    "%s ${regionalConfig.metersText}".format(distanceInMiles.roundTo(2))
                } else {
                    "%s ${regionalConfig.metersText}".format(exercise.distance)
                }
                val distance = String.format("%s %s", context.getString(R.string.txt_distance_label), strMeters)
                appendSeparated(distance, detailsBuilder)
            }
        }
        else -> {
            // Unknown type ids fall here too, so they show only the duration.
            if (exercise.timeDuration > 0) {
                val duration = String.format(
                    "%s %s",
                    context.getString(R.string.txt_duration_label),
                    DurationFormatter.format(exercise.timeDuration)
                )
                appendSeparated(duration, detailsBuilder)
            }
        }
    }
    return detailsBuilder.toString()
}

/**
 * MenuBuilder, used below to force icons to show in the popup, is a restricted AppCompat API,
 * hence the suppression.
 */
@SuppressLint("RestrictedApi")
fun showExerciseMenu(v: View, exerciseListener: ExerciseListener, exercise: Exercise, positionExercise: Int, isEditable: Boolean) {
    // The ContextThemeWrapper applies R.style.Body2_MenuItem to the popup alone and leaves the
    // view's own context unchanged.
    ContextThemeWrapper(v.context, R.style.Body2_MenuItem).let { contextWrapper ->
        PopupMenu(contextWrapper, v).apply {
            val popup = this
            // This menu resource must contain btn_delete_exercise and btn_replace_exercise, since
            // both are looked up by id below.
            menuInflater.inflate(R.menu.menu_exercise_actions, popup.getMenu())
            // The click listener gets the listener, the exercise and isEditable; positionExercise
            // is not passed to it.
            setOnMenuItemClickListener(
                ExerciseMenuItemListener(
                    exerciseListener,
                    exercise,
                    isEditable
                )
            )
            // Only a MenuBuilder menu gets optional icons turned on, and each visible item that
            // has an icon is then padded by 4 dp, converted to pixels, on its left and right.
            if (this.menu is MenuBuilder) {
                (this.menu as MenuBuilder).setOptionalIconsVisible(true)
                (this.menu as MenuBuilder).visibleItems.forEach { menuItem ->
                    val extraPadding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4f,
                        v.context.resources.displayMetrics
                    ).toInt()
                    if (menuItem.icon != null) {
                        // On Lollipop and below PaddedInsetDrawable is used, whose intrinsic width
                        // is its intrinsic height plus both paddings, rather than a plain
                        // InsetDrawable.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) menuItem.icon = InsetDrawable(
                            menuItem.icon,
                            extraPadding,
                            0,
                            extraPadding,
                            0
                        ) else menuItem.icon = PaddedInsetDrawable(menuItem.icon, extraPadding)
                    }
                }
            }
            // When editable, delete is disabled for positions 0 and 1 and enabled from 2 on, with
            // a matching icon tint; positionExercise 1, for example, gives a disabled gray delete
            // item.
            if (isEditable) {
                this.menu.findItem(R.id.btn_delete_exercise).apply {
                    if (positionExercise < 2) {
                        isEnabled = false
                        icon?.setTint(ContextCompat.getColor(v.context!!, R.color.gray))
                    } else {
                        isEnabled = true
                        icon?.setTint(ContextCompat.getColor(v.context!!, R.color.gray_tint_icon))
                    }
                }
            } else {
                // When not editable, delete and replace are only recoloured gray, through a title
                // span and the icon tint; isEnabled is not set in this branch.
                this.menu.findItem(R.id.btn_delete_exercise).apply {
                    SpannableString(title).also { spannableString ->
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(v.context!!, R.color.gray)
                            ), 0,
                            spannableString.length, 0
                        )
                        title = spannableString
                    }
                    icon?.setTint(ContextCompat.getColor(v.context!!, R.color.gray))
                }
                this.menu.findItem(R.id.btn_replace_exercise).apply {
                    SpannableString(title).also { spannableString ->
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(v.context!!, R.color.gray)
                            ), 0,
                            spannableString.length, 0
                        )
                        title = spannableString
                    }
                    icon?.setTint(ContextCompat.getColor(v.context!!, R.color.gray))
                }
            }
            // show() comes last, after the icon, state and colour changes have all been made.
            show()
        }
    }
}
