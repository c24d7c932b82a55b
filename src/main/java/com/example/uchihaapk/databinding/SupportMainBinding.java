/*
 * Wraps the support_main layout in typed references to its toolbar, scroll container, four
 * buttons, two expandable FAQ rows and the name, email and message input fields. The inflate
 * overloads build the tree and pass its root to bind. bind looks up sixteen children by id in
 * alphabetical order and throws, naming the first one absent. Each input field is bound twice,
 * once as its TextInputLayout container (inp…) and once as the TextInputEditText inside it (edt…).
 * Callers read text from the edt fields and set hints or errors on the inp fields. The resulting
 * binding only holds final references and never searches the tree again.
 */
package com.example.uchihaapk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.uchihaapk.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SupportMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * btnDiscord, btnEmail, btnSend and btnTelegram are bound as four separate views, each with its
   * own id.
   */
  @NonNull
  public final MaterialButton btnDiscord;

  @NonNull
  public final MaterialButton btnEmail;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final MaterialButton btnTelegram;

  /**
   * Editable text fields; each one pairs with the inp field that has the same suffix, for example
   * edtEmail with inpEmail.
   */
  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtMsg;

  @NonNull
  public final TextInputEditText edtName;

  /**
   * faq1 and faq2 are the row containers, and faq1Body and faq2Body are the text views below them,
   * each bound by its own id, so a caller can show or hide a body on its own.
   */
  @NonNull
  public final LinearLayout faq1;

  @NonNull
  public final TextView faq1Body;

  @NonNull
  public final LinearLayout faq2;

  @NonNull
  public final TextView faq2Body;

  /**
   * Container layouts for the edt fields; they are bound separately because the TextInputLayout
   * and the TextInputEditText are distinct views with their own ids.
   */
  @NonNull
  public final TextInputLayout inpEmail;

  @NonNull
  public final TextInputLayout inpMsg;

  @NonNull
  public final TextInputLayout inpName;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MaterialToolbar toolbarSupport;

  private SupportMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnDiscord, @NonNull MaterialButton btnEmail,
      @NonNull MaterialButton btnSend, @NonNull MaterialButton btnTelegram,
      @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtMsg,
      @NonNull TextInputEditText edtName, @NonNull LinearLayout faq1, @NonNull TextView faq1Body,
      @NonNull LinearLayout faq2, @NonNull TextView faq2Body, @NonNull TextInputLayout inpEmail,
      @NonNull TextInputLayout inpMsg, @NonNull TextInputLayout inpName,
      @NonNull NestedScrollView scroll, @NonNull MaterialToolbar toolbarSupport) {
    this.rootView = rootView;
    this.btnDiscord = btnDiscord;
    this.btnEmail = btnEmail;
    this.btnSend = btnSend;
    this.btnTelegram = btnTelegram;
    this.edtEmail = edtEmail;
    this.edtMsg = edtMsg;
    this.edtName = edtName;
    this.faq1 = faq1;
    this.faq1Body = faq1Body;
    this.faq2 = faq2;
    this.faq2Body = faq2Body;
    this.inpEmail = inpEmail;
    this.inpMsg = inpMsg;
    this.inpName = inpName;
    this.scroll = scroll;
    this.toolbarSupport = toolbarSupport;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added below only when asked, so bind always gets the
    // layout's own root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.support_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each of the sixteen lookups breaks here on failure, and id keeps the one that failed for the
    // message after the block.
    missingId: {
      id = R.id.btnDiscord;
      MaterialButton btnDiscord = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscord == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      MaterialButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnTelegram;
      MaterialButton btnTelegram = ViewBindings.findChildViewById(rootView, id);
      if (btnTelegram == null) {
        break missingId;
      }

      // The edt lookups run before the inp lookups because of the alphabetical order, so a missing
      // edit text is reported before a missing container.
      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtMsg;
      TextInputEditText edtMsg = ViewBindings.findChildViewById(rootView, id);
      if (edtMsg == null) {
        break missingId;
      }

      id = R.id.edtName;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.faq1;
      LinearLayout faq1 = ViewBindings.findChildViewById(rootView, id);
      if (faq1 == null) {
        break missingId;
      }

      id = R.id.faq1Body;
      TextView faq1Body = ViewBindings.findChildViewById(rootView, id);
      if (faq1Body == null) {
        break missingId;
      }

      id = R.id.faq2;
      LinearLayout faq2 = ViewBindings.findChildViewById(rootView, id);
      if (faq2 == null) {
        break missingId;
      }

      id = R.id.faq2Body;
      TextView faq2Body = ViewBindings.findChildViewById(rootView, id);
      if (faq2Body == null) {
        break missingId;
      }

      id = R.id.inpEmail;
      TextInputLayout inpEmail = ViewBindings.findChildViewById(rootView, id);
      if (inpEmail == null) {
        break missingId;
      }

      id = R.id.inpMsg;
      TextInputLayout inpMsg = ViewBindings.findChildViewById(rootView, id);
      if (inpMsg == null) {
        break missingId;
      }

      id = R.id.inpName;
      TextInputLayout inpName = ViewBindings.findChildViewById(rootView, id);
      if (inpName == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbarSupport;
      MaterialToolbar toolbarSupport = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSupport == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all sixteen children have been found.
      return new SupportMainBinding((CoordinatorLayout) rootView, btnDiscord, btnEmail, btnSend,
          btnTelegram, edtEmail, edtMsg, edtName, faq1, faq1Body, faq2, faq2Body, inpEmail, inpMsg,
          inpName, scroll, toolbarSupport);
    }
    // For example, if faq2Body and toolbarSupport are both absent, faq2Body comes first in the
    // order and is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
