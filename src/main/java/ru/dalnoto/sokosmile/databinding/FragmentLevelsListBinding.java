/*
 * Gives typed access to the views of the fragment_levels_list layout: a menu image, a RecyclerView
 * and one text view. inflate creates the tree from that layout and passes it to bind. bind also
 * accepts a root inflated elsewhere, finds the three children by ID, and stores them with the root
 * in final fields. It either returns a fully filled object or throws on the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dalnoto.sokosmile.R;

public final class FragmentLevelsListBinding implements ViewBinding {
    @NonNull
    public final ImageView ivMenu;
    /**
     * The RecyclerView found by R.id.rvLevelsList. This binding only holds the reference and does
     * not set an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvLevelsList;
    /**
     * Private, and returned as-is by getRoot.
     */
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textView;

    private FragmentLevelsListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMenu, @NonNull RecyclerView rvLevelsList, @NonNull TextView textView) {
        this.rootView = rootView;
        this.ivMenu = ivMenu;
        this.rvLevelsList = rvLevelsList;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentLevelsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root gets no layout params from the XML and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLevelsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false and attaching separately keeps the choice of attaching with this method. A
        // true attachToRoot needs a non-null root, or addView throws.
        View inflated = inflater.inflate(R.layout.fragment_levels_list, root, false);
        if (attachToRoot) {
            root.addView(inflated);
        }
        return bind(inflated);
    }

    @NonNull
    public static FragmentLevelsListBinding bind(@NonNull View rootView) {
        // The checks run ivMenu, rvLevelsList, textView. id always holds the ID being checked, so
        // the exception below reports the first one that could not be found.
        int id = R.id.ivMenu;
        ImageView ivMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivMenu != null) {
            id = R.id.rvLevelsList;
            RecyclerView rvLevelsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvLevelsList != null) {
                id = R.id.textView;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // Reached only when all three lookups succeed. The cast to ConstraintLayout
                    // still fails if the layout's root is another view type.
                    return new FragmentLevelsListBinding((ConstraintLayout) rootView, ivMenu, rvLevelsList, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
