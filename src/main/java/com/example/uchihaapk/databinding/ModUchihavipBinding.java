/*
 * Holds typed references to the views of the mod_uchihavip layout, so callers can reach each
 * widget without doing their own lookups. A caller can inflate the layout through either inflate
 * method, or pass an already inflated tree to bind. Both paths end in bind, which looks up each
 * required child by its resource ID in a fixed order and hands all of them to the private
 * constructor. If any child is absent, bind stops at the first missing ID and throws instead of
 * returning a partly filled object. Every field is final, so one instance keeps pointing at the
 * same view objects for as long as it lives.
 */
package com.example.uchihaapk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.uchihaapk.ParticlesView;
import com.example.uchihaapk.R;
import com.example.uchihaapk.RamWaveView;
import com.example.uchihaapk.TurboRingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding, so generic code can get the layout's top-level view through getRoot
 * without knowing the concrete fields.
 */
public final class ModUchihavipBinding implements ViewBinding {
  /**
   * The top-level view of the tree that was passed to bind. bind casts that view to
   * ConstraintLayout, so the layout's root element must be a ConstraintLayout or a subclass, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView appCard;

  @NonNull
  public final MaterialButton btnAddApp;

  @NonNull
  public final ImageButton btnArrow2222;

  @NonNull
  public final ImageButton btnRun;

  @NonNull
  public final ImageButton btnShowOverlay;

  @NonNull
  public final FrameLayout cardOpenGL;

  @NonNull
  public final FrameLayout cardSpeed;

  @NonNull
  public final FrameLayout cardVerify;

  @NonNull
  public final FrameLayout cardVulkan;

  @NonNull
  public final ImageView checkOpenGL;

  @NonNull
  public final ImageView checkSpeed;

  @NonNull
  public final ImageView checkVerify;

  @NonNull
  public final ImageView checkVulkan;

  @NonNull
  public final FrameLayout cmdCard;

  @NonNull
  public final EditText etCommand;

  @NonNull
  public final LinearLayout featureGroup;

  @NonNull
  public final FrameLayout funcCard1;

  @NonNull
  public final FrameLayout funcCard2;

  @NonNull
  public final FrameLayout funcCard3;

  @NonNull
  public final FrameLayout funcCard4;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final ImageView imgCmdDone;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final FrameLayout overlayBtnHolder;

  /**
   * Declared with the app's own view class. The layout element with this ID must be of that class,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ParticlesView particlesOverlay;

  @NonNull
  public final ProgressBar pbCmd;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RamWaveView ramWaveTurbo;

  @NonNull
  public final TurboRingView ringViewTurbo;

  /**
   * Typed as NestedScrollView, unlike scrollConsole, which is a plain ScrollView. The two IDs must
   * keep these element types in the layout, because a mismatch fails at the typed assignment in
   * bind.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ScrollView scrollConsole;

  @NonNull
  public final LinearLayout selectedAppContainer;

  @NonNull
  public final LinearLayout turboPanel;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCmdStatus;

  @NonNull
  public final TextView tvCmdTitle;

  @NonNull
  public final TextView tvConsole;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvCpuTurbo;

  @NonNull
  public final TextView tvHdrJit;

  @NonNull
  public final TextView tvHdrRender;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvRamTurbo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind. The parameters follow the same order as the
   * argument list in bind. Adding or reordering a view means changing the fields, this signature
   * and that call together, or views of the same type could be silently swapped.
   */
  private ModUchihavipBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView appCard,
      @NonNull MaterialButton btnAddApp, @NonNull ImageButton btnArrow2222,
      @NonNull ImageButton btnRun, @NonNull ImageButton btnShowOverlay,
      @NonNull FrameLayout cardOpenGL, @NonNull FrameLayout cardSpeed,
      @NonNull FrameLayout cardVerify, @NonNull FrameLayout cardVulkan,
      @NonNull ImageView checkOpenGL, @NonNull ImageView checkSpeed,
      @NonNull ImageView checkVerify, @NonNull ImageView checkVulkan,
      @NonNull FrameLayout cmdCard, @NonNull EditText etCommand,
      @NonNull LinearLayout featureGroup, @NonNull FrameLayout funcCard1,
      @NonNull FrameLayout funcCard2, @NonNull FrameLayout funcCard3,
      @NonNull FrameLayout funcCard4, @NonNull ImageView imgAppIcon, @NonNull ImageView imgCmdDone,
      @NonNull ImageView imgDone, @NonNull FrameLayout overlayBtnHolder,
      @NonNull ParticlesView particlesOverlay, @NonNull ProgressBar pbCmd,
      @NonNull ProgressBar progress, @NonNull RamWaveView ramWaveTurbo,
      @NonNull TurboRingView ringViewTurbo, @NonNull NestedScrollView scroll,
      @NonNull ScrollView scrollConsole, @NonNull LinearLayout selectedAppContainer,
      @NonNull LinearLayout turboPanel, @NonNull TextView tvAppName,
      @NonNull TextView tvCmdStatus, @NonNull TextView tvCmdTitle, @NonNull TextView tvConsole,
      @NonNull TextView tvCopyright, @NonNull TextView tvCpuTurbo, @NonNull TextView tvHdrJit,
      @NonNull TextView tvHdrRender, @NonNull TextView tvHello, @NonNull TextView tvKey,
      @NonNull TextView tvRamTurbo, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appCard = appCard;
    this.btnAddApp = btnAddApp;
    this.btnArrow2222 = btnArrow2222;
    this.btnRun = btnRun;
    this.btnShowOverlay = btnShowOverlay;
    this.cardOpenGL = cardOpenGL;
    this.cardSpeed = cardSpeed;
    this.cardVerify = cardVerify;
    this.cardVulkan = cardVulkan;
    this.checkOpenGL = checkOpenGL;
    this.checkSpeed = checkSpeed;
    this.checkVerify = checkVerify;
    this.checkVulkan = checkVulkan;
    this.cmdCard = cmdCard;
    this.etCommand = etCommand;
    this.featureGroup = featureGroup;
    this.funcCard1 = funcCard1;
    this.funcCard2 = funcCard2;
    this.funcCard3 = funcCard3;
    this.funcCard4 = funcCard4;
    this.imgAppIcon = imgAppIcon;
    this.imgCmdDone = imgCmdDone;
    this.imgDone = imgDone;
    this.overlayBtnHolder = overlayBtnHolder;
    this.particlesOverlay = particlesOverlay;
    this.pbCmd = pbCmd;
    this.progress = progress;
    this.ramWaveTurbo = ramWaveTurbo;
    this.ringViewTurbo = ringViewTurbo;
    this.scroll = scroll;
    this.scrollConsole = scrollConsole;
    this.selectedAppContainer = selectedAppContainer;
    this.turboPanel = turboPanel;
    this.tvAppName = tvAppName;
    this.tvCmdStatus = tvCmdStatus;
    this.tvCmdTitle = tvCmdTitle;
    this.tvConsole = tvConsole;
    this.tvCopyright = tvCopyright;
    this.tvCpuTurbo = tvCpuTurbo;
    this.tvHdrJit = tvHdrJit;
    this.tvHdrRender = tvHdrRender;
    this.tvHello = tvHello;
    this.tvKey = tvKey;
    this.tvRamTurbo = tvRamTurbo;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout object that bind received. This is the view to hand to
   * setContentView, or to add to a container when the binding was inflated without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater creates
   * no LayoutParams from the layout_ attributes on the root element, so those attributes take
   * effect only once the root is added to a container.
   */
  @NonNull
  public static ModUchihavipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because the root is added
   * to it with addView.
   */
  @NonNull
  public static ModUchihavipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent build LayoutParams for the root element. It
    // also keeps the return value as the inflated root, whereas inflating with attach set to true
    // would return the parent. Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.mod_uchihavip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so both inflate paths produce
    // identical bindings.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, including one inflated elsewhere. The local
   * id always holds the ID currently being looked up, so if a lookup fails, the code after the
   * labeled block knows which view was missing.
   */
  @NonNull
  public static ModUchihavipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere inside this labeled block skips the return and lands on the throw
    // after it. The block can only end normally through the return at its end. For example, if
    // btnRun is absent, id still equals R.id.btnRun when the break runs, so the exception names
    // btnRun.
    missingId: {
      // id is updated before every lookup rather than after it, which keeps the error message
      // accurate for whichever lookup fails.
      id = R.id.appCard;
      // Returns null when no view with this ID exists under rootView. The result is typed by the
      // receiving variable, so a view of the wrong class fails here with a ClassCastException
      // instead of a null.
      MaterialCardView appCard = ViewBindings.findChildViewById(rootView, id);
      if (appCard == null) {
        break missingId;
      }

      id = R.id.btnAddApp;
      MaterialButton btnAddApp = ViewBindings.findChildViewById(rootView, id);
      if (btnAddApp == null) {
        break missingId;
      }

      id = R.id.btnArrow2222;
      ImageButton btnArrow2222 = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow2222 == null) {
        break missingId;
      }

