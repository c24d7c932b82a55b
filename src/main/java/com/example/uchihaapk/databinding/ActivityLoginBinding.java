/*
 * Holds typed references to the views of the activity_login layout, so callers reach each one
 * without their own lookups. The two inflate methods build the view tree and hand its root to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only if
 * every lookup succeeds; otherwise it throws, naming the first id that was absent. All fields are
 * final and set once by the private constructor, so a binding can only come from inflate or bind
 * and never changes afterwards.
 */
package com.example.uchihaapk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.uchihaapk.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * getRoot returns the layout's outermost view, and the public fields are its named children; every
 * field is guaranteed non-null because bind refuses to build an instance with a missing view.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The outermost view, returned by getRoot; bind passes the same object for the public root
     * field, so the two always refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so callers get only the TextView API on it even if it is styled as a
     * button.
     */
    @NonNull
    public final TextView btnInfoAction;

    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final ImageButton btnToggle;

    @NonNull
    public final LinearLayout card;

    /**
     * The only EditText in this binding.
     */
    @NonNull
    public final EditText edtKey;

    @NonNull
    public final LinearLayout guideCard;

    @NonNull
    public final FrameLayout headerTitleWrap;

    @NonNull
    public final ShapeableImageView imgUchihaLogo;

    @NonNull
    public final LinearLayout infoCard;

    @NonNull
    public final ConstraintLayout logoContainer;

    @NonNull
    public final FrameLayout logoFrame;

    /**
     * Must exist in the layout like every other field; bind throws if it is absent, even though it
     * is named as an overlay.
     */
    @NonNull
    public final FrameLayout maintenanceOverlay;

    @NonNull
    public final ProgressBar progress;

    /**
     * Not looked up by id: bind casts rootView and passes it here, so this is the same instance
     * that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final TextView tvFooter;

    @NonNull
    public final TextView tvInfoContent;

    @NonNull
    public final TextView tvInfoTitle;

    @NonNull
    public final TextView tvMtMessage;

    @NonNull
    public final TextView tvMtTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTagline;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView txtHeaderTitle;

    /**
     * Private, so an instance exists only after bind has checked every child for null; the body
     * stores each argument unchanged and does no checks of its own.
     */
    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnInfoAction,
            @NonNull TextView btnLogin, @NonNull ImageButton btnToggle, @NonNull LinearLayout card,
            @NonNull EditText edtKey, @NonNull LinearLayout guideCard, @NonNull FrameLayout headerTitleWrap,
            @NonNull ShapeableImageView imgUchihaLogo, @NonNull LinearLayout infoCard,
            @NonNull ConstraintLayout logoContainer, @NonNull FrameLayout logoFrame,
            @NonNull FrameLayout maintenanceOverlay, @NonNull ProgressBar progress, @NonNull ConstraintLayout root,
            @NonNull NestedScrollView scroll, @NonNull TextView tvFooter, @NonNull TextView tvInfoContent,
            @NonNull TextView tvInfoTitle, @NonNull TextView tvMtMessage, @NonNull TextView tvMtTitle,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTagline, @NonNull TextView tvTitle,
            @NonNull TextView txtHeaderTitle) {
        this.rootView = rootView;
        this.btnInfoAction = btnInfoAction;
        this.btnLogin = btnLogin;
        this.btnToggle = btnToggle;
        this.card = card;
        this.edtKey = edtKey;
        this.guideCard = guideCard;
        this.headerTitleWrap = headerTitleWrap;
        this.imgUchihaLogo = imgUchihaLogo;
        this.infoCard = infoCard;
        this.logoContainer = logoContainer;
        this.logoFrame = logoFrame;
        this.maintenanceOverlay = maintenanceOverlay;
        this.progress = progress;
        this.root = root;
        this.scroll = scroll;
        this.tvFooter = tvFooter;
        this.tvInfoContent = tvInfoContent;
        this.tvInfoTitle = tvInfoTitle;
        this.tvMtMessage = tvMtMessage;
        this.tvMtTitle = tvMtTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvTagline = tvTagline;
        this.tvTitle = tvTitle;
        this.txtHeaderTitle = txtHeaderTitle;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and false, the one combination in which parent is never dereferenced;
     * placing getRoot in a hierarchy is left to the caller.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which bind
        // needs; attaching, when asked for, is done by hand right after.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the fresh tree, so a layout lacking any required id makes inflate throw
        // instead of returning.
        return bind(root);
    }

    /**
     * rootView must be the layout's ConstraintLayout root; any other type passes the child lookups
     * but fails with ClassCastException where root is taken.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so when a lookup returns null it already
        // names the view that the exception reports.
        int id;
        // A failed null check falls out of its if and reaches the break, which jumps to the code
        // that throws; success returns from deep inside and never leaves the block normally.
        missingId: {
            id = R.id.btnInfoAction;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when none has the id; the cast throws ClassCastException if the view
            // under that id has another type.
            TextView btnInfoAction = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnInfoAction != null) {
                id = R.id.btnLogin;
                TextView btnLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (btnLogin != null) {
                    id = R.id.btnToggle;
                    ImageButton btnToggle = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                    if (btnToggle != null) {
                        id = R.id.card;
                        LinearLayout card = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (card != null) {
                            id = R.id.edtKey;
                            EditText edtKey = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (edtKey != null) {
                                id = R.id.guideCard;
                                LinearLayout guideCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (guideCard != null) {
                                    id = R.id.headerTitleWrap;
                                    FrameLayout headerTitleWrap = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (headerTitleWrap != null) {
                                        id = R.id.imgUchihaLogo;
                                        ShapeableImageView imgUchihaLogo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imgUchihaLogo != null) {
                                            id = R.id.infoCard;
                                            LinearLayout infoCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (infoCard != null) {
                                                id = R.id.logoContainer;
                                                ConstraintLayout logoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (logoContainer != null) {
                                                    id = R.id.logoFrame;
                                                    FrameLayout logoFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (logoFrame != null) {
                                                        id = R.id.maintenanceOverlay;
                                                        FrameLayout maintenanceOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (maintenanceOverlay != null) {
                                                            id = R.id.progress;
                                                            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                            if (progress != null) {
                                                                // The root needs no lookup and no null check: it is
                                                                // rootView itself, so id is not changed here and
                                                                // this step can never be reported as missing.
                                                                ConstraintLayout root = (ConstraintLayout) rootView;
                                                                id = R.id.scroll;
                                                                NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                if (scroll != null) {
                                                                    id = R.id.tvFooter;
                                                                    TextView tvFooter = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvFooter != null) {
                                                                        id = R.id.tvInfoContent;
                                                                        TextView tvInfoContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvInfoContent != null) {
                                                                            id = R.id.tvInfoTitle;
                                                                            TextView tvInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvInfoTitle != null) {
                                                                                id = R.id.tvMtMessage;
                                                                                TextView tvMtMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvMtMessage != null) {
                                                                                    id = R.id.tvMtTitle;
                                                                                    TextView tvMtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvMtTitle != null) {
                                                                                        id = R.id.tvSubtitle;
                                                                                        TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvSubtitle != null) {
                                                                                            id = R.id.tvTagline;
                                                                                            TextView tvTagline = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvTagline != null) {
                                                                                                id = R.id.tvTitle;
                                                                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvTitle != null) {
                                                                                                    id = R.id.txtHeaderTitle;
                                                                                                    TextView txtHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (txtHeaderTitle != null) {
                                                                                                        // Reached only when all 23 lookups returned views;
                                                                                                        // rootView is passed twice, once as the private root
                                                                                                        // and once as the public root field.
                                                                                                        return new ActivityLoginBinding((ConstraintLayout) rootView, btnInfoAction, btnLogin, btnToggle, card, edtKey, guideCard, headerTitleWrap, imgUchihaLogo, infoCard, logoContainer, logoFrame, maintenanceOverlay, progress, root, scroll, tvFooter, tvInfoContent, tvInfoTitle, tvMtMessage, tvMtTitle, tvSubtitle, tvTagline, tvTitle, txtHeaderTitle);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Runs only after a failed lookup, since every successful path has already returned.
            break missingId;
        }
        // Turns the failing id into its full resource name, of the form package:type/entry, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported: if both btnLogin and tvTitle were absent, the
        // message would name btnLogin, because it is looked up earlier.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
