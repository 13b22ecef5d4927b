/*
 * Gives ViewBinding access to a FrameLayout root kept in a public, non-final field that getRoot
 * returns unchanged.
 */
package com.meldalia.www.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentLsBinding implements ViewBinding {

  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
