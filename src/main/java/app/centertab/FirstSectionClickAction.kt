/*
 * Click handler that reports the first section of a list; an empty list makes invoke throw.
 */
package app.centertab

import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection

class FirstSectionClickAction(
    private val sections: List<CenterTabSection>,
    private val onSectionClick: (CenterTabSection) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSectionClick(sections[0])
    }
}
