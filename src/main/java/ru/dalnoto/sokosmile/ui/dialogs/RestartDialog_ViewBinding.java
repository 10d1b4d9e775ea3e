/*
 * Binds a RestartDialog's OK and Cancel buttons from its view and nulls them on unbind; the OK id
 * here is btnOk, unlike btnOK in the other dialogs.
 */
package ru.dalnoto.sokosmile.ui.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.dalnoto.sokosmile.R;

public final class RestartDialog_ViewBinding implements Unbinder {
  private RestartDialog target;

  public RestartDialog_ViewBinding(RestartDialog target, View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    RestartDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind throw.
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
  }
}
