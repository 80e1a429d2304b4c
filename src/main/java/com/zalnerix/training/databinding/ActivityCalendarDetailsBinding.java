/*
 * Wraps the inflated activity_calendar_details root as a ViewBinding; the private constructor
 * leaves the static inflate as the only way to build one.
 */
package com.zalnerix.training.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** activity_calendar_details: the host of the graph that shows a calendar entry. */
public final class ActivityCalendarDetailsBinding implements ViewBinding {
  private final View rootView;

  private ActivityCalendarDetailsBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityCalendarDetailsBinding inflate(LayoutInflater inflater) {
    // Inflated with a null parent and not attached to any container.
    return new ActivityCalendarDetailsBinding(inflater.inflate(R.layout.activity_calendar_details, null, false));
  }
}
