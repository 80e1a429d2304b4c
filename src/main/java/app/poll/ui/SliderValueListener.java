/*
 * Keeps a shared int holder in step with a poll slider: every value change enables the send button
 * and stores the value truncated toward zero, so 3.7 becomes 3.
 */
package app.poll.ui;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.zalnerix.diary.databinding.DialogLayoutPollFaceBlockBinding;

public final class SliderValueListener implements Slider.OnChangeListener {
    public final DialogLayoutPollFaceBlockBinding binding;
    public final Ref.IntRef valueSelected;

    public SliderValueListener(DialogLayoutPollFaceBlockBinding pollFaceBlockBinding, Ref.IntRef valueSelectedRef) {
        this.binding = pollFaceBlockBinding;
        this.valueSelected = valueSelectedRef;
    }

    @Override // Slider.OnChangeListener
    public final void onValueChange(Slider slider, float f, boolean fromUser) {
        DialogLayoutPollFaceBlockBinding pollFaceBlockBinding = this.binding;
        Intrinsics.checkNotNullParameter(pollFaceBlockBinding, "$this_AndroidViewBinding");
        Ref.IntRef valueSelectedRef = this.valueSelected;
        Intrinsics.checkNotNullParameter(valueSelectedRef, "$valueSelected");
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        // The button is enabled on every change, whether from the user or from code, because
        // fromUser is never checked.
        pollFaceBlockBinding.sendButton.setEnabled(true);
        valueSelectedRef.element = (int) f;
    }
}
