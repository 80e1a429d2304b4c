package app.workout.ui

private class ListItemMapper(
    private val items: List<Any>,
    private val mapper: NullResultLambda,
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException. With NullResultLambda the result
     * is always null.
     */
    override fun invoke(index: Int) = mapper(items[index])
}