      id = R.id.btnRun;
      ImageButton btnRun = ViewBindings.findChildViewById(rootView, id);
      if (btnRun == null) {
        break missingId;
      }

      id = R.id.btnShowOverlay;
      ImageButton btnShowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (btnShowOverlay == null) {
        break missingId;
      }

      id = R.id.cardOpenGL;
      FrameLayout cardOpenGL = ViewBindings.findChildViewById(rootView, id);
      if (cardOpenGL == null) {
        break missingId;
      }

      id = R.id.cardSpeed;
      FrameLayout cardSpeed = ViewBindings.findChildViewById(rootView, id);
      if (cardSpeed == null) {
        break missingId;
      }

      id = R.id.cardVerify;
      FrameLayout cardVerify = ViewBindings.findChildViewById(rootView, id);
      if (cardVerify == null) {
        break missingId;
      }

      id = R.id.cardVulkan;
      FrameLayout cardVulkan = ViewBindings.findChildViewById(rootView, id);
      if (cardVulkan == null) {
        break missingId;
      }

      id = R.id.checkOpenGL;
      ImageView checkOpenGL = ViewBindings.findChildViewById(rootView, id);
      if (checkOpenGL == null) {
        break missingId;
      }

      id = R.id.checkSpeed;
      ImageView checkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (checkSpeed == null) {
        break missingId;
      }

