package shopfilter

import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import shopbinding.SubFilterBinding

/**
 * A category of the shop's filter: its own check box ([binding]), its sub-filters' and their
 * children's check boxes by id, and the filters picked ([viewModel]).
 */
class CategoryFilterView(@JvmField val binding: SubFilterBinding, @JvmField val viewModel: CategoryFilterViewModel) {

    @JvmField
    val subFilterCheckBoxes = LinkedHashMap<Int, android.widget.CheckBox>()

    @JvmField
    val childCheckBoxes = LinkedHashMap<Int, android.widget.CheckBox>()

    fun allSubFiltersUnchecked(): Boolean = subFilterCheckBoxes.values.none { it.isChecked }

    /** Shows on [filter]'s check box how many filters are picked. */
    fun refreshFilter(filter: ShopCategoryItemDto, subFilter: ShopCategoryItemDto?, level: Int) {
        binding.checkBox.text = "${filter.name ?: ""} (${viewModel.selectedFilters.size})"
    }
}

/** The filters picked, each with its label. */
class CategoryFilterViewModel {
    val selectedFilters = ArrayList<Pair<ShopCategoryItemDto, String>>()

    fun addSelectedFilter(filter: Pair<ShopCategoryItemDto, String>) {
        selectedFilters.add(filter)
    }

    fun removeSelectedFilter(filter: ShopCategoryItemDto) {
        selectedFilters.removeAll { it.first == filter }
    }
}
