package app.config

/** How an outlined button looks: the chosen one, another one, or off. */
enum class ButtonState { PRIMARY, SECONDARY, DISABLE }
