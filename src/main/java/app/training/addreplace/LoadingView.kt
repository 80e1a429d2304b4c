package app.training.addreplace

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.SearchFilterBinding
import loading.LoadingUtil

/**
 * The filter header of the add/replace exercise lists (`bindingView`), whose button tells
 * [callback].
 */
class LoadingView(
    @JvmField val bindingView: SearchFilterBinding,
    @JvmField val callback: ButtonCallback
) : RecyclerView.ViewHolder(bindingView.root) {

    /** The wait shown while the list's exercises load. */
    @JvmField var contentView: LoadingUtil? = null

    fun stopLoading() {
        contentView?.hide()
    }

    /** The header's subtitle shows when the filter leaves no exercise. */
    fun showEmptyState(empty: Boolean) {
        bindingView.subtitleText.visibility = if (empty) View.VISIBLE else View.GONE
    }

    /** Told when the header's button is tapped. */
    interface ButtonCallback {
        fun onButtonClicked()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
