package callbacks

import com.zalnerix.common.entities.api.training.series.BraroVia

/** Told when a field of a series was changed in its editor. */
interface ActionsCallback {
    fun onChanged(braroVia: BraroVia)

    /** A parameter's edit icon was tapped; a screen that shows it otherwise overrides this. */
    fun onEditParameterClicked() {}

    /** The editor's action button was tapped. */
    fun onActionClicked() {}

    /** The editor's confirm button was tapped; a screen that shows it overrides this. */
    fun confirm() {}

    /** The series list's add row was tapped; a screen that shows it overrides this. */
    fun addBraroVia() {}

    /** A series' remove button was tapped; a screen that shows it overrides this. */
    fun removeSerie() {}
}