      id = R.id.checkVerify;
      ImageView checkVerify = ViewBindings.findChildViewById(rootView, id);
      if (checkVerify == null) {
        break missingId;
      }

      id = R.id.checkVulkan;
      ImageView checkVulkan = ViewBindings.findChildViewById(rootView, id);
      if (checkVulkan == null) {
        break missingId;
      }

      id = R.id.cmdCard;
      FrameLayout cmdCard = ViewBindings.findChildViewById(rootView, id);
      if (cmdCard == null) {
        break missingId;
      }

      id = R.id.etCommand;
      EditText etCommand = ViewBindings.findChildViewById(rootView, id);
      if (etCommand == null) {
        break missingId;
      }

      id = R.id.featureGroup;
      LinearLayout featureGroup = ViewBindings.findChildViewById(rootView, id);
      if (featureGroup == null) {
        break missingId;
      }

      id = R.id.funcCard1;
      FrameLayout funcCard1 = ViewBindings.findChildViewById(rootView, id);
      if (funcCard1 == null) {
        break missingId;
      }

      id = R.id.funcCard2;
      FrameLayout funcCard2 = ViewBindings.findChildViewById(rootView, id);
      if (funcCard2 == null) {
        break missingId;
      }

      id = R.id.funcCard3;
      FrameLayout funcCard3 = ViewBindings.findChildViewById(rootView, id);
      if (funcCard3 == null) {
        break missingId;
      }

      id = R.id.funcCard4;
      FrameLayout funcCard4 = ViewBindings.findChildViewById(rootView, id);
      if (funcCard4 == null) {
        break missingId;
      }

