/*
 * Wraps the overlay_menu layout in typed references to its wing and flame images, its header and
 * its five item rows, so callers never look these views up by id themselves. Both inflate
 * overloads inflate the layout without attaching, optionally add it to the parent, and then hand
 * the root to bind. bind resolves each required child in a fixed order and stops at the first one
 * absent, throwing with that view's resource name. The root LinearLayout is stored twice, as
 * rootView and as menuRoot, so both fields refer to the same view object.
 */
package com.example.uchihaapk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.uchihaapk.R;

public final class OverlayMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that menuRoot holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flameLeft;

  @NonNull
  public final ImageView flameRight;

  @NonNull
  public final LinearLayout itemBoost;

  @NonNull
  public final LinearLayout itemClose;

  @NonNull
  public final LinearLayout itemFps;

  @NonNull
  public final LinearLayout itemSensitivity;

  @NonNull
  public final LinearLayout itemStabilize;

  @NonNull
  public final LinearLayout menuHeader;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout menuRoot;

  @NonNull
  public final ImageView wingLeft;

  @NonNull
  public final ImageView wingRight;

  private OverlayMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView flameLeft,
      @NonNull ImageView flameRight, @NonNull LinearLayout itemBoost,
      @NonNull LinearLayout itemClose, @NonNull LinearLayout itemFps,
      @NonNull LinearLayout itemSensitivity, @NonNull LinearLayout itemStabilize,
      @NonNull LinearLayout menuHeader, @NonNull LinearLayout menuRoot,
      @NonNull ImageView wingLeft, @NonNull ImageView wingRight) {
    this.rootView = rootView;
    this.flameLeft = flameLeft;
    this.flameRight = flameRight;
    this.itemBoost = itemBoost;
    this.itemClose = itemClose;
    this.itemFps = itemFps;
    this.itemSensitivity = itemSensitivity;
    this.itemStabilize = itemStabilize;
    this.menuHeader = menuHeader;
    this.menuRoot = menuRoot;
    this.wingLeft = wingLeft;
    this.wingRight = wingRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout parameters have nothing to resolve against, so a
    // caller that needs them should use the three-argument form with a real parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout parameters for the
    // root, while the attach itself is done by hand below; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.overlay_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayMenuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this block to the throw after it, with id still holding
    // the id that was just tried; only a full pass reaches the return.
    missingId: {
      id = R.id.flameLeft;
      ImageView flameLeft = ViewBindings.findChildViewById(rootView, id);
      if (flameLeft == null) {
        break missingId;
      }

      id = R.id.flameRight;
      ImageView flameRight = ViewBindings.findChildViewById(rootView, id);
      if (flameRight == null) {
        break missingId;
      }

      id = R.id.itemBoost;
      LinearLayout itemBoost = ViewBindings.findChildViewById(rootView, id);
      if (itemBoost == null) {
        break missingId;
      }

      id = R.id.itemClose;
      LinearLayout itemClose = ViewBindings.findChildViewById(rootView, id);
      if (itemClose == null) {
        break missingId;
      }

      id = R.id.itemFps;
      LinearLayout itemFps = ViewBindings.findChildViewById(rootView, id);
      if (itemFps == null) {
        break missingId;
      }

      id = R.id.itemSensitivity;
      LinearLayout itemSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (itemSensitivity == null) {
        break missingId;
      }

      id = R.id.itemStabilize;
      LinearLayout itemStabilize = ViewBindings.findChildViewById(rootView, id);
      if (itemStabilize == null) {
        break missingId;
      }

      id = R.id.menuHeader;
      LinearLayout menuHeader = ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout,
      // before wingLeft or wingRight are checked.
      LinearLayout menuRoot = (LinearLayout) rootView;

      id = R.id.wingLeft;
      ImageView wingLeft = ViewBindings.findChildViewById(rootView, id);
      if (wingLeft == null) {
        break missingId;
      }

      id = R.id.wingRight;
      ImageView wingRight = ViewBindings.findChildViewById(rootView, id);
      if (wingRight == null) {
        break missingId;
      }

      return new OverlayMenuBinding((LinearLayout) rootView, flameLeft, flameRight, itemBoost,
          itemClose, itemFps, itemSensitivity, itemStabilize, menuHeader, menuRoot, wingLeft,
          wingRight);
    }
    // Lookups run in alphabetical order, so if both itemFps and wingRight are absent, the message
    // names itemFps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
