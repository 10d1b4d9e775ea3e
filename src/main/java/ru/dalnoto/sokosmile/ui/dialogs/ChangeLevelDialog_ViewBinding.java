/*
 * Wires a ChangeLevelDialog's OK and Cancel buttons from its inflated view through ButterKnife
 * lookups, and nulls the same fields again when the binding is unbound.
 */
package ru.dalnoto.sokosmile.ui.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.dalnoto.sokosmile.R;

public final class ChangeLevelDialog_ViewBinding implements Unbinder {
  private ChangeLevelDialog target;

  public ChangeLevelDialog_ViewBinding(ChangeLevelDialog target, View source) {
    this.target = target;

    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'btnOK'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    ChangeLevelDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding clears its dialog's
    // fields only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOK = null;
    target.btnCancel = null;
  }
}
