/*
 * Wraps the thongtin_main layout, a CoordinatorLayout holding a toolbar, a TabLayout and a
 * ViewPager2, in typed references. inflate builds the tree and calls bind, which looks up the
 * three children in the order tabLayout, toolbarThongTin, viewPager and throws, naming the first
 * one absent. Callers then work with tabLayout and viewPager as two separate views, since nothing
 * here links them.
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
import androidx.viewpager2.widget.ViewPager2;

import com.example.uchihaapk.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ThongtinMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * tabLayout and viewPager are bound as independent views; any mediator that keeps them in sync
   * must be attached by the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbarThongTin;

  @NonNull
  public final ViewPager2 viewPager;

  private ThongtinMainBinding(@NonNull CoordinatorLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull MaterialToolbar toolbarThongTin, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbarThongTin = toolbarThongTin;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThongtinMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThongtinMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, and the manual addView below runs only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.thongtin_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThongtinMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // On any failed lookup the break skips the return, and id holds the id that failed.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarThongTin;
      MaterialToolbar toolbarThongTin = ViewBindings.findChildViewById(rootView, id);
      if (toolbarThongTin == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast to CoordinatorLayout comes last, after all three children are found.
      return new ThongtinMainBinding((CoordinatorLayout) rootView, tabLayout, toolbarThongTin,
          viewPager);
    }
    // If tabLayout is present but both toolbarThongTin and viewPager are absent, the message names
    // toolbarThongTin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
