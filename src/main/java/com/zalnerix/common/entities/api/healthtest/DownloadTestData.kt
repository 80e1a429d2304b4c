package com.zalnerix.common.entities.api.healthtest

/** The documents of the member's follow-up that the centre shares, the newest first. */
class DownloadTestData : ArrayList<DownloadTestDataItem>()

/** One document: its date, where to download it and the centre's observation. */
data class DownloadTestDataItem(
    val date: String,
    val url: String,
    val observation: String
)
