package addreplace

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Adding the class with its series and observation, launched by the add button. */
class UpdateSerieRoutine(
    private val viewModel: AddOrReplaceSportViewModel,
    private val activity: Activity,
    private val basicData: AddOrReplaceBasicData,
    private val braroVia: BraroVia,
    private val comment: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateSerie(activity, basicData, braroVia, comment)
}

/** Putting the class in place of the exercise, launched by the replace button. */
class ReplaceExerciseRoutine(
    private val viewModel: AddOrReplaceSportViewModel,
    private val exercise: Exercise,
    private val idActivity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.replaceExercise(exercise, idActivity)
}
