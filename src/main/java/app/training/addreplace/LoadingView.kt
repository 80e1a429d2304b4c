package app.training.addreplace

import androidx.recyclerview.widget.RecyclerView
import databinding.SearchFilterBinding

/**
 * The filter header of the add/replace exercise lists (`bindingView`), whose button tells
 * [callback].
 */
class LoadingView(
    @JvmField val bindingView: SearchFilterBinding,
    @JvmField val callback: ButtonCallback
) : RecyclerView.ViewHolder(bindingView.root) {

    /** Told when the header's button is tapped. */
    interface ButtonCallback {
        fun onButtonClicked()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
