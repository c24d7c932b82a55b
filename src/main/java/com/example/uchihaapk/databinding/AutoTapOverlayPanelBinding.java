/*
 * Gives typed access to the auto_tap_overlay_panel layout: a LinearLayout root holding two
 * TextViews and two EditTexts. inflate builds the tree and passes its root to bind, which checks
 * the four child ids in order and either builds the binding or throws, naming the first one that
 * is absent.
 */
package com.example.uchihaapk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.uchihaapk.R;

public final class AutoTapOverlayPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final EditText etCount;

    @NonNull
    public final EditText etDelay;

    /**
     * The same object as rootView; bind casts the root instead of looking it up by id.
     */
    @NonNull
    public final LinearLayout panelRoot;

    private AutoTapOverlayPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnSave, @NonNull EditText etCount, @NonNull EditText etDelay,
            @NonNull LinearLayout panelRoot) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.etCount = etCount;
        this.etDelay = etDelay;
        this.panelRoot = panelRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoTapOverlayPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false is the only form in which parent is never used.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutoTapOverlayPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps inflate returning the panel root rather than parent; attaching afterwards
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.auto_tap_overlay_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoTapOverlayPanelBinding bind(@NonNull View rootView) {
        // Tracks the current lookup, so a null result leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel != null) {
                id = R.id.btnSave;
                TextView btnSave = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (btnSave != null) {
                    id = R.id.etCount;
                    EditText etCount = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (etCount != null) {
                        id = R.id.etDelay;
                        EditText etDelay = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (etDelay != null) {
                            // Taken straight from rootView, so a root that is not a LinearLayout
                            // fails here with ClassCastException, after all four lookups have
                            // succeeded.
                            LinearLayout panelRoot = (LinearLayout) rootView;
                            return new AutoTapOverlayPanelBinding((LinearLayout) rootView, btnCancel, btnSave, etCount, etDelay, panelRoot);
                        }
                    }
                }
            }
            // Reached only when one of the four lookups returned null.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If etCount and etDelay were both absent, the message names etCount, since it is looked
        // up first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
