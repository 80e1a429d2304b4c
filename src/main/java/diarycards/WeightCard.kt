package diarycards

import androidx.fragment.app.Fragment
import app.diary.viewmodel.MainDiaryViewModel
import app.ui.callbacks.ScreenCallback
import centers.CenterRepository
import com.zalnerix.diary.databinding.CardDiaryWeightBinding

/**
 * The diary's weight card of [owner]: the last weighing once it loads (ScreenCallback kind 8), and
 * the prompt to weigh on the centre's scale where it has one.
 */
class WeightCard(
    val owner: Fragment,
    val binding: CardDiaryWeightBinding,
    val viewModel: MainDiaryViewModel,
    val centerRepository: CenterRepository
) {
    /** Told of the weighing once, then taken off. */
    val weightObserver = ScreenCallback(8, this)

    fun load() {
        viewModel.currentWeight.observe(owner.viewLifecycleOwner, weightObserver)
        viewModel.loadCurrentWeight()
    }
}
