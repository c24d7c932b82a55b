/*
 * Holds typed references to the views of the overlay_fps_chip layout. The inflate methods inflate
 * the layout and pass its root to bind, which looks up each child by ID and throws on the first
 * one that is missing. Unlike the other fields, fpsRoot is not looked up: it is the root view
 * itself cast to LinearLayout, so fpsRoot and getRoot return the same object.
 */
package com.example.uchihaapk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.uchihaapk.FpsSparklineView;
import com.example.uchihaapk.R;

public final class OverlayFpsChipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fpsIndicator;

  /**
   * The same object as rootView, exposed under the root element's own ID name.
   */
  @NonNull
  public final LinearLayout fpsRoot;

  /**
   * An app-specific view class. The layout element with this ID must be of that class, or bind
   * throws a ClassCastException.
   */
  @NonNull
  public final FpsSparklineView fpsSpark;

  @NonNull
  public final TextView tvFps;

  @NonNull
  public final TextView tvFpsStatus;

  private OverlayFpsChipBinding(@NonNull LinearLayout rootView, @NonNull View fpsIndicator,
      @NonNull LinearLayout fpsRoot, @NonNull FpsSparklineView fpsSpark, @NonNull TextView tvFps,
      @NonNull TextView tvFpsStatus) {
    this.rootView = rootView;
    this.fpsIndicator = fpsIndicator;
    this.fpsRoot = fpsRoot;
    this.fpsSpark = fpsSpark;
    this.tvFps = tvFps;
    this.tvFpsStatus = tvFpsStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayFpsChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayFpsChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so the root gets LayoutParams from it, without attaching.
    // Attaching happens below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.overlay_fps_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayFpsChipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break lands on the throw below, with id naming the lookup that failed.
    missingId: {
      id = R.id.fpsIndicator;
      View fpsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fpsIndicator == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, so it can never trigger the missing-ID
      // path. A root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout fpsRoot = (LinearLayout) rootView;

      id = R.id.fpsSpark;
      FpsSparklineView fpsSpark = ViewBindings.findChildViewById(rootView, id);
      if (fpsSpark == null) {
        break missingId;
      }

      id = R.id.tvFps;
      TextView tvFps = ViewBindings.findChildViewById(rootView, id);
      if (tvFps == null) {
        break missingId;
      }

      id = R.id.tvFpsStatus;
      TextView tvFpsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFpsStatus == null) {
        break missingId;
      }

      return new OverlayFpsChipBinding((LinearLayout) rootView, fpsIndicator, fpsRoot, fpsSpark,
          tvFps, tvFpsStatus);
    }
    // Builds the exception message from the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
