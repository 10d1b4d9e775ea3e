/*
 * Connects the levels screen's menu icon and level list to fields of the fragment from its root
 * view, then nulls those fields in unbind so the fragment keeps no views afterwards.
 */
package ru.dalnoto.sokosmile.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.dalnoto.sokosmile.R;

public final class LevelsFragment_ViewBinding implements Unbinder {
  private LevelsFragment target;

  public LevelsFragment_ViewBinding(LevelsFragment target, View source) {
    this.target = target;

    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.rvLevelsList = Utils.findRequiredViewAsType(source, R.id.rvLevelsList, "field 'rvLevelsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LevelsFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMenu = null;
    target.rvLevelsList = null;
  }
}
