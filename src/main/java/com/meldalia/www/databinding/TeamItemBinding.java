/*
 * Gives ViewBinding access to a LinearLayout root kept in a public, non-final field that getRoot
 * returns unchanged.
 */
package com.meldalia.www.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TeamItemBinding implements ViewBinding {

  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
