/*
 * Wraps the view_maintenance_overlay layout, a FrameLayout holding a title and a message text
 * view. inflate builds the tree and calls bind, which takes the root as maintenanceOverlay and
 * then looks up the two text views, throwing on the first one absent. Callers fill in the title
 * and message and show or hide the overlay through the same FrameLayout that getRoot returns.
 */
package com.example.uchihaapk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.uchihaapk.R;

public final class ViewMaintenanceOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root view itself, so showing or hiding this field shows or hides the whole overlay.
   */
  @NonNull
  public final FrameLayout maintenanceOverlay;

  @NonNull
  public final TextView tvMtMessage;

  @NonNull
  public final TextView tvMtTitle;

  private ViewMaintenanceOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout maintenanceOverlay, @NonNull TextView tvMtMessage,
      @NonNull TextView tvMtTitle) {
    this.rootView = rootView;
    this.maintenanceOverlay = maintenanceOverlay;
    this.tvMtMessage = tvMtMessage;
    this.tvMtTitle = tvMtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMaintenanceOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMaintenanceOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The overlay is inflated without attaching, then added to the parent when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_maintenance_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMaintenanceOverlayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException even
      // when both text views are present, and id is not yet set at this point.
      FrameLayout maintenanceOverlay = (FrameLayout) rootView;

      id = R.id.tvMtMessage;
      TextView tvMtMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMtMessage == null) {
        break missingId;
      }

      id = R.id.tvMtTitle;
      TextView tvMtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMtTitle == null) {
        break missingId;
      }

      // rootView and maintenanceOverlay receive the same FrameLayout.
      return new ViewMaintenanceOverlayBinding((FrameLayout) rootView, maintenanceOverlay,
          tvMtMessage, tvMtTitle);
    }
    // tvMtMessage is checked before tvMtTitle, so if both are absent, the message names
    // tvMtMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
