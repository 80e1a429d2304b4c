package exerciseactions

/** Told which entry of the add/replace lists' filter header the member picked. */
fun interface FilterListener {
    fun onFilterSelected(index: Int)
}
