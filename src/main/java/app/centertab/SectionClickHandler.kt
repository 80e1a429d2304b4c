/*
 * Decides what a section tap does. For diet sections, the view model starts a diet load, and
 * DietResultHandler raises the loading flag and passes the loaded data to onDietClick. Every other
 * section type goes straight to onSectionClick.
 */
package app.centertab

import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection
import com.zalnerix.common.entities.uimodel.diary.DietTodayData

import app.diet.viewmodel.DietViewModel
import androidx.compose.runtime.MutableState

class SectionClickHandler(
    private val viewModel: DietViewModel,
    private val onSectionClick: (CenterTabSection) -> Unit,
    private val onDietClick: (DietTodayData) -> Unit,
    private val isDietLoading: MutableState<Boolean>
) : (CenterTabSection) -> Unit {
    override fun invoke(section: CenterTabSection) {
        if (section.sectionType == CenterTabCustomizationType.DIET) {
            // A new handler is built for each tap and shares the same loading flag and callback.
            val loadDietAction = DietResultHandler(isDietLoading, onDietClick)
            viewModel.loadDiet(loadDietAction)
        } else {
            onSectionClick(section)
        }
    }
}
