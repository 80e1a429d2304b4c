/*
 * Finds the account list and continue button once in the constructor and keeps the two theme
 * colours the screen sets; setting the primary colour stores it and passes it straight to
 * tintButton for the continue button, while the secondary colour is only stored and read back.
 */
package bindings;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.easyfitmx.R;

import databinding.ImmediateBinding;

/**
 * fragment_account_selector: the member's accounts and continue; primaryColor tints continue.
 */
public final class AccountSelectorBinding extends ImmediateBinding {
  public final RecyclerView accountsList;

  public final Button continueButton;

  private int primaryColor;

  private int secondaryColor;

  public AccountSelectorBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    accountsList = root.findViewById(R.id.accountsList);
    continueButton = root.findViewById(R.id.continueButton);
    // The default LinearLayoutManager stacks the accounts vertically; without a layout manager the
    // RecyclerView lays out no items.
    accountsList.setLayoutManager(new LinearLayoutManager(root.getContext()));
    // Stores this binding on the root under R.id.dataBinding so that code holding only the view
    // can get the binding back.
    root.setTag(R.id.dataBinding, this);
  }

  public int getPrimaryColor() {
    return primaryColor;
  }

  public void setPrimaryColor(int primaryColor) {
    this.primaryColor = primaryColor;
    tintButton(continueButton, primaryColor);
  }

  public int getSecondaryColor() {
    return secondaryColor;
  }

  public void setSecondaryColor(int secondaryColor) {
    this.secondaryColor = secondaryColor;
  }
}
