/*
 * Gives typed access to the views of the game_controls_slided layout: four ImageButtons and four
 * TextViews, all with names ending in 2. inflate creates the tree from that layout and hands it to
 * bind, which also accepts a root the caller inflated. bind looks up all eight children by ID in a
 * fixed order. It either stores every one of them, with the root, in final fields or throws on the
 * first that is missing. The object holds only these references.
 */
package ru.dalnoto.sokosmile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dalnoto.sokosmile.R;

public final class GameControlsSlidedBinding implements ViewBinding {
    @NonNull
    public final ImageButton btnClear2;
    @NonNull
    public final ImageButton btnNext2;
    @NonNull
    public final ImageButton btnPrev2;
    @NonNull
    public final ImageButton btnUndo2;
    /**
     * Private root, returned by getRoot. The eight public fields are views found below it.
     */
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvNext2;
    @NonNull
    public final TextView tvPrev2;
    /**
     * Paired by its suffix with none of the buttons: the buttons are btnClear2, btnNext2, btnPrev2
     * and btnUndo2, while this text view is tvRestart2.
     */
    @NonNull
    public final TextView tvRestart2;
    @NonNull
    public final TextView tvUndo2;

    /**
     * Private, so only bind creates instances, and only after all eight views have been found.
     */
    private GameControlsSlidedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClear2, @NonNull ImageButton btnNext2, @NonNull ImageButton btnPrev2, @NonNull ImageButton btnUndo2, @NonNull TextView tvNext2, @NonNull TextView tvPrev2, @NonNull TextView tvRestart2, @NonNull TextView tvUndo2) {
        this.rootView = rootView;
        this.btnClear2 = btnClear2;
        this.btnNext2 = btnNext2;
        this.btnPrev2 = btnPrev2;
        this.btnUndo2 = btnUndo2;
        this.tvNext2 = tvNext2;
        this.tvPrev2 = tvPrev2;
        this.tvRestart2 = tvRestart2;
        this.tvUndo2 = tvUndo2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GameControlsSlidedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameControlsSlidedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent only supplies layout params here, and the attach happens below. That attach
        // requires root to be non-null whenever attachToRoot is true.
        View inflated = inflater.inflate(R.layout.game_controls_slided, root, false);
        if (attachToRoot) {
            root.addView(inflated);
        }
        return bind(inflated);
    }

    @NonNull
    public static GameControlsSlidedBinding bind(@NonNull View rootView) {
        // The eight lookups run btnClear2, btnNext2, btnPrev2, btnUndo2, tvNext2, tvPrev2,
        // tvRestart2, tvUndo2. Example: if tvRestart2 is absent, the six views found before it are
        // discarded, tvUndo2 is never searched, and the message names R.id.tvRestart2 because id
        // was set to it last.
        int id = R.id.btnClear2;
        // The cast assumes the view with this ID is an ImageButton. A view of another type fails
        // here with a ClassCastException rather than reaching the null check.
        ImageButton btnClear2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (btnClear2 != null) {
            id = R.id.btnNext2;
            ImageButton btnNext2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnNext2 != null) {
                id = R.id.btnPrev2;
                ImageButton btnPrev2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (btnPrev2 != null) {
                    id = R.id.btnUndo2;
                    ImageButton btnUndo2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                    if (btnUndo2 != null) {
                        id = R.id.tvNext2;
                        TextView tvNext2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvNext2 != null) {
                            id = R.id.tvPrev2;
                            TextView tvPrev2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvPrev2 != null) {
                                id = R.id.tvRestart2;
                                TextView tvRestart2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvRestart2 != null) {
                                    id = R.id.tvUndo2;
                                    TextView tvUndo2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvUndo2 != null) {
                                        // All eight references are non-null here. The cast also
                                        // requires the layout's top-level view to be a
                                        // ConstraintLayout.
                                        return new GameControlsSlidedBinding((ConstraintLayout) rootView, btnClear2, btnNext2, btnPrev2, btnUndo2, tvNext2, tvPrev2, tvRestart2, tvUndo2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built from the resource name of id, which is the first ID in the chain
        // whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
