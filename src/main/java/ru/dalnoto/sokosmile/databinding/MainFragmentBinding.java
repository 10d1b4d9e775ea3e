/*
 * Binds the main fragment layout to typed fields. Most are single views looked up by id, and three
 * are included sub-layouts wrapped in their own bindings: GamepadBinding, TopbarBinding and, when
 * present, GameControlsSlidedBinding. inflate builds the tree and delegates to bind. bind checks
 * the required ids in a fixed order, stops at the first one absent and throws a
 * NullPointerException carrying that id's resource name. incControls is the only member allowed to
 * be absent and may be null, while clMain needs no lookup because it is the root.
 */
package ru.dalnoto.sokosmile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import ru.dalnoto.sokosmile.R;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrev;

  @NonNull
  public final ImageButton btnUndo;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clControls;

  /**
   * The root view itself rather than a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FlexboxLayout fblBoard;

  /**
   * Null when the inflated tree has no view with id incControls; check it before use.
   */
  @Nullable
  public final GameControlsSlidedBinding incControls;

  /**
   * Gives access to the gamepad's own views through the nested binding, for example
   * incGamepad.ivButtonUp.
   */
  @NonNull
  public final GamepadBinding incGamepad;

  /**
   * Binding for the included top bar, whose id is literally include.
   */
  @NonNull
  public final TopbarBinding include;

  @NonNull
  public final ImageView ivControlsHide;

  @NonNull
  public final ImageView ivLevelsMenu;

  @NonNull
  public final TextView tvControls;

  @NonNull
  public final TextView tvLevels;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrev;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvUndo;

  @NonNull
  public final View vSwiper;

  private MainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClear, @NonNull ImageButton btnNext, @NonNull ImageButton btnPrev,
      @NonNull ImageButton btnUndo, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clControls, @NonNull ConstraintLayout clMain,
      @NonNull FlexboxLayout fblBoard, @Nullable GameControlsSlidedBinding incControls,
      @NonNull GamepadBinding incGamepad, @NonNull TopbarBinding include,
      @NonNull ImageView ivControlsHide, @NonNull ImageView ivLevelsMenu,
      @NonNull TextView tvControls, @NonNull TextView tvLevels, @NonNull TextView tvNext,
      @NonNull TextView tvPrev, @NonNull TextView tvRestart, @NonNull TextView tvUndo,
      @NonNull View vSwiper) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnUndo = btnUndo;
    this.clContainer = clContainer;
    this.clControls = clControls;
    this.clMain = clMain;
    this.fblBoard = fblBoard;
    this.incControls = incControls;
    this.incGamepad = incGamepad;
    this.include = include;
    this.ivControlsHide = ivControlsHide;
    this.ivLevelsMenu = ivLevelsMenu;
    this.tvControls = tvControls;
    this.tvLevels = tvLevels;
    this.tvNext = tvNext;
    this.tvPrev = tvPrev;
    this.tvRestart = tvRestart;
    this.tvUndo = tvUndo;
    this.vSwiper = vSwiper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand only when asked, so bind always receives the
    // layout root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the error path can name the exact view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnClear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ImageButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      ImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.clControls;
      ConstraintLayout clControls = ViewBindings.findChildViewById(rootView, id);
      if (clControls == null) {
        break missingId;
      }

      // Taken straight from the root without a lookup or null check; a root of any other type
      // throws ClassCastException here.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.fblBoard;
      FlexboxLayout fblBoard = ViewBindings.findChildViewById(rootView, id);
      if (fblBoard == null) {
        break missingId;
      }

      id = R.id.incControls;
      // Unlike the other lookups, absence here is tolerated: the binding becomes null and the walk
      // goes on instead of breaking.
      View incControls = ViewBindings.findChildViewById(rootView, id);
      GameControlsSlidedBinding binding_incControls;
      if (incControls != null) {
        binding_incControls = GameControlsSlidedBinding.bind(incControls);
      } else {
        binding_incControls = null;
      }

      id = R.id.incGamepad;
      View incGamepad = ViewBindings.findChildViewById(rootView, id);
      if (incGamepad == null) {
        break missingId;
      }
      // Binds the include's root. If a child inside the gamepad is absent, GamepadBinding.bind
      // throws its own exception, which names that child rather than incGamepad.
      GamepadBinding binding_incGamepad = GamepadBinding.bind(incGamepad);

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Same nesting as the gamepad. An absent top-bar child fails inside TopbarBinding.bind with
      // that class's message.
      TopbarBinding binding_include = TopbarBinding.bind(include);

      id = R.id.ivControlsHide;
      ImageView ivControlsHide = ViewBindings.findChildViewById(rootView, id);
      if (ivControlsHide == null) {
        break missingId;
      }

      id = R.id.ivLevelsMenu;
      ImageView ivLevelsMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelsMenu == null) {
        break missingId;
      }

      id = R.id.tvControls;
      TextView tvControls = ViewBindings.findChildViewById(rootView, id);
      if (tvControls == null) {
        break missingId;
      }

      id = R.id.tvLevels;
      TextView tvLevels = ViewBindings.findChildViewById(rootView, id);
      if (tvLevels == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPrev;
      TextView tvPrev = ViewBindings.findChildViewById(rootView, id);
      if (tvPrev == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tvUndo;
      TextView tvUndo = ViewBindings.findChildViewById(rootView, id);
      if (tvUndo == null) {
        break missingId;
      }

      id = R.id.vSwiper;
      View vSwiper = ViewBindings.findChildViewById(rootView, id);
      if (vSwiper == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, and the root is passed twice:
      // once as rootView and once as clMain.
      return new MainFragmentBinding((ConstraintLayout) rootView, btnClear, btnNext, btnPrev,
          btnUndo, clContainer, clControls, clMain, fblBoard, binding_incControls,
          binding_incGamepad, binding_include, ivControlsHide, ivLevelsMenu, tvControls, tvLevels,
          tvNext, tvPrev, tvRestart, tvUndo, vSwiper);
    }
    // id holds the first required view not found. Example: if btnClear and btnNext exist but
    // btnPrev does not, the break leaves id at R.id.btnPrev, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
