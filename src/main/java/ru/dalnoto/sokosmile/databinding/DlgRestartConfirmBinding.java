/*
 * Gives typed access to the views of the dlg_restart_confirm layout: a cancel button, an OK button
 * and the restart title text. inflate creates the tree from that layout and passes it to bind,
 * which also accepts a root inflated elsewhere. bind finds the three children by ID and wraps
 * them, with the root, in final fields. If any of the three is missing, it throws rather than
 * returning a partly filled object.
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

public final class DlgRestartConfirmBinding implements ViewBinding {
    @NonNull
    public final Button btnCancel;
    /**
     * Spelled btnOk with a lowercase k and bound through R.id.btnOk. That is a different ID from
     * the btnOK found by the change-level and level-clear dialog bindings.
     */
    @NonNull
    public final Button btnOk;
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvRestartTitle;

    private DlgRestartConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull TextView tvRestartTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.tvRestartTitle = tvRestartTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, so the object found here is the
        // one that sits in the view hierarchy.
        return this.rootView;
    }

    @NonNull
    public static DlgRestartConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Both the parent and the attach flag are omitted, so the returned root is detached and
        // has no layout params taken from the XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgRestartConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with false and attaching by hand lets a parent supply layout params even when
        // no attach is wanted. A null root combined with attachToRoot true fails at addView.
        View inflated = inflater.inflate(R.layout.dlg_restart_confirm, root, false);
        if (attachToRoot) {
            root.addView(inflated);
        }
        return bind(inflated);
    }

    @NonNull
    public static DlgRestartConfirmBinding bind(@NonNull View rootView) {
        // The order is btnCancel, btnOk, tvRestartTitle. Because id is updated before each lookup,
        // the exception below names the first of these that is missing.
        int id = R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btnOk;
            Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnOk != null) {
                id = R.id.tvRestartTitle;
                TextView tvRestartTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvRestartTitle != null) {
                    // The root must be a ConstraintLayout for this cast to succeed, and the three
                    // children are all non-null here.
                    return new DlgRestartConfirmBinding((ConstraintLayout) rootView, btnCancel, btnOk, tvRestartTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
