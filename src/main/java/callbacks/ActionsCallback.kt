package callbacks

import com.zalnerix.common.entities.api.training.series.BraroVia

/** Told when a field of a series was changed in its editor. */
interface ActionsCallback {
    fun onChanged(braroVia: BraroVia)
}
