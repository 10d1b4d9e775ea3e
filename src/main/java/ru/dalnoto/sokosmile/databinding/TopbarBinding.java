/*
 * Binds the top bar layout of six TextViews: three labels and three value fields for level, pushes
 * and steps. inflate builds the tree and passes it to bind, which requires all six and throws at
 * the first absent one. MainFragmentBinding calls bind on its included top bar, so an absent child
 * here surfaces while the main fragment is being bound.
 */
package ru.dalnoto.sokosmile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dalnoto.sokosmile.R;

public final class TopbarBinding implements ViewBinding {
  /**
   * The top bar's root container; when nested, it is the view MainFragmentBinding found under id
   * include.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtLabelLevel;

  @NonNull
  public final TextView txtLabelPushes;

  @NonNull
  public final TextView txtLabelSteps;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtPushes;

  @NonNull
  public final TextView txtSteps;

  private TopbarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtLabelLevel,
      @NonNull TextView txtLabelPushes, @NonNull TextView txtLabelSteps,
      @NonNull TextView txtLevel, @NonNull TextView txtPushes, @NonNull TextView txtSteps) {
    this.rootView = rootView;
    this.txtLabelLevel = txtLabelLevel;
    this.txtLabelPushes = txtLabelPushes;
    this.txtLabelSteps = txtLabelSteps;
    this.txtLevel = txtLevel;
    this.txtPushes = txtPushes;
    this.txtSteps = txtSteps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root, and addView is called only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarBinding bind(@NonNull View rootView) {
    // id records the lookup in progress; the labeled block lets any null result jump to the shared
    // error path.
    int id;
    missingId: {
      id = R.id.txtLabelLevel;
      TextView txtLabelLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelLevel == null) {
        break missingId;
      }

      id = R.id.txtLabelPushes;
      TextView txtLabelPushes = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelPushes == null) {
        break missingId;
      }

      id = R.id.txtLabelSteps;
      TextView txtLabelSteps = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelSteps == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtPushes;
      TextView txtPushes = ViewBindings.findChildViewById(rootView, id);
      if (txtPushes == null) {
        break missingId;
      }

      id = R.id.txtSteps;
      TextView txtSteps = ViewBindings.findChildViewById(rootView, id);
      if (txtSteps == null) {
        break missingId;
      }

      // The cast requires the top bar root to be a ConstraintLayout. The six children are passed
      // in the constructor's parameter order.
      return new TopbarBinding((ConstraintLayout) rootView, txtLabelLevel, txtLabelPushes,
          txtLabelSteps, txtLevel, txtPushes, txtSteps);
    }
    // Example: if the three labels and txtLevel exist but txtPushes does not, the break leaves id
    // at R.id.txtPushes, and txtSteps is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
