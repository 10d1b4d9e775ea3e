/*
 * Binds the menu's three buttons to fragment fields as plain Views and releases them on unbind.
 */
package ru.dalnoto.sokosmile.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.dalnoto.sokosmile.R;

public final class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    // Unlike the other bindings, these use findRequiredView without a type check, so any view
    // class with the id is accepted; a missing id still throws.
    target.btnEasy = Utils.findRequiredView(source, R.id.btnEasy, "field 'btnEasy'");
    target.btnLevels = Utils.findRequiredView(source, R.id.btnLevels, "field 'btnLevels'");
    target.btnXsb = Utils.findRequiredView(source, R.id.btnXsb, "field 'btnXsb'");
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEasy = null;
    target.btnLevels = null;
    target.btnXsb = null;
  }
}
