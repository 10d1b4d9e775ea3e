/*
 * Gives typed access to the views of the dlg_change_level layout. Either inflate builds the view
 * tree and passes it to bind, or a caller hands bind a root it already has. bind finds the two
 * buttons and the title text by ID under that root and wraps them, with the root, in one object
 * whose fields are final. If a required child is missing, bind throws instead of leaving a null
 * field.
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

public final class DlgChangeLevelBinding implements ViewBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnOK;
    /**
     * Private and reached only through getRoot, which is the view a caller puts on screen or into
     * a dialog.
     */
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvGameOverTitle;

    private DlgChangeLevelBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel, @NonNull Button btnOK, @NonNull TextView tvGameOverTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOK = btnOK;
        this.tvGameOverTitle = tvGameOverTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DlgChangeLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to resolve the root's layout_ attributes
        // against, so those attributes have no effect on the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgChangeLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // false stops the inflater from attaching it; the attach happens just below. When
        // attachToRoot is true, root must not be null, because addView is called on it.
        View inflated = inflater.inflate(R.layout.dlg_change_level, root, false);
        if (attachToRoot) {
            root.addView(inflated);
        }
        return bind(inflated);
    }

    @NonNull
    public static DlgChangeLevelBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, in the order btnCancel, btnOK, tvGameOverTitle. At
        // the first null the chain stops, so the exception below names exactly the view that was
        // missing.
        int id = R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btnOK;
            Button btnOK = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnOK != null) {
                id = R.id.tvGameOverTitle;
                TextView tvGameOverTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvGameOverTitle != null) {
                    // The cast requires the layout's top-level view to be a ConstraintLayout, and
                    // any other root type fails here with a ClassCastException.
                    return new DlgChangeLevelBinding((ConstraintLayout) rootView, btnCancel, btnOK, tvGameOverTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
