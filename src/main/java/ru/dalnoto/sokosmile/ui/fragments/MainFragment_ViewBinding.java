/*
 * Looks up ten views of the main game screen in the given root view and stores each in the
 * matching fragment field; unbind sets every field back to null. The lookups happen once, in the
 * constructor, so the fragment can use these fields only after the binding is built and until
 * unbind runs. Unbind drops the target reference first, so a repeated call fails instead of
 * running twice.
 */
package ru.dalnoto.sokosmile.ui.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.dalnoto.sokosmile.R;

public final class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Every lookup below is required: a missing id or a view of another class makes the
    // constructor throw, which leaves the later fields unset.
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
    target.clControls = Utils.findRequiredViewAsType(source, R.id.clControls, "field 'clControls'", ConstraintLayout.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btnClear, "field 'btnClear'", ImageButton.class);
    target.btnUndo = Utils.findRequiredViewAsType(source, R.id.btnUndo, "field 'btnUndo'", ImageButton.class);
    target.btnPrev = Utils.findRequiredViewAsType(source, R.id.btnPrev, "field 'btnPrev'", ImageButton.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", ImageButton.class);
    target.tvRestart = Utils.findRequiredViewAsType(source, R.id.tvRestart, "field 'tvRestart'", TextView.class);
    target.tvUndo = Utils.findRequiredViewAsType(source, R.id.tvUndo, "field 'tvUndo'", TextView.class);
    target.ivLevelsMenu = Utils.findRequiredViewAsType(source, R.id.ivLevelsMenu, "field 'ivLevelsMenu'", ImageView.class);
    target.ivControlsHide = Utils.findRequiredViewAsType(source, R.id.ivControlsHide, "field 'ivControlsHide'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clMain = null;
    target.clControls = null;
    target.btnClear = null;
    target.btnUndo = null;
    target.btnPrev = null;
    target.btnNext = null;
    target.tvRestart = null;
    target.tvUndo = null;
    target.ivLevelsMenu = null;
    target.ivControlsHide = null;
  }
}
