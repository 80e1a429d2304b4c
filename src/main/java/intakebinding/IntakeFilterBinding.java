package intakebinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The diet intakes' filter: the list of filters and the empty state shown instead of it. */
public final class IntakeFilterBinding {
  public final View root;

  public final ContentLayout contentLayout;

  public final View emptyState;

  public IntakeFilterBinding(View root, RecyclerView filterList, View emptyState) {
    this.root = root;
    this.contentLayout = new ContentLayout(filterList);
    this.emptyState = emptyState;
  }

  /** The filters' list. */
  public static final class ContentLayout {
    public final RecyclerView filterList;

    ContentLayout(RecyclerView filterList) {
      this.filterList = filterList;
    }
  }
}
