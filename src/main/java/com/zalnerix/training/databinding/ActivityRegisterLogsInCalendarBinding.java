package com.zalnerix.training.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** activity_register_logs_in_calendar: the host of the graph that logs a class or sport for a day. */
public final class ActivityRegisterLogsInCalendarBinding implements ViewBinding {
  private final View rootView;

  private ActivityRegisterLogsInCalendarBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityRegisterLogsInCalendarBinding inflate(LayoutInflater inflater) {
    return new ActivityRegisterLogsInCalendarBinding(inflater.inflate(R.layout.activity_register_logs_in_calendar, null, false));
  }
}
