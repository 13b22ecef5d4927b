/*
 * Gives typed access to the views of the fragment_home layout through final fields, so callers
 * don't repeat id lookups. inflate builds the layout and passes its root to bind. bind looks up
 * each required child by id in a fixed order, wraps the loading_layout child in its own
 * LoadingBinding, and hands everything to the constructor, which only stores the references. The
 * first lookup that comes back null ends the sequence with a NullPointerException naming that id,
 * so a binding is either created with every field set or not created at all. Field names don't
 * always follow their ids, so check bind before assuming which view a field holds.
 */
package com.meldalia.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldalia.www.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to FrameLayout only after all lookups
   * succeed, so a root of another type passes every id check and then fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textSeven;

  /**
   * Filled from the view with id time_reward, not from an id built on the word six.
   */
  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView todayText;

  @NonNull
  public final TextView totalText;

  /**
   * Filled from the view whose id is just second, which is separate from the second_layout view.
   */
  @NonNull
  public final FrameLayout frameFour;

  /**
   * Filled from the view with id correct_layer.
   */
  @NonNull
  public final FrameLayout frameOne;

  /**
   * Filled from the view with id first_layer.
   */
  @NonNull
  public final FrameLayout frameThree;

  /**
   * Filled from the view with id wrong_layer.
   */
  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final ImageView iconImage;

  /**
   * A nested binding rather than a view: bind looks up the loading_layout child and passes it to
   * LoadingBinding.bind, so the widgets inside it are reached through this object's own fields.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout panelOne;

  @NonNull
  public final LinearLayout panelThree;

  @NonNull
  public final LinearLayout panelTwo;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView announcementText;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView maxScoreText;

  @NonNull
  public final TextView topOptionOne;

  @NonNull
  public final TextView topOptionTwo;

  @NonNull
  public final TextView topOptionThree;

  @NonNull
  public final TextView bottomOptionOne;

  @NonNull
  public final TextView bottomOptionTwo;

  @NonNull
  public final TextView bottomOptionThree;

  @NonNull
  public final TextView bottomOptionFour;

  @NonNull
  public final TextView correctLevelText;

  /**
   * Stores each reference as given, with no checks. The parameter order follows the lookup order
   * in bind, not the field declaration order, so bind's argument list must change in step with it
   * whenever a view is added or removed. Because many parameters share the TextView type, swapped
   * arguments still compile and would put the wrong widget in a field.
   */
  public FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull TextView balanceText,
      @NonNull TextView labelText, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout secondLayout,
      @NonNull TextView textThree, @NonNull LinearLayout thirdLayout,
      @NonNull FrameLayout frameOne, @NonNull ImageView iconImage, @NonNull FrameLayout frameTwo,
      @NonNull LinearLayout fourthLayout, @NonNull LoadingBinding loading,
      @NonNull FrameLayout frameThree, @NonNull TextView textFour,
      @NonNull FrameLayout frameFour, @NonNull LinearLayout panelOne,
      @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven,
      @NonNull TextView textEight, @NonNull LinearLayout panelTwo,
      @NonNull ProgressBar progressBar, @NonNull TextView textNine, @NonNull TextView textTen,
      @NonNull TextView todayText, @NonNull TextView totalText, @NonNull TextView statusText,
      @NonNull LinearLayout panelThree, @NonNull TextView valueText,
      @NonNull TextView announcementText, @NonNull TextView appNameText,
      @NonNull TextView maxScoreText, @NonNull TextView topOptionOne,
      @NonNull TextView topOptionTwo, @NonNull TextView topOptionThree,
      @NonNull TextView bottomOptionOne, @NonNull TextView bottomOptionTwo,
      @NonNull TextView bottomOptionThree, @NonNull TextView bottomOptionFour,
      @NonNull TextView correctLevelText) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.labelText = labelText;
    this.textEight = textEight;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textNine = textNine;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textTen = textTen;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.todayText = todayText;
    this.totalText = totalText;
    this.frameFour = frameFour;
    this.frameOne = frameOne;
    this.frameThree = frameThree;
    this.frameTwo = frameTwo;
    this.iconImage = iconImage;
    this.loading = loading;
    this.fourthLayout = fourthLayout;
    this.mainLayout = mainLayout;
    this.panelOne = panelOne;
    this.panelThree = panelThree;
    this.panelTwo = panelTwo;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.valueText = valueText;
    this.announcementText = announcementText;
    this.appNameText = appNameText;
    this.maxScoreText = maxScoreText;
    this.topOptionOne = topOptionOne;
    this.topOptionTwo = topOptionTwo;
    this.topOptionThree = topOptionThree;
    this.bottomOptionOne = bottomOptionOne;
    this.bottomOptionTwo = bottomOptionTwo;
    this.bottomOptionThree = bottomOptionThree;
    this.bottomOptionFour = bottomOptionFour;
    this.correctLevelText = correctLevelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it; with
   * false the parent may be null.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, then adds the root separately, so the method can
    // return the layout root rather than the parent; a non-null parent still supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose subtree holds the ids below; rootView itself must be
   * a FrameLayout for the final cast.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id being searched. For example, if
    // balance_text is found but label_text is not, id equals R.id.label_text at the break, the
    // message names label_text, and no later id is searched.
    missingId: {
      id = R.id.balance_text;
      // findChildViewById searches the descendants of rootView, not rootView itself, and the
      // result is cast to the declared type of the local variable.
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      // The lookup order only decides which missing id is reported first; when every view exists,
      // the order has no effect on the binding that is built.
      id = R.id.correct_layer;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.wrong_layer;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = R.id.fourth_layout;
      LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      // Fetched as a plain View because it is handed to LoadingBinding.bind rather than stored
      // directly.
      id = R.id.loading_layout;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws stops this
      // method before the later ids are checked.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.first_layer;
      FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.second;
      FrameLayout frameFour = ViewBindings.findChildViewById(rootView, id);
      if (frameFour == null) {
        break missingId;
      }

      id = R.id.panel_one;
      LinearLayout panelOne = ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = R.id.text_five;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.time_reward;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.text_seven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.text_eight;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.panel_two;
      LinearLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_nine;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.text_ten;
      TextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.today_text;
      TextView todayText = ViewBindings.findChildViewById(rootView, id);
      if (todayText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.panel_three;
      LinearLayout panelThree = ViewBindings.findChildViewById(rootView, id);
      if (panelThree == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.announcement_text;
      TextView announcementText = ViewBindings.findChildViewById(rootView, id);
      if (announcementText == null) {
        break missingId;
      }

      id = R.id.app_name_text;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.max_score_text;
      TextView maxScoreText = ViewBindings.findChildViewById(rootView, id);
      if (maxScoreText == null) {
        break missingId;
      }

      id = R.id.top_option_one;
      TextView topOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (topOptionOne == null) {
        break missingId;
      }

      id = R.id.top_option_two;
      TextView topOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (topOptionTwo == null) {
        break missingId;
      }

      id = R.id.top_option_three;
      TextView topOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (topOptionThree == null) {
        break missingId;
      }

      id = R.id.bottom_option_one;
      TextView bottomOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (bottomOptionOne == null) {
        break missingId;
      }

      id = R.id.bottom_option_two;
      TextView bottomOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (bottomOptionTwo == null) {
        break missingId;
      }

      id = R.id.bottom_option_three;
      TextView bottomOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (bottomOptionThree == null) {
        break missingId;
      }

      id = R.id.bottom_option_four;
      TextView bottomOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (bottomOptionFour == null) {
        break missingId;
      }

      id = R.id.correct_level_text;
      TextView correctLevelText = ViewBindings.findChildViewById(rootView, id);
      if (correctLevelText == null) {
        break missingId;
      }

      // Arguments are positional and must match the constructor's parameter order exactly. The
      // cast runs only here, after every lookup has succeeded.
      return new FragmentHomeBinding((FrameLayout) rootView, balanceText, labelText, textOne,
          textTwo, mainLayout, secondLayout, textThree, thirdLayout, frameOne, iconImage,
          frameTwo, fourthLayout, binding_loading, frameThree, textFour, frameFour, panelOne,
          textFive, textSix, textSeven, textEight, panelTwo, progressBar, textNine, textTen,
          todayText, totalText, statusText, panelThree, valueText, announcementText, appNameText,
          maxScoreText, topOptionOne, topOptionTwo, topOptionThree, bottomOptionOne,
          bottomOptionTwo, bottomOptionThree, bottomOptionFour, correctLevelText);
    }
    // Reached only through a break, with id holding the first view that was not found.
    // getResourceName turns that numeric id into a full resource name of the form
    // package:id/label_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
