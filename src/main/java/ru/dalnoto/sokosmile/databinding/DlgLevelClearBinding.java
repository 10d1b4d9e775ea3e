/*
 * Gives typed access to the views of the dlg_level_clear layout. That layout has two buttons, a
 * title, and two label and value pairs whose names refer to pushes and steps. inflate creates the
 * tree from the layout, and bind takes either that tree or a root supplied by the caller. bind
 * looks up all seven children by ID, one after another, and either fills every final field or
 * throws on the first ID it cannot find. After construction the instance holds no state beyond
 * these references.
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

public final class DlgLevelClearBinding implements ViewBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnOK;
    /**
     * Private root reference. Callers reach it through getRoot and reach the children through the
     * public fields.
     */
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvGameOverTitle;
    @NonNull
    public final TextView tvPushesTitle;
    /**
     * Like the other public fields, this one is set once in the constructor and is not null after
     * a successful bind.
     */
    @NonNull
    public final TextView tvPushesVal;
    @NonNull
    public final TextView tvStepsTitle;
    @NonNull
    public final TextView tvStepsVal;

    /**
     * Private, so bind is the only way to create an instance. That ties every instance to a
     * successful lookup of all seven views.
     */
    private DlgLevelClearBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel, @NonNull Button btnOK, @NonNull TextView tvGameOverTitle, @NonNull TextView tvPushesTitle, @NonNull TextView tvPushesVal, @NonNull TextView tvStepsTitle, @NonNull TextView tvStepsVal) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOK = btnOK;
        this.tvGameOverTitle = tvGameOverTitle;
        this.tvPushesTitle = tvPushesTitle;
        this.tvPushesVal = tvPushesVal;
        this.tvStepsTitle = tvStepsTitle;
        this.tvStepsVal = tvStepsVal;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DlgLevelClearBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgLevelClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent, if given, is used only for layout params here. Attaching is done separately
        // below, and it needs a non-null root.
        View inflated = inflater.inflate(R.layout.dlg_level_clear, root, false);
        if (attachToRoot) {
            root.addView(inflated);
        }
        return bind(inflated);
    }

    @NonNull
    public static DlgLevelClearBinding bind(@NonNull View rootView) {
        // The seven lookups run in the order btnCancel, btnOK, tvGameOverTitle, tvPushesTitle,
        // tvPushesVal, tvStepsTitle, tvStepsVal. Example: if tvPushesVal is absent, id holds
        // R.id.tvPushesVal when the chain breaks, so the message names that view, and tvStepsTitle
        // and tvStepsVal are never searched. The views found before the break are discarded.
        int id = R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btnOK;
            Button btnOK = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnOK != null) {
                id = R.id.tvGameOverTitle;
                TextView tvGameOverTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvGameOverTitle != null) {
                    id = R.id.tvPushesTitle;
                    TextView tvPushesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvPushesTitle != null) {
                        id = R.id.tvPushesVal;
                        TextView tvPushesVal = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvPushesVal != null) {
                            id = R.id.tvStepsTitle;
                            TextView tvStepsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvStepsTitle != null) {
                                id = R.id.tvStepsVal;
                                TextView tvStepsVal = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvStepsVal != null) {
                                    // Every nested check has passed at this point. The cast to
                                    // ConstraintLayout still throws a ClassCastException if the
                                    // layout's top-level view is of another type.
                                    return new DlgLevelClearBinding((ConstraintLayout) rootView, btnCancel, btnOK, tvGameOverTitle, tvPushesTitle, tvPushesVal, tvStepsTitle, tvStepsVal);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name of id, which at this point is the first ID whose
        // lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
