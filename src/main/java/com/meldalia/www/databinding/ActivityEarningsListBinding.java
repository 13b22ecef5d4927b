/*
 * Holds a LinearLayout root in a public field that getRoot returns unchanged; callers must assign
 * it first.
 */
package com.meldalia.www.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityEarningsListBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
