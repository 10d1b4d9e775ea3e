/*
 * Wires the game-over dialog's two buttons to fields of the dialog from an inflated view and
 * clears them on unbind. The constructor must run first, and unbind may be called only once.
 */
package ru.dalnoto.sokosmile.ui.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.dalnoto.sokosmile.R;

public final class GameOverDialog_ViewBinding implements Unbinder {
  private GameOverDialog target;

  public GameOverDialog_ViewBinding(GameOverDialog target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no view with this id or the view is not a Button.
    target.btnToMenu = Utils.findRequiredViewAsType(source, R.id.btnToMenu, "field 'btnToMenu'", Button.class);
    target.btnRestart = Utils.findRequiredViewAsType(source, R.id.btnRestart, "field 'btnRestart'", Button.class);
  }

  @Override
  public void unbind() {
    GameOverDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnToMenu = null;
    target.btnRestart = null;
  }
}
