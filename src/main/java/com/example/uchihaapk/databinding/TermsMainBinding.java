/*
 * Wraps the terms_main layout, a CoordinatorLayout whose only bound child is its toolbar. The
 * inflate overloads build the tree and call bind, which looks up that single id and throws if it
 * is absent. With just one lookup there is no labelled block, and the exception is raised inline.
 */
package com.example.uchihaapk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.uchihaapk.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class TermsMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbarTerms;

  private TermsMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar toolbarTerms) {
    this.rootView = rootView;
    this.toolbarTerms = toolbarTerms;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off and added to the parent by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.terms_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsMainBinding bind(@NonNull View rootView) {
    int id = R.id.toolbarTerms;
    MaterialToolbar toolbarTerms = ViewBindings.findChildViewById(rootView, id);
    // The only required child, so this one check decides between the exception and a finished
    // binding.
    if (toolbarTerms == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if the root is not a CoordinatorLayout; this happens only after
    // the toolbar check has passed.
    return new TermsMainBinding((CoordinatorLayout) rootView, toolbarTerms);
  }
}
