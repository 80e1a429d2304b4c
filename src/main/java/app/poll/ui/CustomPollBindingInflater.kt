/*
 * Exposes the custom poll binding's inflate call as a function object that AndroidViewBinding
 * accepts as its factory.
 */
package app.poll.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalnerix.diary.databinding.FragmentDialogCustomPollBinding

object CustomPollBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> FragmentDialogCustomPollBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup, p3: Boolean) =
        FragmentDialogCustomPollBinding.inflate(p1, p2, p3)
}
