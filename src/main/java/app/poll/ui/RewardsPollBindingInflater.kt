/*
 * Exposes the rewards poll layout binding's inflate call as a function object that
 * AndroidViewBinding accepts as its factory.
 */
package app.poll.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalnerix.diary.databinding.DialogLayoutPollFaceBlockBinding

object RewardsPollBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> DialogLayoutPollFaceBlockBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup, p3: Boolean) =
        DialogLayoutPollFaceBlockBinding.inflate(p1, p2, p3)
}
