package app.workout.ui

private class ListItemMapper(
    private val items: List<Any>,
    private val mapper: NullResultLambda2,
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException. With NullResultLambda2 the result
     * is always null.
     */
    override fun invoke(index: Int) = mapper(items[index])
}
