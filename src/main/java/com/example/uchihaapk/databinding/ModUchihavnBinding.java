/*
 * Binds the mod_uchihavn layout to typed, final view fields, so callers reach each widget through
 * a field rather than a lookup. inflate turns the layout resource into a view tree and passes its
 * root to bind. bind looks up every required id beneath that root in a fixed order, hands the
 * results to the private constructor and returns the finished object. If any id is absent, bind
 * stops at the first one and throws with that id's resource name, so no instance ever has a null
 * field. The root is cast to ConstraintLayout and is what getRoot returns.
 */
package com.example.uchihaapk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.uchihaapk.ParticlesView;
import com.example.uchihaapk.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

/**
 * Holds one reference per bound view plus the root. Every field is final and is filled only by
 * bind, through the private constructor, so a returned instance is fully populated and never
 * rebound. Holding the object keeps the whole view tree reachable, so whoever keeps the binding
 * also decides how long those views stay in memory.
 */
public final class ModUchihavnBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the incoming
   * view to ConstraintLayout only after every child lookup has passed, so a layout whose top
   * element is another class fails there with ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeAimlock;

  @NonNull
  public final TextView badgeFps;

  @NonNull
  public final TextView badgeHaptic;

  @NonNull
  public final TextView badgeModeAim;

  @NonNull
  public final TextView badgeModeBalanced;

  @NonNull
  public final TextView badgeModeSpeed;

  @NonNull
  public final TextView badgeQscope;

  @NonNull
  public final TextView badgeRecoil;

  @NonNull
  public final TextView badgeSensitivity;

  /**
   * A plain ImageButton, while the four toggles below are AppCompatImageButton. The declared class
   * is what bind casts to, so changing a widget's class in the layout means changing both its
   * field here and its local in bind.
   */
  @NonNull
  public final ImageButton btnArrow;

  /**
   * The btnToggle ids are already camelCase in the layout, so these field names match their ids
   * letter for letter. Snake_case ids such as badge_mode_aim are the ones that get renamed.
   */
  @NonNull
  public final AppCompatImageButton btnToggleA;

  @NonNull
  public final AppCompatImageButton btnToggleB;

  @NonNull
  public final AppCompatImageButton btnToggleC;

  @NonNull
  public final AppCompatImageButton btnToggleD;

  /**
   * cardAimMacros, the three cardMode fields and cardRadioModes are MaterialCardView. cardOpenGL,
   * cardSpeed, cardVerify and cardVulkan are declared as FrameLayout, so methods from the material
   * card class are available only on the first group.
   */
  @NonNull
  public final MaterialCardView cardAimMacros;

  @NonNull
  public final MaterialCardView cardModeAim;

  @NonNull
  public final MaterialCardView cardModeBalanced;

  @NonNull
  public final MaterialCardView cardModeSpeed;

  /**
   * First of the FrameLayout cards. Each one shares its suffix with an ImageView check field, as
   * cardOpenGL does with checkOpenGL, but the binding stores the two independently and links
   * neither to the other.
   */
  @NonNull
  public final FrameLayout cardOpenGL;

  @NonNull
  public final MaterialCardView cardRadioModes;

  @NonNull
  public final FrameLayout cardSpeed;

  @NonNull
  public final FrameLayout cardVerify;

  @NonNull
  public final FrameLayout cardVulkan;

  /**
   * ImageView bound from R.id.checkOpenGL. Like every field it is found by id alone, so its place
   * in the hierarchy can move without any change here, as long as it stays beneath the root.
   */
  @NonNull
  public final ImageView checkOpenGL;

  @NonNull
  public final ImageView checkSpeed;

  @NonNull
  public final ImageView checkVerify;

  @NonNull
  public final ImageView checkVulkan;

  /**
   * Six ImageViews in two sets: iconOne, iconTwo and iconThree, plus the same names ending in 2.
   * Each has its own id. Fields, constructor parameters and lookups all follow the alphabetical
   * order of the field names, which is why the sets interleave.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconOne2;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconThree2;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconTwo2;

  /**
   * Typed as the app's own ParticlesView, so the layout element must build that class.
   * LayoutInflater runs its constructor during inflate, before bind sees the tree, so any failure
   * there surfaces from inflate and not from bind's missing-view check.
   */
  @NonNull
  public final ParticlesView particlesOverlay;

  /**
   * The three RadioButtons are bound separately from rgModes. The binding only checks that each
   * exists somewhere beneath the root. It does not check that they are children of that group.
   */
  @NonNull
  public final RadioButton rbModeAim;

  @NonNull
  public final RadioButton rbModeBalanced;

  @NonNull
  public final RadioButton rbModeSpeed;

  @NonNull
  public final RadioGroup rgModes;

  /**
   * Six ConstraintLayout rows. The FPS row's id is row_adaptive_fps, so its field is
   * rowAdaptiveFps, while the matching switch, title, sub, badge and textgroup fields use plain
   * Fps.
   */
  @NonNull
  public final ConstraintLayout rowAdaptiveFps;

  @NonNull
  public final ConstraintLayout rowAimlock;

  @NonNull
  public final ConstraintLayout rowHaptic;

  @NonNull
  public final ConstraintLayout rowQscope;

  @NonNull
  public final ConstraintLayout rowRecoil;

  @NonNull
  public final ConstraintLayout rowSensitivity;

  /**
   * NestedScrollView from R.id.scroll. It is a descendant of the root, not the root itself, so
   * bind finds it with the same child search as every other view.
   */
  @NonNull
  public final NestedScrollView scroll;

  /**
   * Material Slider instances. The binding sets no range, step or value, so whatever the layout
   * declares is still in force when bind returns.
   */
  @NonNull
  public final Slider sliderFps;

  @NonNull
  public final Slider sliderSensitivity;

  /**
   * Seven sub TextViews: one per row plus subRecoil1, which has its own id sub_recoil1. subRecoil
   * and subRecoil1 are distinct views, so text set on one leaves the other unchanged.
   */
  @NonNull
  public final TextView subAimlock;

  @NonNull
  public final TextView subFps;

  @NonNull
  public final TextView subHaptic;

  @NonNull
  public final TextView subQscope;

  @NonNull
  public final TextView subRecoil;

  @NonNull
  public final TextView subRecoil1;

  @NonNull
  public final TextView subSensitivity;

  /**
   * Twelve SwitchCompat fields: six sw fields that share suffixes with the rows, and six switchOne
   * to switchThree2 fields. The binding never changes their checked state, so each starts as the
   * layout inflated it.
   */
  @NonNull
  public final SwitchCompat swAimlock;

  @NonNull
  public final SwitchCompat swFps;

  @NonNull
  public final SwitchCompat swHaptic;

  @NonNull
  public final SwitchCompat swQscope;

  @NonNull
  public final SwitchCompat swRecoil;

  @NonNull
  public final SwitchCompat swSensitivity;

  @NonNull
  public final SwitchCompat switchOne;

  @NonNull
  public final SwitchCompat switchOne2;

  @NonNull
  public final SwitchCompat switchThree;

  @NonNull
  public final SwitchCompat switchThree2;

  @NonNull
  public final SwitchCompat switchTwo;

  @NonNull
  public final SwitchCompat switchTwo2;

  /**
   * Three LinearLayouts with the text_mode_ id prefix, one per mode suffix. They are shared by the
   * cardMode, badgeMode and rbMode fields.
   */
  @NonNull
  public final LinearLayout textModeAim;

  @NonNull
  public final LinearLayout textModeBalanced;

  @NonNull
  public final LinearLayout textModeSpeed;

  /**
   * Six LinearLayouts from textgroup_ ids. Because the prefix is one lowercase word,
   * textgroup_aimlock becomes textgroupAimlock rather than textGroupAimlock.
   */
  @NonNull
  public final LinearLayout textgroupAimlock;

  @NonNull
  public final LinearLayout textgroupFps;

  @NonNull
  public final LinearLayout textgroupHaptic;

  @NonNull
  public final LinearLayout textgroupQscope;

  @NonNull
  public final LinearLayout textgroupRecoil;

  @NonNull
  public final LinearLayout textgroupSensitivity;

  /**
   * Six title TextViews, one per row suffix, each bound from a title_ id.
   */
  @NonNull
  public final TextView titleAimlock;

  @NonNull
  public final TextView titleFps;

  @NonNull
  public final TextView titleHaptic;

  @NonNull
  public final TextView titleQscope;

  @NonNull
  public final TextView titleRecoil;

  @NonNull
  public final TextView titleSensitivity;

  /**
   * The remaining TextViews come mostly from camelCase ids such as tvCoder and tvFpsValue. The
   * exceptions are tv_radio_title and tv_title_macro, whose snake_case ids become tvRadioTitle and
   * tvTitleMacro.
   */
  @NonNull
  public final TextView tvCoder;

  @NonNull
  public final TextView tvCoder1;

  @NonNull
  public final TextView tvCoder2;

  @NonNull
  public final TextView tvCopyright;

  /**
   * Label and value views with the same suffix as sliderFps. The binding only stores them and adds
   * no listener that ties slider changes to this text.
   */
  @NonNull
  public final TextView tvFpsLabel;

  @NonNull
  public final TextView tvFpsValue;

  @NonNull
  public final TextView tvHdrJit;

  @NonNull
  public final TextView tvHdrRender;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvRadioTitle;

  @NonNull
  public final TextView tvSensLabel;

  @NonNull
  public final TextView tvSensValue;

  @NonNull
  public final TextView tvTitleMacro;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check. The parameters are positional and many neighbours share a type, such as the long
   * runs of TextView and SwitchCompat. Reordering them without the same change to bind's call
   * would still compile but would put views in the wrong fields.
   */
  private ModUchihavnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeAimlock,
      @NonNull TextView badgeFps, @NonNull TextView badgeHaptic, @NonNull TextView badgeModeAim,
      @NonNull TextView badgeModeBalanced, @NonNull TextView badgeModeSpeed,
      @NonNull TextView badgeQscope, @NonNull TextView badgeRecoil,
      @NonNull TextView badgeSensitivity, @NonNull ImageButton btnArrow,
      @NonNull AppCompatImageButton btnToggleA, @NonNull AppCompatImageButton btnToggleB,
      @NonNull AppCompatImageButton btnToggleC, @NonNull AppCompatImageButton btnToggleD,
      @NonNull MaterialCardView cardAimMacros, @NonNull MaterialCardView cardModeAim,
      @NonNull MaterialCardView cardModeBalanced, @NonNull MaterialCardView cardModeSpeed,
      @NonNull FrameLayout cardOpenGL, @NonNull MaterialCardView cardRadioModes,
      @NonNull FrameLayout cardSpeed, @NonNull FrameLayout cardVerify,
      @NonNull FrameLayout cardVulkan, @NonNull ImageView checkOpenGL,
      @NonNull ImageView checkSpeed, @NonNull ImageView checkVerify, @NonNull ImageView checkVulkan,
      @NonNull ImageView iconOne, @NonNull ImageView iconOne2, @NonNull ImageView iconThree,
      @NonNull ImageView iconThree2, @NonNull ImageView iconTwo, @NonNull ImageView iconTwo2,
      @NonNull ParticlesView particlesOverlay, @NonNull RadioButton rbModeAim,
      @NonNull RadioButton rbModeBalanced, @NonNull RadioButton rbModeSpeed,
      @NonNull RadioGroup rgModes, @NonNull ConstraintLayout rowAdaptiveFps,
      @NonNull ConstraintLayout rowAimlock, @NonNull ConstraintLayout rowHaptic,
      @NonNull ConstraintLayout rowQscope, @NonNull ConstraintLayout rowRecoil,
      @NonNull ConstraintLayout rowSensitivity, @NonNull NestedScrollView scroll,
      @NonNull Slider sliderFps, @NonNull Slider sliderSensitivity, @NonNull TextView subAimlock,
      @NonNull TextView subFps, @NonNull TextView subHaptic, @NonNull TextView subQscope,
      @NonNull TextView subRecoil, @NonNull TextView subRecoil1, @NonNull TextView subSensitivity,
      @NonNull SwitchCompat swAimlock, @NonNull SwitchCompat swFps, @NonNull SwitchCompat swHaptic,
      @NonNull SwitchCompat swQscope, @NonNull SwitchCompat swRecoil,
      @NonNull SwitchCompat swSensitivity, @NonNull SwitchCompat switchOne,
      @NonNull SwitchCompat switchOne2, @NonNull SwitchCompat switchThree,
      @NonNull SwitchCompat switchThree2, @NonNull SwitchCompat switchTwo,
      @NonNull SwitchCompat switchTwo2, @NonNull LinearLayout textModeAim,
      @NonNull LinearLayout textModeBalanced, @NonNull LinearLayout textModeSpeed,
      @NonNull LinearLayout textgroupAimlock, @NonNull LinearLayout textgroupFps,
      @NonNull LinearLayout textgroupHaptic, @NonNull LinearLayout textgroupQscope,
      @NonNull LinearLayout textgroupRecoil, @NonNull LinearLayout textgroupSensitivity,
      @NonNull TextView titleAimlock, @NonNull TextView titleFps, @NonNull TextView titleHaptic,
      @NonNull TextView titleQscope, @NonNull TextView titleRecoil, @NonNull TextView titleSensitivity,
      @NonNull TextView tvCoder, @NonNull TextView tvCoder1, @NonNull TextView tvCoder2,
      @NonNull TextView tvCopyright, @NonNull TextView tvFpsLabel, @NonNull TextView tvFpsValue,
      @NonNull TextView tvHdrJit, @NonNull TextView tvHdrRender, @NonNull TextView tvHello,
      @NonNull TextView tvKey, @NonNull TextView tvRadioTitle, @NonNull TextView tvSensLabel,
      @NonNull TextView tvSensValue, @NonNull TextView tvTitleMacro) {
    // Plain copies in declaration order. No view is touched, wrapped or configured, so the binding
    // adds no behaviour beyond holding references.
    this.rootView = rootView;
    this.badgeAimlock = badgeAimlock;
    this.badgeFps = badgeFps;
    this.badgeHaptic = badgeHaptic;
    this.badgeModeAim = badgeModeAim;
    this.badgeModeBalanced = badgeModeBalanced;
    this.badgeModeSpeed = badgeModeSpeed;
    this.badgeQscope = badgeQscope;
    this.badgeRecoil = badgeRecoil;
    this.badgeSensitivity = badgeSensitivity;
    this.btnArrow = btnArrow;
    this.btnToggleA = btnToggleA;
    this.btnToggleB = btnToggleB;
    this.btnToggleC = btnToggleC;
    this.btnToggleD = btnToggleD;
    this.cardAimMacros = cardAimMacros;
    this.cardModeAim = cardModeAim;
    this.cardModeBalanced = cardModeBalanced;
    this.cardModeSpeed = cardModeSpeed;
    this.cardOpenGL = cardOpenGL;
    this.cardRadioModes = cardRadioModes;
    this.cardSpeed = cardSpeed;
    this.cardVerify = cardVerify;
    this.cardVulkan = cardVulkan;
    this.checkOpenGL = checkOpenGL;
    this.checkSpeed = checkSpeed;
    this.checkVerify = checkVerify;
    this.checkVulkan = checkVulkan;
    this.iconOne = iconOne;
    this.iconOne2 = iconOne2;
    this.iconThree = iconThree;
    this.iconThree2 = iconThree2;
    this.iconTwo = iconTwo;
    this.iconTwo2 = iconTwo2;
    this.particlesOverlay = particlesOverlay;
    this.rbModeAim = rbModeAim;
    this.rbModeBalanced = rbModeBalanced;
    this.rbModeSpeed = rbModeSpeed;
    this.rgModes = rgModes;
    this.rowAdaptiveFps = rowAdaptiveFps;
    this.rowAimlock = rowAimlock;
    this.rowHaptic = rowHaptic;
    this.rowQscope = rowQscope;
    this.rowRecoil = rowRecoil;
    this.rowSensitivity = rowSensitivity;
    this.scroll = scroll;
    this.sliderFps = sliderFps;
    this.sliderSensitivity = sliderSensitivity;
    this.subAimlock = subAimlock;
    this.subFps = subFps;
    this.subHaptic = subHaptic;
    this.subQscope = subQscope;
    this.subRecoil = subRecoil;
    this.subRecoil1 = subRecoil1;
    this.subSensitivity = subSensitivity;
    this.swAimlock = swAimlock;
    this.swFps = swFps;
    this.swHaptic = swHaptic;
    this.swQscope = swQscope;
    this.swRecoil = swRecoil;
    this.swSensitivity = swSensitivity;
    this.switchOne = switchOne;
    this.switchOne2 = switchOne2;
    this.switchThree = switchThree;
    this.switchThree2 = switchThree2;
    this.switchTwo = switchTwo;
    this.switchTwo2 = switchTwo2;
    this.textModeAim = textModeAim;
    this.textModeBalanced = textModeBalanced;
    this.textModeSpeed = textModeSpeed;
    this.textgroupAimlock = textgroupAimlock;
    this.textgroupFps = textgroupFps;
    this.textgroupHaptic = textgroupHaptic;
    this.textgroupQscope = textgroupQscope;
    this.textgroupRecoil = textgroupRecoil;
    this.textgroupSensitivity = textgroupSensitivity;
    this.titleAimlock = titleAimlock;
    this.titleFps = titleFps;
    this.titleHaptic = titleHaptic;
    this.titleQscope = titleQscope;
    this.titleRecoil = titleRecoil;
    this.titleSensitivity = titleSensitivity;
    this.tvCoder = tvCoder;
    this.tvCoder1 = tvCoder1;
    this.tvCoder2 = tvCoder2;
    this.tvCopyright = tvCopyright;
    this.tvFpsLabel = tvFpsLabel;
    this.tvFpsValue = tvFpsValue;
    this.tvHdrJit = tvHdrJit;
    this.tvHdrRender = tvHdrRender;
    this.tvHello = tvHello;
    this.tvKey = tvKey;
    this.tvRadioTitle = tvRadioTitle;
    this.tvSensLabel = tvSensLabel;
    this.tvSensValue = tvSensValue;
    this.tvTitleMacro = tvTitleMacro;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout. It returns the same object bind
   * received, so repeated calls yield one instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attachment. With a null parent,
   * LayoutInflater builds no layout params from the root element's layout_ attributes, so these
   * apply only once the caller adds the root to a container that supplies params.
   */
  @NonNull
  public static ModUchihavnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the addView call throws NullPointerException.
   */
  @NonNull
  public static ModUchihavnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, yet passing parent still lets LayoutInflater derive
    // layout params for the root from its XML layout_ attributes.
    View root = inflater.inflate(R.layout.mod_uchihavn, parent, false);
    // Attaching by hand, instead of passing true to inflate, keeps root pointing at the layout's
    // own ConstraintLayout. With true the inflater would return parent, and bind would then search
    // and cast the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, root is already inside parent at this point. If bind then
    // throws because a view is missing, root stays attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view but expects the root of mod_uchihavn. Each of the 95 required ids is looked
   * up beneath it, one search per view, and the root is cast to ConstraintLayout only after all of
   * them are found.
   */
  @NonNull
  public static ModUchihavnBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is reported below.
    int id;
    // The labelled block ends in a return, so control reaches the code after it only through a
    // break. At that moment id holds the id whose lookup failed, which gives all 95 checks one
    // shared error path.
    missingId: {
      // id is set before each lookup, not after, so a break always reports the view just searched
      // for. Keep each assign, look up and check group together when adding a view. Example: if
      // badge_aimlock exists but badge_fps does not, id holds R.id.badge_fps when the second check
      // breaks.
      id = R.id.badge_aimlock;
      // findChildViewById is generic, so the local's declared type adds an implicit cast. A view
      // under this id whose class is not a TextView throws ClassCastException here instead of
      // taking the missing-view path.
      TextView badgeAimlock = ViewBindings.findChildViewById(rootView, id);
      if (badgeAimlock == null) {
        break missingId;
      }

      id = R.id.badge_fps;
      TextView badgeFps = ViewBindings.findChildViewById(rootView, id);
      if (badgeFps == null) {
        break missingId;
      }

      id = R.id.badge_haptic;
      TextView badgeHaptic = ViewBindings.findChildViewById(rootView, id);
      if (badgeHaptic == null) {
        break missingId;
      }

      id = R.id.badge_mode_aim;
      TextView badgeModeAim = ViewBindings.findChildViewById(rootView, id);
      if (badgeModeAim == null) {
        break missingId;
      }

      id = R.id.badge_mode_balanced;
      TextView badgeModeBalanced = ViewBindings.findChildViewById(rootView, id);
      if (badgeModeBalanced == null) {
        break missingId;
      }

      id = R.id.badge_mode_speed;
      TextView badgeModeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (badgeModeSpeed == null) {
        break missingId;
      }

      id = R.id.badge_qscope;
      TextView badgeQscope = ViewBindings.findChildViewById(rootView, id);
      if (badgeQscope == null) {
        break missingId;
      }

      id = R.id.badge_recoil;
      TextView badgeRecoil = ViewBindings.findChildViewById(rootView, id);
      if (badgeRecoil == null) {
        break missingId;
      }

      id = R.id.badge_sensitivity;
      TextView badgeSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (badgeSensitivity == null) {
        break missingId;
      }

      // Lookups follow the same alphabetical order as the fields. Only the first absent view is
      // reported, so when several are missing, fixing one exposes the next on the following run.
      id = R.id.btnArrow;
      ImageButton btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.btnToggleA;
      AppCompatImageButton btnToggleA = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleA == null) {
        break missingId;
      }

      id = R.id.btnToggleB;
      AppCompatImageButton btnToggleB = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleB == null) {
        break missingId;
      }

      id = R.id.btnToggleC;
      AppCompatImageButton btnToggleC = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleC == null) {
        break missingId;
      }

      id = R.id.btnToggleD;
      AppCompatImageButton btnToggleD = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleD == null) {
        break missingId;
      }

      id = R.id.card_aim_macros;
      MaterialCardView cardAimMacros = ViewBindings.findChildViewById(rootView, id);
      if (cardAimMacros == null) {
        break missingId;
      }

      id = R.id.card_mode_aim;
      MaterialCardView cardModeAim = ViewBindings.findChildViewById(rootView, id);
      if (cardModeAim == null) {
        break missingId;
      }

      id = R.id.card_mode_balanced;
      MaterialCardView cardModeBalanced = ViewBindings.findChildViewById(rootView, id);
      if (cardModeBalanced == null) {
        break missingId;
      }

      id = R.id.card_mode_speed;
      MaterialCardView cardModeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (cardModeSpeed == null) {
        break missingId;
      }

      // Declared as FrameLayout, so a MaterialCardView under this id would also pass, because that
      // class descends from FrameLayout. The MaterialCardView lookups have no such slack: a plain
      // FrameLayout there fails the cast.
      id = R.id.cardOpenGL;
      FrameLayout cardOpenGL = ViewBindings.findChildViewById(rootView, id);
      if (cardOpenGL == null) {
        break missingId;
      }

      id = R.id.card_radio_modes;
      MaterialCardView cardRadioModes = ViewBindings.findChildViewById(rootView, id);
      if (cardRadioModes == null) {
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

      id = R.id.iconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconOne2;
      ImageView iconOne2 = ViewBindings.findChildViewById(rootView, id);
      if (iconOne2 == null) {
        break missingId;
      }

      id = R.id.iconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.iconThree2;
      ImageView iconThree2 = ViewBindings.findChildViewById(rootView, id);
      if (iconThree2 == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iconTwo2;
      ImageView iconTwo2 = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo2 == null) {
        break missingId;
      }

      // Only locates the ParticlesView the inflater already built. The binding neither starts nor
      // stops anything inside it.
      id = R.id.particlesOverlay;
      ParticlesView particlesOverlay = ViewBindings.findChildViewById(rootView, id);
      if (particlesOverlay == null) {
        break missingId;
      }

      id = R.id.rb_mode_aim;
      RadioButton rbModeAim = ViewBindings.findChildViewById(rootView, id);
      if (rbModeAim == null) {
        break missingId;
      }

      id = R.id.rb_mode_balanced;
      RadioButton rbModeBalanced = ViewBindings.findChildViewById(rootView, id);
      if (rbModeBalanced == null) {
        break missingId;
      }

      id = R.id.rb_mode_speed;
      RadioButton rbModeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rbModeSpeed == null) {
        break missingId;
      }

      // rgModes is looked up after its own radio buttons only because of alphabetical order. No
      // lookup depends on an earlier one, so the order decides only which missing id is reported
      // first.
      id = R.id.rg_modes;
      RadioGroup rgModes = ViewBindings.findChildViewById(rootView, id);
      if (rgModes == null) {
        break missingId;
      }

      id = R.id.row_adaptive_fps;
      ConstraintLayout rowAdaptiveFps = ViewBindings.findChildViewById(rootView, id);
      if (rowAdaptiveFps == null) {
        break missingId;
      }

      id = R.id.row_aimlock;
      ConstraintLayout rowAimlock = ViewBindings.findChildViewById(rootView, id);
      if (rowAimlock == null) {
        break missingId;
      }

      id = R.id.row_haptic;
      ConstraintLayout rowHaptic = ViewBindings.findChildViewById(rootView, id);
      if (rowHaptic == null) {
        break missingId;
      }

      id = R.id.row_qscope;
      ConstraintLayout rowQscope = ViewBindings.findChildViewById(rootView, id);
      if (rowQscope == null) {
        break missingId;
      }

      id = R.id.row_recoil;
      ConstraintLayout rowRecoil = ViewBindings.findChildViewById(rootView, id);
      if (rowRecoil == null) {
        break missingId;
      }

      id = R.id.row_sensitivity;
      ConstraintLayout rowSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (rowSensitivity == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The cast needs the element under this id to be the material Slider class or a subclass. A
      // framework SeekBar here would throw ClassCastException.
      id = R.id.sliderFps;
      Slider sliderFps = ViewBindings.findChildViewById(rootView, id);
      if (sliderFps == null) {
        break missingId;
      }

      id = R.id.sliderSensitivity;
      Slider sliderSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (sliderSensitivity == null) {
        break missingId;
      }

      id = R.id.sub_aimlock;
      TextView subAimlock = ViewBindings.findChildViewById(rootView, id);
      if (subAimlock == null) {
        break missingId;
      }

      id = R.id.sub_fps;
      TextView subFps = ViewBindings.findChildViewById(rootView, id);
      if (subFps == null) {
        break missingId;
      }

      id = R.id.sub_haptic;
      TextView subHaptic = ViewBindings.findChildViewById(rootView, id);
      if (subHaptic == null) {
        break missingId;
      }

      id = R.id.sub_qscope;
      TextView subQscope = ViewBindings.findChildViewById(rootView, id);
      if (subQscope == null) {
        break missingId;
      }

      id = R.id.sub_recoil;
      TextView subRecoil = ViewBindings.findChildViewById(rootView, id);
      if (subRecoil == null) {
        break missingId;
      }

      // sub_recoil1 is a separate id from sub_recoil. Removing either one from the layout makes
      // bind fail on its own.
      id = R.id.sub_recoil1;
      TextView subRecoil1 = ViewBindings.findChildViewById(rootView, id);
      if (subRecoil1 == null) {
        break missingId;
      }

      id = R.id.sub_sensitivity;
      TextView subSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (subSensitivity == null) {
        break missingId;
      }

      id = R.id.sw_aimlock;
      SwitchCompat swAimlock = ViewBindings.findChildViewById(rootView, id);
      if (swAimlock == null) {
        break missingId;
      }

      id = R.id.sw_fps;
      SwitchCompat swFps = ViewBindings.findChildViewById(rootView, id);
      if (swFps == null) {
        break missingId;
      }

      id = R.id.sw_haptic;
      SwitchCompat swHaptic = ViewBindings.findChildViewById(rootView, id);
      if (swHaptic == null) {
        break missingId;
      }

      id = R.id.sw_qscope;
      SwitchCompat swQscope = ViewBindings.findChildViewById(rootView, id);
      if (swQscope == null) {
        break missingId;
      }

      id = R.id.sw_recoil;
      SwitchCompat swRecoil = ViewBindings.findChildViewById(rootView, id);
      if (swRecoil == null) {
        break missingId;
      }

      id = R.id.sw_sensitivity;
      SwitchCompat swSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (swSensitivity == null) {
        break missingId;
      }

      // From here the switch ids are camelCase, so field and id names match exactly, unlike the
      // sw_ ids just above.
      id = R.id.switchOne;
      SwitchCompat switchOne = ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = R.id.switchOne2;
      SwitchCompat switchOne2 = ViewBindings.findChildViewById(rootView, id);
      if (switchOne2 == null) {
        break missingId;
      }

      id = R.id.switchThree;
      SwitchCompat switchThree = ViewBindings.findChildViewById(rootView, id);
      if (switchThree == null) {
        break missingId;
      }

      id = R.id.switchThree2;
      SwitchCompat switchThree2 = ViewBindings.findChildViewById(rootView, id);
      if (switchThree2 == null) {
        break missingId;
      }

      id = R.id.switchTwo;
      SwitchCompat switchTwo = ViewBindings.findChildViewById(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      id = R.id.switchTwo2;
      SwitchCompat switchTwo2 = ViewBindings.findChildViewById(rootView, id);
      if (switchTwo2 == null) {
        break missingId;
      }

      id = R.id.text_mode_aim;
      LinearLayout textModeAim = ViewBindings.findChildViewById(rootView, id);
      if (textModeAim == null) {
        break missingId;
      }

      id = R.id.text_mode_balanced;
      LinearLayout textModeBalanced = ViewBindings.findChildViewById(rootView, id);
      if (textModeBalanced == null) {
        break missingId;
      }

      id = R.id.text_mode_speed;
      LinearLayout textModeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textModeSpeed == null) {
        break missingId;
      }

      id = R.id.textgroup_aimlock;
      LinearLayout textgroupAimlock = ViewBindings.findChildViewById(rootView, id);
      if (textgroupAimlock == null) {
        break missingId;
      }

      id = R.id.textgroup_fps;
      LinearLayout textgroupFps = ViewBindings.findChildViewById(rootView, id);
      if (textgroupFps == null) {
        break missingId;
      }

      id = R.id.textgroup_haptic;
      LinearLayout textgroupHaptic = ViewBindings.findChildViewById(rootView, id);
      if (textgroupHaptic == null) {
        break missingId;
      }

      id = R.id.textgroup_qscope;
      LinearLayout textgroupQscope = ViewBindings.findChildViewById(rootView, id);
      if (textgroupQscope == null) {
        break missingId;
      }

      id = R.id.textgroup_recoil;
      LinearLayout textgroupRecoil = ViewBindings.findChildViewById(rootView, id);
      if (textgroupRecoil == null) {
        break missingId;
      }

      id = R.id.textgroup_sensitivity;
      LinearLayout textgroupSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (textgroupSensitivity == null) {
        break missingId;
      }

      id = R.id.title_aimlock;
      TextView titleAimlock = ViewBindings.findChildViewById(rootView, id);
      if (titleAimlock == null) {
        break missingId;
      }

      id = R.id.title_fps;
      TextView titleFps = ViewBindings.findChildViewById(rootView, id);
      if (titleFps == null) {
        break missingId;
      }

      id = R.id.title_haptic;
      TextView titleHaptic = ViewBindings.findChildViewById(rootView, id);
      if (titleHaptic == null) {
        break missingId;
      }

      id = R.id.title_qscope;
      TextView titleQscope = ViewBindings.findChildViewById(rootView, id);
      if (titleQscope == null) {
        break missingId;
      }

      id = R.id.title_recoil;
      TextView titleRecoil = ViewBindings.findChildViewById(rootView, id);
      if (titleRecoil == null) {
        break missingId;
      }

      id = R.id.title_sensitivity;
      TextView titleSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (titleSensitivity == null) {
        break missingId;
      }

      id = R.id.tvCoder;
      TextView tvCoder = ViewBindings.findChildViewById(rootView, id);
      if (tvCoder == null) {
        break missingId;
      }

      id = R.id.tvCoder1;
      TextView tvCoder1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoder1 == null) {
        break missingId;
      }

      id = R.id.tvCoder2;
      TextView tvCoder2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoder2 == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvFpsLabel;
      TextView tvFpsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFpsLabel == null) {
        break missingId;
      }

      id = R.id.tvFpsValue;
      TextView tvFpsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFpsValue == null) {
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

      // One of only two snake_case ids among the tv fields. The other, tv_title_macro, is the
      // final lookup.
      id = R.id.tv_radio_title;
      TextView tvRadioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioTitle == null) {
        break missingId;
      }

      id = R.id.tvSensLabel;
      TextView tvSensLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSensLabel == null) {
        break missingId;
      }

      id = R.id.tvSensValue;
      TextView tvSensValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSensValue == null) {
        break missingId;
      }

      // The last check. Once it passes, all 95 required views have been found and typed.
      id = R.id.tv_title_macro;
      TextView tvTitleMacro = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMacro == null) {
        break missingId;
      }

      // The root cast happens only here, so a wrong root class surfaces as ClassCastException and
      // not as the missing-view error. The arguments must follow the constructor's parameter order
      // exactly.
      return new ModUchihavnBinding((ConstraintLayout) rootView, badgeAimlock, badgeFps,
          badgeHaptic, badgeModeAim, badgeModeBalanced, badgeModeSpeed, badgeQscope, badgeRecoil,
          badgeSensitivity, btnArrow, btnToggleA, btnToggleB, btnToggleC, btnToggleD, cardAimMacros,
          cardModeAim, cardModeBalanced, cardModeSpeed, cardOpenGL, cardRadioModes, cardSpeed,
          cardVerify, cardVulkan, checkOpenGL, checkSpeed, checkVerify, checkVulkan, iconOne,
          iconOne2, iconThree, iconThree2, iconTwo, iconTwo2, particlesOverlay, rbModeAim,
          rbModeBalanced, rbModeSpeed, rgModes, rowAdaptiveFps, rowAimlock, rowHaptic, rowQscope,
          rowRecoil, rowSensitivity, scroll, sliderFps, sliderSensitivity, subAimlock, subFps,
          subHaptic, subQscope, subRecoil, subRecoil1, subSensitivity, swAimlock, swFps, swHaptic,
          swQscope, swRecoil, swSensitivity, switchOne, switchOne2, switchThree, switchThree2,
          switchTwo, switchTwo2, textModeAim, textModeBalanced, textModeSpeed, textgroupAimlock,
          textgroupFps, textgroupHaptic, textgroupQscope, textgroupRecoil, textgroupSensitivity,
          titleAimlock, titleFps, titleHaptic, titleQscope, titleRecoil, titleSensitivity, tvCoder,
          tvCoder1, tvCoder2, tvCopyright, tvFpsLabel, tvFpsValue, tvHdrJit, tvHdrRender, tvHello,
          tvKey, tvRadioTitle, tvSensLabel, tvSensValue, tvTitleMacro);
    }
    // Reached only through a break. getResourceName returns the name in package:type/entry form,
    // so a missing badge_fps appears in the message ending in id/badge_fps, which is easier to
    // trace than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view produces the same exception type. Code that catches it can tell which
    // view was absent only by reading the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
