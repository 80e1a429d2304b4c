/*
 * Click handler that reports the second section of a list; a list with fewer than two elements
 * makes invoke throw.
 */
package app.centertab

import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection

class SecondSectionClickAction(
    private val sections: List<CenterTabSection>,
    private val onSectionClick: (CenterTabSection) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSectionClick(sections[1])
    }
}
