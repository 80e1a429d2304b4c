package com.zalnerix.common.entities.uimodel.commons

/** Whether a result dialog tells of a success, an error or a warning; it colours the title. */
enum class LevelResultScreen {
    SUCCESS,
    ERROR,
    WARNING
}
