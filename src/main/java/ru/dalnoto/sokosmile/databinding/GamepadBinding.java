/*
 * Holds typed references to the gamepad layout's root and its five ImageViews so callers need no
 * repeated findViewById lookups. The inflate overloads build the view tree from R.layout.gamepad
 * and hand it to bind, or bind can be called directly on an existing tree, as MainFragmentBinding
 * does for its included gamepad. bind finds every required child before calling the constructor,
 * so any instance that exists has all fields non-null.
 */
package ru.dalnoto.sokosmile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dalnoto.sokosmile.R;

public final class GamepadBinding implements ViewBinding {
  /**
   * The view getRoot returns; set once in the constructor and never reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivButtonDown;

  @NonNull
  public final ImageView ivButtonLeft;

  @NonNull
  public final ImageView ivButtonRight;

  @NonNull
  public final ImageView ivButtonUp;

  private GamepadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground,
      @NonNull ImageView ivButtonDown, @NonNull ImageView ivButtonLeft,
      @NonNull ImageView ivButtonRight, @NonNull ImageView ivButtonUp) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivButtonDown = ivButtonDown;
    this.ivButtonLeft = ivButtonLeft;
    this.ivButtonRight = ivButtonRight;
    this.ivButtonUp = ivButtonUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamepadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamepadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root itself;
    // parent still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.gamepad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamepadBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still names the view that was
    // not found, which the message after the block reports.
    int id;
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivButtonDown;
      ImageView ivButtonDown = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonDown == null) {
        break missingId;
      }

      id = R.id.ivButtonLeft;
      ImageView ivButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonLeft == null) {
        break missingId;
      }

      id = R.id.ivButtonRight;
      ImageView ivButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonRight == null) {
        break missingId;
      }

      id = R.id.ivButtonUp;
      ImageView ivButtonUp = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonUp == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new GamepadBinding((ConstraintLayout) rootView, ivBackground, ivButtonDown,
          ivButtonLeft, ivButtonRight, ivButtonUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the first required child not found decides the message, and
    // later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
