/*
 * Binds the views of the fragment_notifications layout into one object of final fields. inflate
 * builds the view tree from the layout resource, adds it to a parent if asked, then hands the root
 * to bind. bind looks up twenty-three child views by resource id in a fixed order, wraps the
 * included loading view in a LoadingBinding, and passes them with the root to the constructor. If
 * any lookup returns null, bind stops there and throws a NullPointerException naming that id, so a
 * binding returned by bind never holds a null view.
 */
package com.meldalia.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldalia.www.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Field names do not always follow their ids, so check bind to see which id fills which field
 * before changing the layout.
 */
public final class FragmentNotificationsBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final FrameLayout firstFrameLayout;

  /**
   * Filled from R.id.close_icon.
   */
  @NonNull
  public final ImageView firstImage;

  /**
   * Wraps the view found under R.id.loading_layout, which LoadingBinding.bind casts to
   * RelativeLayout.
   */
  @NonNull
  public final LoadingBinding loading;

  /**
   * Filled from R.id.second.
   */
  @NonNull
  public final FrameLayout secondFrameLayout;

  /**
   * Filled from R.id.panel_one.
   */
  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  /**
   * Filled from R.id.text_five.
   */
  @NonNull
  public final TextView firstTextView;

  /**
   * Filled from R.id.time_reward.
   */
  @NonNull
  public final TextView secondTextView;

  /**
   * Filled from R.id.time_close.
   */
  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final FrameLayout thirdFrameLayout;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView seventhTextView;

  /**
   * Filled from R.id.rounded_image, which must be a RoundedImageView in the layout.
   */
  @NonNull
  public final RoundedImageView roundedImage;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView rewardButton;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * Stores each argument as given with no checks, so only bind guarantees non-null views;
   * parameter order must match the arguments bind passes at its return.
   */
  public FragmentNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout firstLinearLayout, @NonNull FrameLayout firstFrameLayout,
      @NonNull ImageView firstImage, @NonNull LoadingBinding loading,
      @NonNull FrameLayout secondFrameLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull LinearLayout thirdLinearLayout, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull ImageView secondImage, @NonNull FrameLayout thirdFrameLayout,
      @NonNull TextView fourthTextView, @NonNull TextView fifthTextView,
      @NonNull TextView sixthTextView, @NonNull TextView text, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView seventhTextView,
      @NonNull RoundedImageView roundedImage, @NonNull TextView eighthTextView,
      @NonNull TextView rewardButton, @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.firstLinearLayout = firstLinearLayout;
    this.firstFrameLayout = firstFrameLayout;
    this.firstImage = firstImage;
    this.loading = loading;
    this.secondFrameLayout = secondFrameLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.secondImage = secondImage;
    this.thirdFrameLayout = thirdFrameLayout;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.text = text;
    this.time = time;
    this.title = title;
    this.seventhTextView = seventhTextView;
    this.roundedImage = roundedImage;
    this.eighthTextView = eighthTextView;
    this.rewardButton = rewardButton;
    this.subtitleTextView = subtitleTextView;
  }

  /**
   * Returns the FrameLayout that was inflated or passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_notifications and binds it; when attachToParent is true, parent must be
   * non-null because the root is added with parent.addView.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind
    // receives the right view, while parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required id is found; rootView must be a FrameLayout, or the
   * cast at the return throws ClassCastException.
   */
  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Holds the last id looked up, so after the block it names the first view that was absent.
    int id;
    // Each break leaves this block and skips the return, falling to the error below; for example,
    // if close_icon is absent, the first two lookups succeed, the third breaks with id set to
    // R.id.close_icon, and later ids are never checked.
    missingId: {
      id = R.id.first_linear_layout;
      // findChildViewById searches the children of rootView and their subtrees; the result is cast
      // on assignment, so a view of another class under this id throws ClassCastException rather
      // than breaking.
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.first_frame_layout;
      FrameLayout firstFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFrameLayout == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // The include is found as a plain View and checked before wrapping, so an absent include
      // reports loading_layout instead of failing inside LoadingBinding.bind.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingBinding loading = LoadingBinding.bind(loadingView);

      id = R.id.second;
      FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = R.id.panel_one;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.third_linear_layout;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = R.id.text_five;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.time_reward;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.time_close;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_frame_layout;
      FrameLayout thirdFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrameLayout == null) {
        break missingId;
      }

      id = R.id.fourth_text_view;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.fifth_text_view;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.sixth_text_view;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      // These three ids are looked up through R rather than by number.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.seventh_text_view;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = R.id.rounded_image;
      RoundedImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage == null) {
        break missingId;
      }

      id = R.id.eighth_text_view;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = R.id.reward_button;
      TextView rewardButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; many arguments share the type TextView, so
      // swapping two would still compile but bind the wrong views.
      return new FragmentNotificationsBinding((FrameLayout) rootView, firstLinearLayout,
          firstFrameLayout, firstImage, loading, secondFrameLayout, secondLinearLayout,
          thirdLinearLayout, firstTextView, secondTextView, thirdTextView, secondImage,
          thirdFrameLayout, fourthTextView, fifthTextView, sixthTextView, text, time, title,
          seventhTextView, roundedImage, eighthTextView, rewardButton, subtitleTextView);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
