/*
 * Turns the Done key on the reset-password email field into a submission. On that key, the field's
 * current text goes to the fragment's reset view model and the listener reports the action as
 * handled.
 */
package app.callbacks2;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zalnerix.login.fragment.ResetPasswordFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final ResetPasswordFragment fragment;

    public ResetPasswordEditorActionListener(ResetPasswordFragment resetPasswordFragment) {
        this.fragment = resetPasswordFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int stable = ResetPasswordFragment.$stable;
        ResetPasswordFragment resetPasswordFragment = this.fragment;
        Intrinsics.checkNotNullParameter(resetPasswordFragment, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId != 6) {
            // For any other action this returns false, so the text view keeps its default handling
            // of that key.
            return false;
        }
        resetPasswordFragment.getResetViewModel().onEmailEntered(textView.getText().toString());
        return true;
    }
}
