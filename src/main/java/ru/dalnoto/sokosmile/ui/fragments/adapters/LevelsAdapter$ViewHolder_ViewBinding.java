/*
 * Fills the four view fields of a LevelsAdapter.ViewHolder from its item view, and later clears
 * them under ButterKnife's Unbinder contract. Each lookup goes by id inside the given source view,
 * so that view must contain clFrame, tvLevelNumber, ivSolved and content.
 */
package ru.dalnoto.sokosmile.ui.fragments.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.dalnoto.sokosmile.R;

public final class LevelsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LevelsAdapter.ViewHolder target;

    public LevelsAdapter$ViewHolder_ViewBinding(LevelsAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted field name goes into that error message.
        target.clFrame = Utils.findRequiredViewAsType(
                source,
                R.id.clFrame,
                "field 'clFrame'",
                ConstraintLayout.class
        );
        target.tvLevelNumber = Utils.findRequiredViewAsType(
                source,
                R.id.tvLevelNumber,
                "field 'tvLevelNumber'",
                TextView.class
        );
        target.ivSolved = Utils.findRequiredViewAsType(
                source,
                R.id.ivSolved,
                "field 'ivSolved'",
                ImageView.class
        );
        target.contentView = Utils.findRequiredViewAsType(
                source,
                R.id.content,
                "field 'contentView'",
                TextView.class
        );
    }

    @Override
    public void unbind() {
        LevelsAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.clFrame = null;
        target.tvLevelNumber = null;
        target.ivSolved = null;
        target.contentView = null;
    }
}
