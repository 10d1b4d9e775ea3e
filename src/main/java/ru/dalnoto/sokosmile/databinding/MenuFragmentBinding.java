/*
 * Binds the menu fragment layout: three ConstraintLayouts used as buttons and seven TextViews, all
 * of them required. inflate builds the tree from R.layout.menu_fragment and passes it to bind.
 * bind resolves the ten children in declaration order and constructs the binding only if every one
 * is found; otherwise it throws a NullPointerException naming the first absent id. The instance
 * holds only final references set once in the constructor.
 */
package ru.dalnoto.sokosmile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dalnoto.sokosmile.R;

public final class MenuFragmentBinding implements ViewBinding {
  /**
   * Same object the caller got from inflate, or the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ConstraintLayout, so the view with this id in the layout must be one. Otherwise
   * the assignment in bind throws ClassCastException even though the lookup found it.
   */
  @NonNull
  public final ConstraintLayout btnEasy;

  @NonNull
  public final ConstraintLayout btnLevels;

  @NonNull
  public final ConstraintLayout btnXsb;

  @NonNull
  public final TextView tvEasyDetails;

  @NonNull
  public final TextView tvEasyTitle;

  @NonNull
  public final TextView tvMega1Details;

  @NonNull
  public final TextView tvMega1Title;

  @NonNull
  public final TextView tvMega2Details;

  @NonNull
  public final TextView tvMega2Title;

  @NonNull
  public final TextView tvMenuTitle;

  private MenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnEasy, @NonNull ConstraintLayout btnLevels,
      @NonNull ConstraintLayout btnXsb, @NonNull TextView tvEasyDetails,
      @NonNull TextView tvEasyTitle, @NonNull TextView tvMega1Details,
      @NonNull TextView tvMega1Title, @NonNull TextView tvMega2Details,
      @NonNull TextView tvMega2Title, @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.btnEasy = btnEasy;
    this.btnLevels = btnLevels;
    this.btnXsb = btnXsb;
    this.tvEasyDetails = tvEasyDetails;
    this.tvEasyTitle = tvEasyTitle;
    this.tvMega1Details = tvMega1Details;
    this.tvMega1Title = tvMega1Title;
    this.tvMega2Details = tvMega2Details;
    this.tvMega2Title = tvMega2Title;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and nothing is attached; layout params come only from the layout file itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView afterwards keeps the returned root identical whether
    // or not it is attached. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after any break it identifies the lookup that returned null.
    int id;
    missingId: {
      id = R.id.btnEasy;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type at this assignment.
      ConstraintLayout btnEasy = ViewBindings.findChildViewById(rootView, id);
      if (btnEasy == null) {
        break missingId;
      }

      id = R.id.btnLevels;
      ConstraintLayout btnLevels = ViewBindings.findChildViewById(rootView, id);
      if (btnLevels == null) {
        break missingId;
      }

      id = R.id.btnXsb;
      ConstraintLayout btnXsb = ViewBindings.findChildViewById(rootView, id);
      if (btnXsb == null) {
        break missingId;
      }

      id = R.id.tvEasyDetails;
      TextView tvEasyDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvEasyDetails == null) {
        break missingId;
      }

      id = R.id.tvEasyTitle;
      TextView tvEasyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEasyTitle == null) {
        break missingId;
      }

      id = R.id.tvMega1Details;
      TextView tvMega1Details = ViewBindings.findChildViewById(rootView, id);
      if (tvMega1Details == null) {
        break missingId;
      }

      id = R.id.tvMega1Title;
      TextView tvMega1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvMega1Title == null) {
        break missingId;
      }

      id = R.id.tvMega2Details;
      TextView tvMega2Details = ViewBindings.findChildViewById(rootView, id);
      if (tvMega2Details == null) {
        break missingId;
      }

      id = R.id.tvMega2Title;
      TextView tvMega2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvMega2Title == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // The cast assumes the menu layout's root is a ConstraintLayout, and arguments must match
      // the constructor's parameter order one for one.
      return new MenuFragmentBinding((ConstraintLayout) rootView, btnEasy, btnLevels, btnXsb,
          tvEasyDetails, tvEasyTitle, tvMega1Details, tvMega1Title, tvMega2Details, tvMega2Title,
          tvMenuTitle);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable. Only
    // the first absent view is reported; views after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
