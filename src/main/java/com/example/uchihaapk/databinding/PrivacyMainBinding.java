/*
 * Wraps the privacy_main layout, whose root is a CoordinatorLayout, in typed references to its
 * toolbar, scroll container and two buttons. inflate builds the view tree and passes its root to
 * bind, which looks up each of the four children by id and throws on the first one absent. getRoot
 * returns the CoordinatorLayout that the caller shows.
 */
package com.example.uchihaapk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.uchihaapk.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class PrivacyMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnMail;

  @NonNull
  public final MaterialButton btnSupport;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MaterialToolbar toolbarPrivacy;

  private PrivacyMainBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnMail,
      @NonNull MaterialButton btnSupport, @NonNull NestedScrollView scroll,
      @NonNull MaterialToolbar toolbarPrivacy) {
    this.rootView = rootView;
    this.btnMail = btnMail;
    this.btnSupport = btnSupport;
    this.scroll = scroll;
    this.toolbarPrivacy = toolbarPrivacy;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done manually below, so bind runs on the layout's own root
    // even when the view is added to a parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.privacy_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks to the throw below, carrying the id that was just tried in id.
    missingId: {
      id = R.id.btnMail;
      MaterialButton btnMail = ViewBindings.findChildViewById(rootView, id);
      if (btnMail == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      MaterialButton btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbarPrivacy;
      MaterialToolbar toolbarPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPrivacy == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // CoordinatorLayout throws ClassCastException, but only when no child is missing.
      return new PrivacyMainBinding((CoordinatorLayout) rootView, btnMail, btnSupport, scroll,
          toolbarPrivacy);
    }
    // With btnSupport and toolbarPrivacy both absent, the check on btnSupport fails first, so the
    // message names btnSupport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
