/*
 * Holds a PAR-Q question row's root and its three text views exactly as handed to the constructor;
 * it looks up nothing itself.
 */
package healthbindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * item_parq_question: a PAR-Q question: its number, text and the answer.
 */
public final class ItemParqQuestionBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvParqAnswer;

  public final TextView tvParqQuestion;

  public final TextView tvParqQuestionNumber;

  /**
   * The text views come answer first, then question, then number; the trailing int is not stored.
   */
  public ItemParqQuestionBinding(FrameLayout rootView, TextView tvParqAnswer, TextView tvParqQuestion, TextView tvParqQuestionNumber, int localFieldCount) {
    this.rootView = rootView;
    this.tvParqAnswer = tvParqAnswer;
    this.tvParqQuestion = tvParqQuestion;
    this.tvParqQuestionNumber = tvParqQuestionNumber;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /** The question's root, which its holder shows. */
  public FrameLayout getRootLayout() {
    // The same root that getRoot returns.
    return rootView;
  }
}
