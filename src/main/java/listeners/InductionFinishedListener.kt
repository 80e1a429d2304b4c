package listeners

import com.zalnerix.common.entities.uimodel.commons.InfoDataModel
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment

/** The "induction finished" dialog's button (app/ui/clicks kind 20): the induction closes. */
class InductionFinishedListener(private val fragment: InductionFormFragment) : InfoDataModel.Listener {

    override fun onAccept() {
        fragment.activity?.finish()
    }
}
