package com.zalnerix.common.entities.uimodel.healthtest

/** The member's FitQuest results: one per date, each shown with the same table of values. */
data class FitQuestData(
    val values: List<FitQuestValue>,
    val tableData: FitQuestTable
)

data class FitQuestValue(val date: String)

/** The table's rows: a title and its value. */
data class FitQuestTable(val values: List<Pair<String, String>>)
