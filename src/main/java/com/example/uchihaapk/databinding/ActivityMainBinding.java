/*
 * Binds the views of the activity_main layout to typed, final fields, so callers reach each widget
 * without doing their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which hand the new root to bind, or passes an already inflated root straight to bind.
 * bind finds every expected child by id in a fixed order. It stops at the first one that is absent
 * and throws a NullPointerException naming that id, and it calls the private constructor only when
 * all are present. The resulting object holds nothing beyond these references, and getRoot returns
 * the same ConstraintLayout that the main field holds.
 */
package com.example.uchihaapk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.uchihaapk.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to satisfy ViewBinding. bind casts the given root to
   * ConstraintLayout, so a layout whose top view is some other type fails with ClassCastException
   * in bind and never gets this far.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First id that bind checks. If it is absent, the exception names adminCard even when views
   * later in the order are missing too.
   */
  @NonNull
  public final LinearLayout adminCard;

  @NonNull
  public final LinearLayout adminList;

  @NonNull
  public final TextView adminTitle;

  @NonNull
  public final LottieAnimationView animScan;

  @NonNull
  public final MaterialButton btnCopyVersion;

  @NonNull
  public final MaterialButton btnDiscord;

  @NonNull
  public final MaterialButton btnOpenNews;

  @NonNull
  public final MaterialButton btnSettings;

  @NonNull
  public final MaterialButton btnTelegram;

  @NonNull
  public final MaterialButton btnWebsite;

  @NonNull
  public final MaterialCardView cardDevice;

  @NonNull
  public final LinearLayout cardKey;

  @NonNull
  public final LinearLayout cardNews;

  @NonNull
  public final MaterialCardView cardPing;

  @NonNull
  public final FrameLayout cardQuick;

  @NonNull
  public final LinearLayout cardScan;

  @NonNull
  public final LinearLayout cardStatus;

  @NonNull
  public final FrameLayout cardToggles;

  @NonNull
  public final LinearLayout cardVersion;

  @NonNull
  public final CheckBox cbAccept;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CircularProgressIndicator cpiRam;

  @NonNull
  public final CircularProgressIndicator cpiStorage;

  @NonNull
  public final Guideline g60;

  @NonNull
  public final Guideline g70;

  @NonNull
  public final Guideline g80;

  @NonNull
  public final Guideline g90;

  @NonNull
  public final View glowPulse;

  @NonNull
  public final View glowPulseToggles;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ShapeableImageView imgUchihaLogo;

  @NonNull
  public final View lightSweep;

  @NonNull
  public final View lightSweepToggles;

  /**
   * A LineChart from the MPAndroidChart library. bind only finds and stores it, so the chart has
   * no data or styling until other code supplies them.
   */
  @NonNull
  public final LineChart linePing;

  @NonNull
  public final FrameLayout logoFrame;

  /**
   * Same object as rootView. bind does not look it up but casts the root itself, so main and
   * getRoot() always return one instance.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Like every field here, it must exist in the inflated layout. bind treats no view as optional,
   * so deleting it from the layout makes binding throw, while hiding it by visibility does not.
   */
  @NonNull
  public final FrameLayout maintenanceOverlay;

  @NonNull
  public final LinearLayout scanResult;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Finding this view in bind does not start or stop any shimmer. The reference is only stored,
   * and the view keeps whatever state the layout gives it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerScan;

  @NonNull
  public final View sk1;

  @NonNull
  public final View sk2;

  @NonNull
  public final View sk3;

  @NonNull
  public final View sk4;

  @NonNull
  public final MaterialButton startlogin;

  @NonNull
  public final MaterialSwitch swDark;

  @NonNull
  public final MaterialSwitch swMarketing;

  @NonNull
  public final MaterialSwitch swNotify;

  @NonNull
  public final MaterialCardView termsCard;

  @NonNull
  public final TextView tvAndroidVer;

  @NonNull
  public final TextView tvDataSummary;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvMtMessage;

  @NonNull
  public final TextView tvMtTitle;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvPingTitle;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvRamInfo;

  @NonNull
  public final TextView tvRamInfoScan;

  @NonNull
  public final TextView tvRamPercent;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvStorageInfo;

  @NonNull
  public final TextView tvStorageInfoScan;

  @NonNull
  public final TextView tvStoragePercent;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTermsTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView txtHeaderSub;

  @NonNull
  public final TextView txtHeaderTitle;

  @NonNull
  public final View vignette;

  /**
   * Last in the alphabetical order that the fields, constructor parameters, assignments and
   * lookups in bind all share. A new view id has to be inserted at the same place in all four.
   */
  @NonNull
  public final View vignetteToggles;

  /**
   * Only stores references and does no checks of its own; it relies on bind having rejected nulls
   * before calling. Arguments are positional and many share a type (View, TextView, LinearLayout).
   * Swapping two of the same type still compiles, but it wires a field to the wrong widget.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adminCard,
      @NonNull LinearLayout adminList, @NonNull TextView adminTitle,
      @NonNull LottieAnimationView animScan, @NonNull MaterialButton btnCopyVersion,
      @NonNull MaterialButton btnDiscord, @NonNull MaterialButton btnOpenNews,
      @NonNull MaterialButton btnSettings, @NonNull MaterialButton btnTelegram,
      @NonNull MaterialButton btnWebsite, @NonNull MaterialCardView cardDevice,
      @NonNull LinearLayout cardKey, @NonNull LinearLayout cardNews,
      @NonNull MaterialCardView cardPing, @NonNull FrameLayout cardQuick,
      @NonNull LinearLayout cardScan, @NonNull LinearLayout cardStatus,
      @NonNull FrameLayout cardToggles, @NonNull LinearLayout cardVersion,
      @NonNull CheckBox cbAccept, @NonNull LinearLayout content,
      @NonNull CircularProgressIndicator cpiRam, @NonNull CircularProgressIndicator cpiStorage,
      @NonNull Guideline g60, @NonNull Guideline g70, @NonNull Guideline g80, @NonNull Guideline g90,
      @NonNull View glowPulse, @NonNull View glowPulseToggles, @NonNull LinearLayout header,
      @NonNull ShapeableImageView imgUchihaLogo, @NonNull View lightSweep,
      @NonNull View lightSweepToggles, @NonNull LineChart linePing, @NonNull FrameLayout logoFrame,
      @NonNull ConstraintLayout main, @NonNull FrameLayout maintenanceOverlay,
      @NonNull LinearLayout scanResult, @NonNull NestedScrollView scroll,
      @NonNull ShimmerFrameLayout shimmerScan, @NonNull View sk1, @NonNull View sk2,
      @NonNull View sk3, @NonNull View sk4, @NonNull MaterialButton startlogin,
      @NonNull MaterialSwitch swDark, @NonNull MaterialSwitch swMarketing,
      @NonNull MaterialSwitch swNotify, @NonNull MaterialCardView termsCard,
      @NonNull TextView tvAndroidVer, @NonNull TextView tvDataSummary,
      @NonNull TextView tvDeviceModel, @NonNull TextView tvMtMessage, @NonNull TextView tvMtTitle,
      @NonNull TextView tvNews, @NonNull TextView tvPingTitle, @NonNull TextView tvPrivacy,
      @NonNull TextView tvQuota, @NonNull TextView tvRamInfo, @NonNull TextView tvRamInfoScan,
      @NonNull TextView tvRamPercent, @NonNull TextView tvServer, @NonNull TextView tvStorageInfo,
      @NonNull TextView tvStorageInfoScan, @NonNull TextView tvStoragePercent,
      @NonNull TextView tvTerms, @NonNull TextView tvTermsTitle, @NonNull TextView tvVersion,
      @NonNull TextView txtHeaderSub, @NonNull TextView txtHeaderTitle, @NonNull View vignette,
      @NonNull View vignetteToggles) {
    // rootView and main receive the same object from bind. rootView backs getRoot, while main is
    // the public field.
    this.rootView = rootView;
    this.adminCard = adminCard;
    this.adminList = adminList;
    this.adminTitle = adminTitle;
    this.animScan = animScan;
    this.btnCopyVersion = btnCopyVersion;
    this.btnDiscord = btnDiscord;
    this.btnOpenNews = btnOpenNews;
    this.btnSettings = btnSettings;
    this.btnTelegram = btnTelegram;
    this.btnWebsite = btnWebsite;
    this.cardDevice = cardDevice;
    this.cardKey = cardKey;
    this.cardNews = cardNews;
    this.cardPing = cardPing;
    this.cardQuick = cardQuick;
    this.cardScan = cardScan;
    this.cardStatus = cardStatus;
    this.cardToggles = cardToggles;
    this.cardVersion = cardVersion;
    this.cbAccept = cbAccept;
    this.content = content;
    this.cpiRam = cpiRam;
    this.cpiStorage = cpiStorage;
    this.g60 = g60;
    this.g70 = g70;
    this.g80 = g80;
    this.g90 = g90;
    this.glowPulse = glowPulse;
    this.glowPulseToggles = glowPulseToggles;
    this.header = header;
    this.imgUchihaLogo = imgUchihaLogo;
    this.lightSweep = lightSweep;
    this.lightSweepToggles = lightSweepToggles;
    this.linePing = linePing;
    this.logoFrame = logoFrame;
    this.main = main;
    this.maintenanceOverlay = maintenanceOverlay;
    this.scanResult = scanResult;
    this.scroll = scroll;
    this.shimmerScan = shimmerScan;
    this.sk1 = sk1;
    this.sk2 = sk2;
    this.sk3 = sk3;
    this.sk4 = sk4;
    this.startlogin = startlogin;
    this.swDark = swDark;
    this.swMarketing = swMarketing;
    this.swNotify = swNotify;
    this.termsCard = termsCard;
    this.tvAndroidVer = tvAndroidVer;
    this.tvDataSummary = tvDataSummary;
    this.tvDeviceModel = tvDeviceModel;
    this.tvMtMessage = tvMtMessage;
    this.tvMtTitle = tvMtTitle;
    this.tvNews = tvNews;
    this.tvPingTitle = tvPingTitle;
    this.tvPrivacy = tvPrivacy;
    this.tvQuota = tvQuota;
    this.tvRamInfo = tvRamInfo;
    this.tvRamInfoScan = tvRamInfoScan;
    this.tvRamPercent = tvRamPercent;
    this.tvServer = tvServer;
    this.tvStorageInfo = tvStorageInfo;
    this.tvStorageInfoScan = tvStorageInfoScan;
    this.tvStoragePercent = tvStoragePercent;
    this.tvTerms = tvTerms;
    this.tvTermsTitle = tvTermsTitle;
    this.tvVersion = tvVersion;
    this.txtHeaderSub = txtHeaderSub;
    this.txtHeaderTitle = txtHeaderTitle;
    this.vignette = vignette;
    this.vignetteToggles = vignetteToggles;
  }

  /**
   * Returns the root that was bound, whether it came from inflate or was passed to bind directly.
   * When inflate attached to a parent, this is still the inflated layout root, not that parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. The inflater then has no
   * parent from which to create layout params for the root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build the root's layout params even if
   * attachToParent is false. If attachToParent is true with a null parent, the call fails with
   * NullPointerException at addView, after the layout has already been inflated.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose. With true, LayoutInflater returns the parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done here by hand so that root stays the inflated layout itself. addView
    // without an index appends it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required id, so either inflate overload can throw the same missing-view
    // NullPointerException. If attachToParent was true, the root has already been added to the
    // parent by the time that happens.
    return bind(root);
  }

  /**
   * Accepts any inflated view, not only one from inflate, but it must be a ConstraintLayout that
   * contains every id below. Each successful call builds a new binding, so calling it twice on one
   * root gives two objects over the same views.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out of it and skips the return at its end. Control
    // then falls to the lines after the block, which build the error. The success path leaves only
    // through that return.
    missingId: {
      // id is overwritten before each lookup, so after a break it holds exactly the id that was
      // not found. For example, if adminCard and content were both absent, the break here leaves
      // id equal to R.id.adminCard, and the message names only that view.
      id = R.id.adminCard;
      // findChildViewById returns an unchecked generic. If the view with this id is of some other
      // class, the assignment throws ClassCastException instead of reaching the null check.
      LinearLayout adminCard = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById searches the children of rootView and returns null when rootView is not
      // a ViewGroup. Such a root is therefore reported as missing adminCard, the first id checked.
      if (adminCard == null) {
        break missingId;
      }

      id = R.id.adminList;
      LinearLayout adminList = ViewBindings.findChildViewById(rootView, id);
      if (adminList == null) {
        break missingId;
      }

      id = R.id.adminTitle;
      TextView adminTitle = ViewBindings.findChildViewById(rootView, id);
      if (adminTitle == null) {
        break missingId;
      }

      id = R.id.animScan;
      LottieAnimationView animScan = ViewBindings.findChildViewById(rootView, id);
      if (animScan == null) {
        break missingId;
      }

      id = R.id.btnCopyVersion;
      MaterialButton btnCopyVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyVersion == null) {
        break missingId;
      }

      id = R.id.btnDiscord;
      MaterialButton btnDiscord = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscord == null) {
        break missingId;
      }

      id = R.id.btnOpenNews;
      MaterialButton btnOpenNews = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenNews == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      MaterialButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnTelegram;
      MaterialButton btnTelegram = ViewBindings.findChildViewById(rootView, id);
      if (btnTelegram == null) {
        break missingId;
      }

      id = R.id.btnWebsite;
      MaterialButton btnWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnWebsite == null) {
        break missingId;
      }

      id = R.id.cardDevice;
      MaterialCardView cardDevice = ViewBindings.findChildViewById(rootView, id);
      if (cardDevice == null) {
        break missingId;
      }

      id = R.id.cardKey;
      LinearLayout cardKey = ViewBindings.findChildViewById(rootView, id);
      if (cardKey == null) {
        break missingId;
      }

      id = R.id.cardNews;
      LinearLayout cardNews = ViewBindings.findChildViewById(rootView, id);
      if (cardNews == null) {
        break missingId;
      }

      id = R.id.cardPing;
      MaterialCardView cardPing = ViewBindings.findChildViewById(rootView, id);
      if (cardPing == null) {
        break missingId;
      }

      id = R.id.cardQuick;
      FrameLayout cardQuick = ViewBindings.findChildViewById(rootView, id);
      if (cardQuick == null) {
        break missingId;
      }

      id = R.id.cardScan;
      LinearLayout cardScan = ViewBindings.findChildViewById(rootView, id);
      if (cardScan == null) {
        break missingId;
      }

      id = R.id.cardStatus;
      LinearLayout cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.cardToggles;
      FrameLayout cardToggles = ViewBindings.findChildViewById(rootView, id);
      if (cardToggles == null) {
        break missingId;
      }

      id = R.id.cardVersion;
      LinearLayout cardVersion = ViewBindings.findChildViewById(rootView, id);
      if (cardVersion == null) {
        break missingId;
      }

      id = R.id.cbAccept;
      CheckBox cbAccept = ViewBindings.findChildViewById(rootView, id);
      if (cbAccept == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cpiRam;
      CircularProgressIndicator cpiRam = ViewBindings.findChildViewById(rootView, id);
      if (cpiRam == null) {
        break missingId;
      }

      id = R.id.cpiStorage;
      CircularProgressIndicator cpiStorage = ViewBindings.findChildViewById(rootView, id);
      if (cpiStorage == null) {
        break missingId;
      }

      id = R.id.g60;
      Guideline g60 = ViewBindings.findChildViewById(rootView, id);
      if (g60 == null) {
        break missingId;
      }

      id = R.id.g70;
      Guideline g70 = ViewBindings.findChildViewById(rootView, id);
      if (g70 == null) {
        break missingId;
      }

      id = R.id.g80;
      Guideline g80 = ViewBindings.findChildViewById(rootView, id);
      if (g80 == null) {
        break missingId;
      }

      id = R.id.g90;
      Guideline g90 = ViewBindings.findChildViewById(rootView, id);
      if (g90 == null) {
        break missingId;
      }

      id = R.id.glowPulse;
      View glowPulse = ViewBindings.findChildViewById(rootView, id);
      if (glowPulse == null) {
        break missingId;
      }

      id = R.id.glowPulseToggles;
      View glowPulseToggles = ViewBindings.findChildViewById(rootView, id);
      if (glowPulseToggles == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgUchihaLogo;
      ShapeableImageView imgUchihaLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgUchihaLogo == null) {
        break missingId;
      }

      id = R.id.lightSweep;
      View lightSweep = ViewBindings.findChildViewById(rootView, id);
      if (lightSweep == null) {
        break missingId;
      }

      id = R.id.lightSweepToggles;
      View lightSweepToggles = ViewBindings.findChildViewById(rootView, id);
      if (lightSweepToggles == null) {
        break missingId;
      }

      id = R.id.linePing;
      LineChart linePing = ViewBindings.findChildViewById(rootView, id);
      if (linePing == null) {
        break missingId;
      }

      id = R.id.logoFrame;
      FrameLayout logoFrame = ViewBindings.findChildViewById(rootView, id);
      if (logoFrame == null) {
        break missingId;
      }

      // main comes from the root itself, not from a lookup, because findChildViewById searches
      // only below the root. The cast throws ClassCastException if the root is not a
      // ConstraintLayout. Because it sits here, a missing view earlier in the order is reported
      // before a wrong root type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups resume in alphabetical order after main. The cast above does not change rootView,
      // so later searches still start from the same root.
      id = R.id.maintenanceOverlay;
      FrameLayout maintenanceOverlay = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceOverlay == null) {
        break missingId;
      }

      id = R.id.scanResult;
      LinearLayout scanResult = ViewBindings.findChildViewById(rootView, id);
      if (scanResult == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shimmerScan;
      ShimmerFrameLayout shimmerScan = ViewBindings.findChildViewById(rootView, id);
      if (shimmerScan == null) {
        break missingId;
      }

      id = R.id.sk1;
      View sk1 = ViewBindings.findChildViewById(rootView, id);
      if (sk1 == null) {
        break missingId;
      }

      id = R.id.sk2;
      View sk2 = ViewBindings.findChildViewById(rootView, id);
      if (sk2 == null) {
        break missingId;
      }

      id = R.id.sk3;
      View sk3 = ViewBindings.findChildViewById(rootView, id);
      if (sk3 == null) {
        break missingId;
      }

      id = R.id.sk4;
      View sk4 = ViewBindings.findChildViewById(rootView, id);
      if (sk4 == null) {
        break missingId;
      }

      id = R.id.startlogin;
      MaterialButton startlogin = ViewBindings.findChildViewById(rootView, id);
      if (startlogin == null) {
        break missingId;
      }

      // The switches are found like any other view. bind sets nothing on the views it finds, so
      // their checked state is whatever the layout declares.
      id = R.id.swDark;
      MaterialSwitch swDark = ViewBindings.findChildViewById(rootView, id);
      if (swDark == null) {
        break missingId;
      }

      id = R.id.swMarketing;
      MaterialSwitch swMarketing = ViewBindings.findChildViewById(rootView, id);
      if (swMarketing == null) {
        break missingId;
      }

      id = R.id.swNotify;
      MaterialSwitch swNotify = ViewBindings.findChildViewById(rootView, id);
      if (swNotify == null) {
        break missingId;
      }

      id = R.id.termsCard;
      MaterialCardView termsCard = ViewBindings.findChildViewById(rootView, id);
      if (termsCard == null) {
        break missingId;
      }

      id = R.id.tvAndroidVer;
      TextView tvAndroidVer = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidVer == null) {
        break missingId;
      }

      id = R.id.tvDataSummary;
      TextView tvDataSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSummary == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tvMtMessage;
      TextView tvMtMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMtMessage == null) {
        break missingId;
      }

      id = R.id.tvMtTitle;
      TextView tvMtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMtTitle == null) {
        break missingId;
      }

      id = R.id.tvNews;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tvPingTitle;
      TextView tvPingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPingTitle == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvQuota;
      TextView tvQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      // tvRamInfo and tvRamInfoScan are separate ids held in separate fields. Each is required on
      // its own, and text set on one does not appear in the other.
      id = R.id.tvRamInfo;
      TextView tvRamInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRamInfo == null) {
        break missingId;
      }

      id = R.id.tvRamInfoScan;
      TextView tvRamInfoScan = ViewBindings.findChildViewById(rootView, id);
      if (tvRamInfoScan == null) {
        break missingId;
      }

      id = R.id.tvRamPercent;
      TextView tvRamPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvRamPercent == null) {
        break missingId;
      }

      id = R.id.tvServer;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tvStorageInfo;
      TextView tvStorageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageInfo == null) {
        break missingId;
      }

      id = R.id.tvStorageInfoScan;
      TextView tvStorageInfoScan = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageInfoScan == null) {
        break missingId;
      }

      id = R.id.tvStoragePercent;
      TextView tvStoragePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvStoragePercent == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTermsTitle;
      TextView tvTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.txtHeaderSub;
      TextView txtHeaderSub = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderSub == null) {
        break missingId;
      }

      id = R.id.txtHeaderTitle;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.vignette;
      View vignette = ViewBindings.findChildViewById(rootView, id);
      if (vignette == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every required id was found, so the constructor call
      // below never receives null.
      id = R.id.vignetteToggles;
      View vignetteToggles = ViewBindings.findChildViewById(rootView, id);
      if (vignetteToggles == null) {
        break missingId;
      }

      // The root is cast again instead of reusing main; this yields the same object. The argument
      // order must match the constructor's parameter list exactly, because many neighbouring
      // parameters share a type.
      return new ActivityMainBinding((ConstraintLayout) rootView, adminCard, adminList, adminTitle,
          animScan, btnCopyVersion, btnDiscord, btnOpenNews, btnSettings, btnTelegram, btnWebsite,
          cardDevice, cardKey, cardNews, cardPing, cardQuick, cardScan, cardStatus, cardToggles,
          cardVersion, cbAccept, content, cpiRam, cpiStorage, g60, g70, g80, g90, glowPulse,
          glowPulseToggles, header, imgUchihaLogo, lightSweep, lightSweepToggles, linePing,
          logoFrame, main, maintenanceOverlay, scanResult, scroll, shimmerScan, sk1, sk2, sk3, sk4,
          startlogin, swDark, swMarketing, swNotify, termsCard, tvAndroidVer, tvDataSummary,
          tvDeviceModel, tvMtMessage, tvMtTitle, tvNews, tvPingTitle, tvPrivacy, tvQuota,
          tvRamInfo, tvRamInfoScan, tvRamPercent, tvServer, tvStorageInfo, tvStorageInfoScan,
          tvStoragePercent, tvTerms, tvTermsTitle, tvVersion, txtHeaderSub, txtHeaderTitle, vignette,
          vignetteToggles);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form, for example com.example.uchihaapk:id/adminCard when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so callers of bind and of both inflate overloads get it without declaring
    // it. No partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
