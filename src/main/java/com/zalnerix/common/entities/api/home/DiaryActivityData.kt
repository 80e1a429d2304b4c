package com.zalnerix.common.entities.api.home

/** The member's activities of today, as the server lists them. */
class DiaryActivityData : ArrayList<DiaryActivityDataItem>()
