package app.training

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.Exercise
import listeners.ExerciseListener

/**
 * An exercise's menu: replace it or delete it. A session that may not be edited answers with the
 * not-editable message instead.
 */
class ExerciseMenuItemListener(
    private val listener: ExerciseListener,
    private val exercise: Exercise,
    private val isEditable: Boolean
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (!isEditable) {
            listener.showNotEditableDialog()
            return true
        }
        when (item.itemId) {
            R.id.btn_replace_exercise -> listener.openAddOrReplace(exercise)
            R.id.btn_delete_exercise -> listener.confirmDelete(exercise)
            else -> return false
        }
        return true
    }
}
