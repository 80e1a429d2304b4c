package views

import android.view.View

/** A list row's views: [rootView], the row, and [contentView], the Compose view drawn in it; [kind] is the row's type. */
class SimpleItemBinding(val kind: Int, val contentView: View, val rootView: View)
