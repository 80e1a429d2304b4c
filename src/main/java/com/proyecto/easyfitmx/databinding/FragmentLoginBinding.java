/*
 * View binding for the log-in form. inflate creates the layout and attaches it only on request,
 * and bind finds each control by id under the root and passes them to the constructor in its
 * parameter order.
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
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.easyfitmx.R;

/**
 * fragment_login: the log-in form.
 */
public final class FragmentLoginBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextInputEditText emailEditText;

  public final TextInputLayout passwordLayout;

  public final TextInputEditText passwordEditText;

  public final TextView errorText;

  public final Button loginButton;

  public final TextView forgotPassword;

  private FragmentLoginBinding(LinearLayout rootView, TextInputEditText emailEditText,
      TextInputLayout passwordLayout, TextInputEditText passwordEditText, TextView errorText,
      Button loginButton, TextView forgotPassword) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.passwordLayout = passwordLayout;
    this.passwordEditText = passwordEditText;
    this.errorText = errorText;
    this.loginButton = loginButton;
    this.forgotPassword = forgotPassword;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate here, so callers always supply the parent and the attach flag.
   */
  public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the new root instead of parent, and the later addView
    // needs a non-null parent when attaching is asked for.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginBinding bind(View rootView) {
    // The arguments must follow the constructor's order, because swapping two ids of the same type
    // would still compile and bind the wrong views. A missing id leaves its field null.
    return new FragmentLoginBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.email_edit_text),
        rootView.findViewById(R.id.password_layout),
        rootView.findViewById(R.id.password_edit_text),
        rootView.findViewById(R.id.error_text),
        rootView.findViewById(R.id.login_button),
        rootView.findViewById(R.id.forgot_password));
  }
}
