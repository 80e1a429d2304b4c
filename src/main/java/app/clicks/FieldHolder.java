package app.clicks;

import android.widget.EditText;

/** A screen with a search field: the clear mark empties it, then the screen clears its search. */
public abstract class FieldHolder {
    public EditText searchField;

    public abstract void clearSearch();
}
