/*
 * Holds one table's rows, an empty list unless given.
 */
package app.config

import java.util.ArrayList

data class TableInfoActivityConfig(
    val tableContent: ArrayList<TableRowInfo> = arrayListOf()
)
