package app.centers.ui

/** Where an ad's call-to-action was clicked. */
enum class CtaClickContext {
    Main
}
