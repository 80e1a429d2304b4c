package com.zalnerix.common.entities.uimodel.commons

import dialogs.ResultDialogFragment

/**
 * What a result dialog shows: its title and subtitle, up to three texts, the buttons' texts, the
 * level that colours it, and what its first button and its close do.
 */
class ResultData {
    var title: String? = null
    var subtitle: String? = null
    var type: TypeResultScreen? = null
    var text1: String? = null
    var text2: String? = null
    var text3: String? = null
    var textButton1: String? = null
    var textButton2: String? = null
    var textButton3: String? = null
    var level: LevelResultScreen? = null
    var listener1: ResultDialogFragment.ConfirmClickListener? = null
    var closeAction: ResultDialogFragment.ConfirmClickListener? = null

    /** With TRIPLE_BUTTON_TEXT: told which of the three buttons was tapped (0, 1 or 2). */
    var listenerOption: ResultDialogFragment.OptionClickListener? = null
}
