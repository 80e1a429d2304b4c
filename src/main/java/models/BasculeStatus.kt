package models

/** Where a weighing on the Bluetooth scale is: connected, with a reading, or over without one. */
enum class BasculeStatus {
    CONNECTED,
    DATA,
    FINISH
}
