/*
 * Looks up the views of fragment_questionnaire by id once, in the constructor, and keeps them in
 * final fields. The constructor is private, so within this class inflate is the way to build one.
 * Content wraps the view pager, found from the same root. The layout is inflated without
 * attaching, and then added to parent by hand when attachToParent is true.
 */
package questionnairebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.proyecto.easyfitmx.R;

/** fragment_questionnaire: the questionnaire's title, its pages of questions and the buttons. */
public final class FragmentQuestionnaireBinding implements ViewBinding {
  private final View rootView;

  public final ImageView backButton;

  public final TextView title;

  public final Content content;

  public final Button nextButton;

  /** The pages of questions. */
  public static final class Content {
    public final ViewPager2 viewPager;

    Content(View root) {
      viewPager = root.findViewById(R.id.view_pager);
    }
  }

  private FragmentQuestionnaireBinding(View rootView) {
    this.rootView = rootView;
    backButton = rootView.findViewById(R.id.back_button);
    title = rootView.findViewById(R.id.title);
    content = new Content(rootView);
    nextButton = rootView.findViewById(R.id.next_button);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentQuestionnaireBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_questionnaire, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) parent.addView(root);
    return new FragmentQuestionnaireBinding(root);
  }
}
