/*
 * Groups three ConfigBoxData values as left, center and right, each defaulting to a new
 * ConfigBoxData().
 */
package app.config

data class ConfigThreeBoxData(
    val leftBox: ConfigBoxData = ConfigBoxData(),
    val centerBox: ConfigBoxData = ConfigBoxData(),
    val rightBox: ConfigBoxData = ConfigBoxData()
)
