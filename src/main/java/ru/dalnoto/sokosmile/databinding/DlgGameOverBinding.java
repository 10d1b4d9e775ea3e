/*
 * Gives typed access to the views of the dlg_game_over layout: the restart and to-menu buttons and
 * the title text. inflate creates the view tree from that layout and passes it to bind. bind can
 * also take a root that was inflated elsewhere. It finds the three children by ID and stores them,
 * with the root, in final fields. If any of them is absent, a NullPointerException naming its ID
 * is thrown, so an instance never holds a null view.
 */
package ru.dalnoto.sokosmile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dalnoto.sokosmile.R;

public final class DlgGameOverBinding implements ViewBinding {
    @NonNull
    public final Button btnRestart;
    @NonNull
    public final Button btnToMenu;
    /**
     * Holds the view that was passed to bind. getRoot returns this view, typed as a
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvGameOverTitle;

    private DlgGameOverBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRestart, @NonNull Button btnToMenu, @NonNull TextView tvGameOverTitle) {
        this.rootView = rootView;
        this.btnRestart = btnRestart;
        this.btnToMenu = btnToMenu;
        this.tvGameOverTitle = tvGameOverTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DlgGameOverBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attach. Layout params that the XML puts on
        // the root are therefore not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgGameOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater is always told not to attach, so this method decides the attach itself. A
        // true attachToRoot with a null root ends in a NullPointerException at addView.
        View inflated = inflater.inflate(R.layout.dlg_game_over, root, false);
        if (attachToRoot) {
            root.addView(inflated);
        }
        return bind(inflated);
    }

    @NonNull
    public static DlgGameOverBinding bind(@NonNull View rootView) {
        // The views are looked up one after another, and the first one that cannot be found ends
        // the chain. Example: if btnToMenu is missing, id was last set to R.id.btnToMenu, so the
        // exception names it and tvGameOverTitle is never searched.
        int id = R.id.btnRestart;
        Button btnRestart = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnRestart != null) {
            id = R.id.btnToMenu;
            Button btnToMenu = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnToMenu != null) {
                id = R.id.tvGameOverTitle;
                TextView tvGameOverTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvGameOverTitle != null) {
                    // The constructor is reached only after all three lookups return non-null
                    // views, which is why the fields can carry @NonNull.
                    return new DlgGameOverBinding((ConstraintLayout) rootView, btnRestart, btnToMenu, tvGameOverTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
