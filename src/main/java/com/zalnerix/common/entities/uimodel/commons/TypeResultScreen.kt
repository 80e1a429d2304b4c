package com.zalnerix.common.entities.uimodel.commons

/**
 * How a result dialog lays out its texts; with STAND_OUT the second text is shown in bold; with
 * DOUBLE_BUTTON a second button closes it; with TRIPLE_BUTTON three buttons offer options.
 */
enum class TypeResultScreen {
    DOUBLE_TEXT,
    DOUBLE_TEXT_WITH_STAND_OUT,
    DOUBLE_BUTTON_TEXT,
    TRIPLE_BUTTON_TEXT
}
