package app.healthtest.adapters

import android.view.View
import interfaces.HeaderTestData

/** A test header's back arrow: its [header]'s left action. [kind] tells which test's header it is. */
class HeaderLeftClickListener(private val header: HeaderTestData, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        header.onClickLeft()
    }
}

/** A test header's right button: its [header]'s right action. */
class HeaderRightClickListener(private val header: HeaderTestData, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        header.onClickRight()
    }
}
