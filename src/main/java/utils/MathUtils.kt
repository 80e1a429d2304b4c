package utils

/** The device's measures helper that the service dialogs' content carries. */
class MathUtils
