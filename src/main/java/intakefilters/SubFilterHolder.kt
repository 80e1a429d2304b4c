package intakefilters

import intakebinding.IntakeFilterBinding

/** The category and subcategory picked in the diet intakes' filter; none at first. */
class CategorySelection {
    @JvmField
    var selectedCategory: String? = null

    @JvmField
    var selectedSubcategory: String? = null
}

/**
 * The diet intakes' filter: its reset (app/clicks/ClickDispatcher kind 27) clears the
 * [selection], shows the filters again and tells the [adapter].
 */
class SubFilterHolder(
    @JvmField val binding: IntakeFilterBinding,
    @JvmField val selection: CategorySelection,
    @JvmField val adapter: FilterAdapter
) {
    /** The list of intakes that the filter narrows. */
    interface FilterAdapter {
        fun onFilterReset()
    }

    fun refreshFilters() {
        binding.contentLayout.filterList.adapter?.notifyDataSetChanged()
    }
}
