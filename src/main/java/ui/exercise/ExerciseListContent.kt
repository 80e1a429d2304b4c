/*
 * Renders, as a lazy-list item, one of two rewards views chosen by the tab that is currently
 * selected. The position held in selectedIndex.value picks an entry of labelPairs, and that
 * entry's TabType ordinal picks the branch. Ordinal 0 shows RewardsScreen with the edit, delete
 * and action callbacks. Ordinal 1 shows RewardsSummary. Any other ordinal brackets an empty group
 * and draws nothing.
 */
package ui.exercise

import app.rewards3.RewardsScreenKt
import app.rewards3.RewardsSummary

import mq.UserSessionState

class ExerciseListContent(
    val labelPairs : ArrayList<Pair<TabType, String>>,
    val activeColor : Long,
    val inactiveColor : Long,
    val onEdit : () -> Unit,
    val onDelete : () -> Unit,
    val onAction : () -> Unit,
    val paramMask : Int,
    val selectedIndex : j0.k1_2<Int>,
    val onCenterSelected : (String, String, Int?) -> Unit,
    val userHolder : UserSessionState,
) : Function3<x.f_2, j0.g_2, Int, Unit> {
    
    override fun invoke(lazyListItemScope : x.f_2, composer : j0.g_2, int : Int) {
        // Bits 0x51 of int must leave exactly 16 for this branch to run, and composer.r() must
        // also be true. For example, int = 16 gives 16 and can take it, while int = 17 gives 17
        // and always renders.
        if ((int and 0x51) == 16 && composer.r()) {
            composer.w()
        } else {
            // selectedIndex.value must be a valid position in labelPairs, or this throws
            // IndexOutOfBoundsException. The branch depends on the tab type's ordinal, not on the
            // position.
            val ordinal = labelPairs[selectedIndex.value].first.ordinal
            val modifier = u0.h_2.a_2.v
            when (ordinal) {
                0 -> {
                    composer.e(1153463400)
                    val fillModifier = w.h1_2.e(modifier)
                    // caller's change flags shifted into the callback parameter slots
                    val mask = paramMask shl 3
                    // The three masks keep separate bit groups of the shifted paramMask and add a
                    // constant 6. For example, paramMask = 0x1000 becomes 0x8000, which survives
                    // only the 0xe000 mask.
                    RewardsScreenKt.RewardsScreen(
                        fillModifier, null, activeColor, inactiveColor, onEdit, onDelete, onAction, composer,
                        (0xe000 and mask) or 6 or (0x70000 and mask) or (mask and 0x380000), 2
                    )
                    composer.E()
                }
                1 -> {
                    composer.e(1153463893)
                    // The app color is read from preferences each time a center is selected, not
                    // when the item is composed. A color change is therefore seen without
                    // recomposition.
                    RewardsSummary.Summary(
                        w.h1_2.e(modifier), null, activeColor, inactiveColor,
                        { token : String, centerId : String ->
                            onCenterSelected(token, centerId, userHolder.settingsRepository.preferences.getAppColor())
                        },
                        composer, 6, 2
                    )
                    composer.E()
                }
                else -> {
                    composer.e(1153464478)
                    composer.E()
                }
            }
        }
    }
}
