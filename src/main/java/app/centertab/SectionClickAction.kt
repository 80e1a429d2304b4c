/*
 * Binds one section to a click callback, producing a no-argument handler that reports that
 * section.
 */
package app.centertab

import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection

class SectionClickAction(
    private val onClick: (CenterTabSection) -> Unit,
    private val section: CenterTabSection
) : () -> Unit {
    override fun invoke() {
        onClick(section)
    }
}
