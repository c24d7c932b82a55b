/*
 * Wraps the dialog_adaptive_fps layout: a FrameLayout root and four required children, a
 * LinearLayout, an ImageView, a ProgressBar and a TextView. inflate builds the tree and passes it
 * to bind, which finds each child by id in a fixed order and either builds the binding or throws,
 * naming the first id that is missing. Its fields match DialogCustomSensitivityBinding one for
 * one; only the inflated layout differs.
 */
package com.example.uchihaapk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.uchihaapk.R;

public final class DialogAdaptiveFpsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A child found by id, not the binding's root; getRoot returns the FrameLayout instead.
     */
    @NonNull
    public final LinearLayout cardRoot;

    @NonNull
    public final ImageView imgDone;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView tvStatus;

    private DialogAdaptiveFpsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cardRoot,
            @NonNull ImageView imgDone, @NonNull ProgressBar progress, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.cardRoot = cardRoot;
        this.imgDone = imgDone;
        this.progress = progress;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdaptiveFpsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means parent is never touched.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdaptiveFpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the FrameLayout rather than parent; attachToParent with a
        // null parent then throws inside addView.
        View root = inflater.inflate(R.layout.dialog_adaptive_fps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdaptiveFpsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when the exception is built it holds the id that came back
        // null.
        int id;
        missingId: {
            id = R.id.cardRoot;
            // Lookups run in order cardRoot, imgDone, progress, tvStatus; the first null stops the
            // chain.
            LinearLayout cardRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardRoot != null) {
                id = R.id.imgDone;
                ImageView imgDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgDone != null) {
                    id = R.id.progress;
                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progress != null) {
                        id = R.id.tvStatus;
                        TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvStatus != null) {
                            // The FrameLayout cast throws ClassCastException if the layout's root
                            // has another type.
                            return new DialogAdaptiveFpsBinding((FrameLayout) rootView, cardRoot, imgDone, progress, tvStatus);
                        }
                    }
                }
            }
            // Reached only after a failed lookup; a full match has already returned.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // With imgDone and tvStatus both absent, the message would name imgDone, as it is checked
        // first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
