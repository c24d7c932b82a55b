/*
 * Binds the bottom_sheet_app_picker layout, whose LinearLayout root must contain one RecyclerView.
 * inflate builds the views and defers to bind, which finds the list by id and throws with the id's
 * resource name if it is missing.
 */
package com.example.uchihaapk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.uchihaapk.R;

public final class BottomSheetAppPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvApps;

    private BottomSheetAppPickerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvApps) {
        this.rootView = rootView;
        this.rvApps = rvApps;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAppPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAppPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false, inflate returns the LinearLayout itself; it is added to
        // parent afterwards only when asked, which fails if parent is null.
        View root = inflater.inflate(R.layout.bottom_sheet_app_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAppPickerBinding bind(@NonNull View rootView) {
        // A single lookup, so when the exception is thrown, id can only be rvApps.
        int id;
        missingId: {
            id = R.id.rvApps;
            RecyclerView rvApps = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvApps != null) {
                // The root cast throws ClassCastException unless the layout's outermost view is a
                // LinearLayout.
                return new BottomSheetAppPickerBinding((LinearLayout) rootView, rvApps);
            }
            // Taken only when rvApps was not found among the root's children.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
