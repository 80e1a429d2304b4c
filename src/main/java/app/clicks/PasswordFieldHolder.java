package app.clicks;

import android.widget.EditText;

/** A screen with a password field: the eye shows or hides it, then the screen turns its icon. */
public abstract class PasswordFieldHolder {
    public EditText passwordField;

    public abstract void toggleVisibility();
}
