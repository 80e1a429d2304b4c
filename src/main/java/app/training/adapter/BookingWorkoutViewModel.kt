package app.training.adapter

import com.zalnerix.common.entities.api.selftraining.Template

/**
 * The name [SelfTrainingTemplateAdapter2] gives its delegate, the self-training screen that shows
 * an objective's templates: told which template was tapped.
 */
fun interface BookingWorkoutViewModel {
    fun onTemplateClicked(template: Template)
}
