/*
 * Provides the factory that AndroidViewBinding calls to inflate the face-block poll layout,
 * passing the inflater, container and attach flag unchanged to the generated binding's inflate.
 */
package app.poll.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalnerix.diary.databinding.DialogLayoutPollFaceBlockWithDetailsBinding

internal object PollFaceBlockInflater :
    Function3<LayoutInflater, ViewGroup, Boolean, DialogLayoutPollFaceBlockWithDetailsBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToParent: Boolean
    ) = DialogLayoutPollFaceBlockWithDetailsBinding.inflate(
        inflater,
        container,
        attachToParent
    )
}
