/*
 * Binds a small layout whose root is a LinearLayout and which holds one TextView, txtToastText.
 * bind checks only that child and exposes the root twice, through getRoot and through
 * toastLayoutRoot.
 */
package ru.dalnoto.sokosmile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dalnoto.sokosmile.R;

public final class MytoastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout toastLayoutRoot;

  @NonNull
  public final TextView txtToastText;

  private MytoastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toastLayoutRoot,
      @NonNull TextView txtToastText) {
    this.rootView = rootView;
    this.toastLayoutRoot = toastLayoutRoot;
    this.txtToastText = txtToastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MytoastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MytoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.mytoast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MytoastBinding bind(@NonNull View rootView) {
    // The root itself is the view with this name, so no lookup is needed; a root of another type
    // throws ClassCastException.
    LinearLayout toastLayoutRoot = (LinearLayout) rootView;

    int id = R.id.txtToastText;
    TextView txtToastText = ViewBindings.findChildViewById(rootView, id);
    if (txtToastText == null) {
      // The text view is the only child checked, so this is the only failure path apart from the
      // cast above.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MytoastBinding((LinearLayout) rootView, toastLayoutRoot, txtToastText);
  }
}
