package com.zalnerix.chat.ui.components

/** A video call's button: its [Config]'s click (app/ui/clicks kind 1) hands the config's data to its callback. */
class VideoCallComponent {

    class Config(@JvmField val data: Any?, @JvmField val callback: (Any?) -> Unit)

    companion object {
        const val CLASS_INIT = 0
    }
}
