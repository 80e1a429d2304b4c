package app.training.addreplace

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.uimodel.training.FilterExerciseControl
import common.FilterOption
import exerciseactions.FilterListener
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

    /** The list's filter: its type picks the header's picker (0 the kinds of activity, 5 and 7 the options). */
    @JvmField var searchFilter = FilterExerciseControl()

    /** The entry picked last in the header's picker. */
    @JvmField var selectedIndex = 0

    @JvmField var fragmentManager: FragmentManager? = null

    @JvmField var listener: FilterListener? = null

    /** The options of filter types 5 and 7. */
    @JvmField val filterOptions = MutableLiveData<ArrayList<FilterOption>>(ArrayList())

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
