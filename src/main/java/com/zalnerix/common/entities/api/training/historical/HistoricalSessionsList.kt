package com.zalnerix.common.entities.api.training.historical

/** An exercise's past sessions, as the server lists them. */
class HistoricalSessionsList : ArrayList<HistoricalSession>()
