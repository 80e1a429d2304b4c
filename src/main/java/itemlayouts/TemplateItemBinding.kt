package itemlayouts

import android.view.View

/**
 * item_self_training_template_by_objective: a template's row: its picture and its description
 * beside the guideline. [kind] tells which of the list's item layouts it binds.
 */
class TemplateItemBinding(
    val container: View,
    val guideline: View,
    val ivSelfTrainingTemplate: View,
    val tvSelfTrainingTemplate: View,
    val kind: Int
)
