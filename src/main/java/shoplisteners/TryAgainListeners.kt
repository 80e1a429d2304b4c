package shoplisteners

import android.view.View
import com.zalnerix.shop.ui.fragments.ShopProductFragment
import dialogs.ResultDialogFragment

/** The "try again" dialog's button when the product's web shop address did not come: asks for it again. */
class TryAgainRetryListener(private val fragment: ShopProductFragment) : ResultDialogFragment.ConfirmClickListener {
    override fun onConfirm() {
        fragment.viewModel.requestBuyUrl()
    }
}

/** The "try again" dialog's close: the product's page stays as it is. */
class TryAgainCloseListener(@Suppress("unused") private val fragment: ShopProductFragment) :
    ResultDialogFragment.ConfirmClickListener {
    override fun onConfirm() = Unit
}

/** Hides the product page's wait once the buy address has been handled. */
class HideLoadingRunnable(private val fragment: ShopProductFragment) : Runnable {
    override fun run() {
        fragment.binding.progressBar.visibility = View.GONE
    }
}
