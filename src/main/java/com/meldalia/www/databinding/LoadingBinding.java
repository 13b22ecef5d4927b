/*
 * Wraps a RelativeLayout root as a ViewBinding, with bind casting the given view and passing it to
 * the constructor.
 */
package com.meldalia.www.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  public LoadingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check rejects null with the parameter name as
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadingBinding((RelativeLayout) rootView);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
