package com.example.uchihaapk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.uchihaapk.R;

/**
 * Binds fragment_about. The root must be a ScrollView and all five views must exist below it, or
 * bind throws.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView lnkPrivacy;

  @NonNull
  public final TextView lnkSupport;

  @NonNull
  public final TextView lnkTerms;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvPkg;

  private FragmentAboutBinding(@NonNull ScrollView rootView, @NonNull TextView lnkPrivacy,
      @NonNull TextView lnkSupport, @NonNull TextView lnkTerms, @NonNull TextView tvAppVersion,
      @NonNull TextView tvPkg) {
    this.rootView = rootView;
    this.lnkPrivacy = lnkPrivacy;
    this.lnkSupport = lnkSupport;
    this.lnkTerms = lnkTerms;
    this.tvAppVersion = tvAppVersion;
    this.tvPkg = tvPkg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lnkPrivacy;
      TextView lnkPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (lnkPrivacy == null) {
        break missingId;
      }

      id = R.id.lnkSupport;
      TextView lnkSupport = ViewBindings.findChildViewById(rootView, id);
      if (lnkSupport == null) {
        break missingId;
      }

      id = R.id.lnkTerms;
      TextView lnkTerms = ViewBindings.findChildViewById(rootView, id);
      if (lnkTerms == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvPkg;
      TextView tvPkg = ViewBindings.findChildViewById(rootView, id);
      if (tvPkg == null) {
        break missingId;
      }

      return new FragmentAboutBinding((ScrollView) rootView, lnkPrivacy, lnkSupport, lnkTerms,
          tvAppVersion, tvPkg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
