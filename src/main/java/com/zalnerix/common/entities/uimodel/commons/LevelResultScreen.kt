package com.zalnerix.common.entities.uimodel.commons

/** Whether a result dialog tells of a success or an error; it colours the title. */
enum class LevelResultScreen {
    SUCCESS,
    ERROR
}
