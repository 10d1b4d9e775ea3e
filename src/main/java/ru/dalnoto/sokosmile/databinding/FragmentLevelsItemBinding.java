/*
 * Gives typed access to the views of the fragment_levels_item layout. That layout has an inner
 * ConstraintLayout frame, two text views and an image view whose name refers to being solved.
 * inflate creates the tree from the layout and hands it to bind, which can also be given a root
 * that already exists. bind finds the four children by ID under the root and stores them in final
 * fields. Any missing child stops construction with an exception that names its ID.
 */
package ru.dalnoto.sokosmile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dalnoto.sokosmile.R;

public final class FragmentLevelsItemBinding implements ViewBinding {
    /**
     * Found among the root's descendants rather than being the root itself, so clFrame is a
     * separate view from rootView even though both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout clFrame;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView ivSolved;
    /**
     * Only getRoot exposes the root. clFrame is the field to use for the inner frame.
     */
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvLevelNumber;

    private FragmentLevelsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clFrame, @NonNull TextView content, @NonNull ImageView ivSolved, @NonNull TextView tvLevelNumber) {
        this.rootView = rootView;
        this.clFrame = clFrame;
        this.content = content;
        this.ivSolved = ivSolved;
        this.tvLevelNumber = tvLevelNumber;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentLevelsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout_ attributes on the root are dropped and the returned view
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLevelsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is used only to build layout params, and attaching is left to the check
        // below. That check requires a non-null root when attachToRoot is true.
        View inflated = inflater.inflate(R.layout.fragment_levels_item, root, false);
        if (attachToRoot) {
            root.addView(inflated);
        }
        return bind(inflated);
    }

    @NonNull
    public static FragmentLevelsItemBinding bind(@NonNull View rootView) {
        // The lookups run clFrame, content, ivSolved, tvLevelNumber. Example: if ivSolved is
        // absent, id is R.id.ivSolved when the chain breaks, so the message names it and
        // tvLevelNumber is not searched.
        int id = R.id.clFrame;
        ConstraintLayout clFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clFrame != null) {
            id = R.id.content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = R.id.ivSolved;
                ImageView ivSolved = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivSolved != null) {
                    id = R.id.tvLevelNumber;
                    TextView tvLevelNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvLevelNumber != null) {
                        // The cast assumes the layout's top-level view is a ConstraintLayout, and
                        // it throws a ClassCastException if it is not.
                        return new FragmentLevelsItemBinding((ConstraintLayout) rootView, clFrame, content, ivSolved, tvLevelNumber);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
