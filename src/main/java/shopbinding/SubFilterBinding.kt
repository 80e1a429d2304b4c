package shopbinding

import android.view.View
import android.widget.CheckBox

/** A sub-filter row of the shop's category filter: its check box. */
class SubFilterBinding(@JvmField val root: View, @JvmField val checkBox: CheckBox)