      id = R.id.imgAppIcon;
      ImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.imgCmdDone;
      ImageView imgCmdDone = ViewBindings.findChildViewById(rootView, id);
      if (imgCmdDone == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.overlayBtnHolder;
      FrameLayout overlayBtnHolder = ViewBindings.findChildViewById(rootView, id);
      if (overlayBtnHolder == null) {
        break missingId;
      }

      // A custom view class from the app. Its presence is checked exactly like the platform
      // widgets.
      id = R.id.particlesOverlay;
      ParticlesView particlesOverlay = ViewBindings.findChildViewById(rootView, id);
      if (particlesOverlay == null) {
        break missingId;
      }

      id = R.id.pbCmd;
      ProgressBar pbCmd = ViewBindings.findChildViewById(rootView, id);
      if (pbCmd == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ramWaveTurbo;
      RamWaveView ramWaveTurbo = ViewBindings.findChildViewById(rootView, id);
      if (ramWaveTurbo == null) {
        break missingId;
      }

      id = R.id.ringViewTurbo;
      TurboRingView ringViewTurbo = ViewBindings.findChildViewById(rootView, id);
      if (ringViewTurbo == null) {
        break missingId;
      }

      // Looked up as a NestedScrollView. If the element with this ID were a plain ScrollView, this
      // assignment would throw instead of taking the missing-ID path.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scrollConsole;
      ScrollView scrollConsole = ViewBindings.findChildViewById(rootView, id);
      if (scrollConsole == null) {
        break missingId;
      }

      id = R.id.selectedAppContainer;
      LinearLayout selectedAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedAppContainer == null) {
        break missingId;
      }

      id = R.id.turboPanel;
      LinearLayout turboPanel = ViewBindings.findChildViewById(rootView, id);
      if (turboPanel == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvCmdStatus;
      TextView tvCmdStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCmdStatus == null) {
        break missingId;
      }

      id = R.id.tvCmdTitle;
      TextView tvCmdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCmdTitle == null) {
        break missingId;
      }

      id = R.id.tvConsole;
      TextView tvConsole = ViewBindings.findChildViewById(rootView, id);
      if (tvConsole == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvCpuTurbo;
      TextView tvCpuTurbo = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuTurbo == null) {
        break missingId;
      }

      id = R.id.tvHdrJit;
      TextView tvHdrJit = ViewBindings.findChildViewById(rootView, id);
      if (tvHdrJit == null) {
        break missingId;
      }

      id = R.id.tvHdrRender;
      TextView tvHdrRender = ViewBindings.findChildViewById(rootView, id);
      if (tvHdrRender == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tvKey;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvRamTurbo;
      TextView tvRamTurbo = ViewBindings.findChildViewById(rootView, id);
      if (tvRamTurbo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every required ID was found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView is the only check on the root's type. The argument order must match
      // the constructor parameters exactly.
      return new ModUchihavipBinding((ConstraintLayout) rootView, appCard, btnAddApp, btnArrow2222,
          btnRun, btnShowOverlay, cardOpenGL, cardSpeed, cardVerify, cardVulkan, checkOpenGL,
          checkSpeed, checkVerify, checkVulkan, cmdCard, etCommand, featureGroup, funcCard1,
          funcCard2, funcCard3, funcCard4, imgAppIcon, imgCmdDone, imgDone, overlayBtnHolder,
          particlesOverlay, pbCmd, progress, ramWaveTurbo, ringViewTurbo, scroll, scrollConsole,
          selectedAppContainer, turboPanel, tvAppName, tvCmdStatus, tvCmdTitle, tvConsole,
          tvCopyright, tvCpuTurbo, tvHdrJit, tvHdrRender, tvHello, tvKey, tvRamTurbo, tvStatus,
          tvTitle);
    }
    // Turns the numeric ID into its full resource name, so the message reads as a readable name
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps a partly bound object from ever existing. Callers see the
    // error where they bind, not later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
