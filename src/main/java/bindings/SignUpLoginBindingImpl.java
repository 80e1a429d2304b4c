/*
 * Concrete sign-up/log-in binding. The constructor maps the layout's views into an array, hands
 * them to the base, tags the root and marks everything dirty. setPrimaryColor sets a dirty bit and
 * asks for a rebind. executeBindings later takes the bits under this object's lock, clears them
 * and recolours the tabs.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.easyfitmx.R;

public final class SignUpLoginBindingImpl extends SignUpLoginBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.app_logo, 1);
    VIEW_IDS.put(R.id.brand_logo, 2);
    VIEW_IDS.put(R.id.tab_layout, 3);
  }

  public long dirtyFlags = -1;

  public SignUpLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  private SignUpLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TabLayout) bindings[3]
        );
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Bit 1 comes from setPrimaryColor and bit 2 from invalidateAll, and either one recolours.
    // After construction the flags are 2, and 2 & 3 is 2, so the first binding pass applies
    // primaryColor.
    if ((dirtyFlags & 0x3L) != 0) {
      tabLayout.setSelectedTabIndicatorColor(primaryColor);
      // The current default text colour stays for unselected tabs, and primaryColor is used only
      // for the selected one.
      tabLayout.setTabTextColors(tabLayout.getTabTextColors().getDefaultColor(), primaryColor);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void setPrimaryColor(int primaryColor) {
    this.primaryColor = primaryColor;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(0);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
