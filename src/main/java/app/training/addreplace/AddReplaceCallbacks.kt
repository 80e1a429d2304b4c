package app.training.addreplace

/**
 * What an exercise list's header shows: the session's title and subtitle, its picture and the
 * picture behind it.
 */
data class AddReplaceCallbacks(
    val title: String,
    val subTitle: String,
    val urlImage: String?,
    val urlImageBackground: String?
)
