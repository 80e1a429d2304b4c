package navigation

/** The tabs that the app's broadcasts switch to (see HomeActivity's receiver). */
object TabDestinations {
    /** The centre tab, which holds the centre's contacts. */
    val CONTACT = HomeDestination.FIXED_FIRST
    val CHAT = HomeDestination.FIXED_SECOND
    val PROFILE = HomeDestination.FIXED_THIRD
    val SHOP = HomeDestination.SECONDARY
}
