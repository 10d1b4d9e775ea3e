/*
 * Fills a LevelClearDialog's step and push labels and its OK and Cancel buttons from the dialog's
 * view, and nulls the same four fields on unbind so the dialog stops holding its views.
 */
package ru.dalnoto.sokosmile.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.dalnoto.sokosmile.R;

public final class LevelClearDialog_ViewBinding implements Unbinder {
  private LevelClearDialog target;

  public LevelClearDialog_ViewBinding(LevelClearDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another type, so a
    // broken layout fails at bind time rather than at first use.
    target.tvStepsVal = Utils.findRequiredViewAsType(source, R.id.tvStepsVal, "field 'tvStepsVal'", TextView.class);
    target.tvPushesVal = Utils.findRequiredViewAsType(source, R.id.tvPushesVal, "field 'tvPushesVal'", TextView.class);
    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'btnOK'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    LevelClearDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStepsVal = null;
    target.tvPushesVal = null;
    target.btnOK = null;
    target.btnCancel = null;
  }
}
