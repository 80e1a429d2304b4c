package app.diet.adapter

/** Told when the member validates the intake at [mealIndex]. */
interface IntakeMenuListener {
    fun onMarkClick(mealIndex: Int)
}
