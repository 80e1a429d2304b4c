/*
 * Builds the warning dialog shown before a self-training routine is assigned, without showing it,
 * with its texts read from the context's resources. The JvmName annotation lets Java callers reach
 * it as AssignRoutineDialogs.assignRoutineDialog.
 */
@file:JvmName("AssignRoutineDialogs")

package app.navigation2

import android.content.Context
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import dialogs.ResultDialogFragment

/** The question before a self-training routine replaces the member's routine; its first button confirms. */
fun assignRoutineDialog(context: Context, listener: ResultDialogFragment.ConfirmClickListener): ResultDialogFragment {
    val resultData = ResultData().also {
        it.title = context.getString(R.string.btn_txt_assign_routine)
        it.subtitle = context.getString(R.string.txt_assign_routine_question)
        it.type = TypeResultScreen.DOUBLE_BUTTON_TEXT
        it.textButton1 = context.getString(R.string.btn_txt_assign_routine)
        it.textButton2 = context.getString(R.string.txt_no_cancel)
        it.level = LevelResultScreen.WARNING
        // Only the first button gets a listener; the cancel button's text is set, but no listener
        // is given to it here.
        it.listener1 = listener
    }
    return ResultDialogFragment().also { it.resultData = resultData }
}
