/*
 * Binds the dialog_custom_sensitivity layout, with a FrameLayout root and four required children:
 * a LinearLayout, an ImageView, a ProgressBar and a TextView. inflate creates the views and calls
 * bind, which checks the children by id one after another and either builds the binding or throws
 * with the resource name of the first one not found. It mirrors DialogAdaptiveFpsBinding field for
 * field and differs only in the layout it inflates.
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

public final class DialogCustomSensitivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up by id like the other children; it is distinct from rootView, which is the
     * binding's root.
     */
    @NonNull
    public final LinearLayout cardRoot;

    @NonNull
    public final ImageView imgDone;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView tvStatus;

    private DialogCustomSensitivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cardRoot,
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
    public static DialogCustomSensitivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomSensitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returning the inflated FrameLayout instead of parent relies on false here; a requested
        // attach needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_custom_sensitivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomSensitivityBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so a null lookup leaves it naming the absent view.
        int id;
        missingId: {
            id = R.id.cardRoot;
            // findChildViewById searches only below rootView and returns null when no child has
            // the id.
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
                            // Reached only when all four lookups succeed; a root that is not a
                            // FrameLayout fails the cast with ClassCastException.
                            return new DialogCustomSensitivityBinding((FrameLayout) rootView, cardRoot, imgDone, progress, tvStatus);
                        }
                    }
                }
            }
            // Reached only when a lookup returned null.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Names only the first absent view: if cardRoot and progress were both absent, cardRoot is
        // reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
