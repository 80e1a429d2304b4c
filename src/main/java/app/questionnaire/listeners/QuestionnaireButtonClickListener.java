/*
 * Handles the questionnaire's two buttons, picked by the variant number. Variant 0 acts like the
 * back button of the host activity. Any other variant moves the pager to the next page with a
 * smooth scroll.
 */
package app.questionnaire.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;

import kotlin.jvm.internal.Intrinsics;

import questionnairebinding.FragmentQuestionnaireBinding;

public final class QuestionnaireButtonClickListener implements View.OnClickListener {
    /**
     * 0 means back; any other value means the next page.
     */
    public final int variant;
    public final QuestionnaireFragment fragment;

    public QuestionnaireButtonClickListener(QuestionnaireFragment questionnaireFragment, int variant) {
        this.variant = variant;
        this.fragment = questionnaireFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                QuestionnaireFragment questionnaireFragment = this.fragment;
                int stable = QuestionnaireFragment.$stable;
                Intrinsics.checkNotNullParameter(questionnaireFragment, "this$0");
                // If the fragment is not attached, the activity is null and the click does
                // nothing.
                ComponentActivity activity = questionnaireFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            default:
                QuestionnaireFragment currentFragment = this.fragment;
                Intrinsics.checkNotNullParameter(currentFragment, "this$0");
                FragmentQuestionnaireBinding binding = currentFragment.binding;
                // Clicking before the fragment has assigned its binding throws an
                // uninitialized-property exception instead of doing nothing.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Move to the next page
                ViewPager2 viewPager2 = binding.content.viewPager;
                // The page index is moved one forward from the current item, and the second
                // argument turns on the scroll animation.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
                break;
        }
    }
}
