/*
 * View binding for the sign-up form. inflate creates the layout and attaches it only on request,
 * and bind finds each field, the error text and the button by id, passing them to the constructor
 * in order.
 */
package com.proyecto.easyfitmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.proyecto.easyfitmx.R;

/**
 * fragment_sign_up: the sign-up form that starts a registration.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextInputEditText nameEditText;

  public final TextInputEditText signUpEmailEditText;

  public final TextInputEditText signUpPasswordEditText;

  public final TextView signUpErrorText;

  public final Button signUpButton;

  private FragmentSignUpBinding(LinearLayout rootView, TextInputEditText nameEditText,
      TextInputEditText signUpEmailEditText, TextInputEditText signUpPasswordEditText,
      TextView signUpErrorText, Button signUpButton) {
    this.rootView = rootView;
    this.nameEditText = nameEditText;
    this.signUpEmailEditText = signUpEmailEditText;
    this.signUpPasswordEditText = signUpPasswordEditText;
    this.signUpErrorText = signUpErrorText;
    this.signUpButton = signUpButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate here, so callers always give the parent and the attach flag.
   */
  public static FragmentSignUpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, and the explicit addView
    // needs a non-null parent when attaching is asked for.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSignUpBinding bind(View rootView) {
    // The argument order must match the constructor's, because the three text inputs share a type,
    // so swapped ids would compile yet bind the wrong fields. A missing id leaves null.
    return new FragmentSignUpBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.name_edit_text),
        rootView.findViewById(R.id.sign_up_email_edit_text),
        rootView.findViewById(R.id.sign_up_password_edit_text),
        rootView.findViewById(R.id.sign_up_error_text),
        rootView.findViewById(R.id.sign_up_button));
  }
}
