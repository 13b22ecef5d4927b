/*
 * Exposes a RelativeLayout root through ViewBinding, where rootView is a public, non-final field
 * that getRoot returns as stored.
 */
package com.meldalia.www.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutNativeSelfBinding implements ViewBinding {

  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
