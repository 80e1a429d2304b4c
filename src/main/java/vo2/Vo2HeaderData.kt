package vo2

/** The VO2 test's header; its click (app/ui/clicks kind 12) tells [listener]. */
class Vo2HeaderData(@JvmField val listener: Listener) {

    fun interface Listener {
        fun onHeaderClicked()
    }
}
