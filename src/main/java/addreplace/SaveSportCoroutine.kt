/*
 * Saves a sport as a suspend function of a CoroutineScope, ready to launch. It turns the sport
 * into an Activity and reuses the view model's add path, so its outcome lands in replaceResult as
 * for a class.
 */
package addreplace

import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Adding the sport with its series and notes, launched by the sport detail's add button. */
class SaveSportCoroutine(
    private val viewModel: AddOrReplaceSportViewModel,
    private val sport: Sport,
    private val basicData: AddOrReplaceBasicData,
    private val braroVia: BraroVia,
    private val notes: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The Activity takes the sport's id, name and image URL.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.updateSerie(Activity(sport.id, sport.name, sport.image.url), basicData, braroVia, notes)
}
