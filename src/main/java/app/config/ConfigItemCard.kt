package app.config

/**
 * Only title is required; photo falls back to a placeholder URL and percent to 0f. A card with a
 * [buttonText] shows it as a button ([isActionWebButton]: outlined) under [imageResource].
 */
data class ConfigItemCard(
    val photo: Any? = "https://media.example/tasks/no-photo.jpg",
    val photoSecundary: String? = null,
    val title: String,
    val subtitle: String? = null,
    val infoAction: String? = null,
    val infoCount: String? = null,
    val infoPercentage: String = "",
    val isEnablePercentage: Boolean = false,
    val isEnablePhoto: Boolean = false,
    val percent: Float = 0f,
    val buttonText: String? = null,
    val isActionWebButton: Boolean = false,
    val imageResource: Int? = null,
)
