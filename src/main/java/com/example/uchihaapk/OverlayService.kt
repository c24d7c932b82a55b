/*
 * Runs as a foreground service that draws three floating windows over other apps: a draggable
 * bubble, a menu that a tap on the bubble opens, and an FPS chip. onCreate adds the bubble, and a
 * touch that moves 10 px or less in each axis counts as a tap and toggles the menu. Menu items
 * flip their selected state and store it in SharedPreferences. The FPS item shows or hides the
 * chip, which an FpsTicker feeds every display frame with smoothed FPS, a quality label and
 * colour, frame-time history and jitter figures. A non-null view field means that window was
 * added, and each show method returns early if its window is already there.
 */
package com.example.uchihaapk

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Choreographer
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Owns the WindowManager and every overlay window; the three view fields and their LayoutParams
 * are only touched on the main thread, from lifecycle calls and view listeners.
 */
class OverlayService : Service() {

  /**
   * Left unset when overlay permission is missing, but then every view field stays null and the
   * remove and update helpers skip wm entirely, so onDestroy still runs without touching it.
   */
  private lateinit var wm: WindowManager

  private var bubbleView: ImageView? = null
  private var menuView: View? = null
  private var fpsView: View? = null

  /**
   * bubbleLp is read by showMenu to place the menu, so addBubble must run before any menu is
   * shown.
   */
  private lateinit var bubbleLp: WindowManager.LayoutParams
  private lateinit var menuLp: WindowManager.LayoutParams
  private lateinit var fpsLp: WindowManager.LayoutParams

  // FPS UI refs
  private var fpsIndicator: View? = null
  private var fpsTv: TextView? = null
  private var fpsStatusTv: TextView? = null
  private var fpsSpark: FpsSparklineView? = null

  // FPS engine
  private var fpsTicker: FpsTicker? = null

  private val channelId = "uchiha_overlay"
  private val notifId = 8801

  // Persist toggles (SharedPreferences)
  private val prefs: SharedPreferences by lazy { getSharedPreferences("overlay_menu_prefs", Context.MODE_PRIVATE) }
  private fun putB(k: String, v: Boolean) = prefs.edit().putBoolean(k, v).apply()
  private fun getB(k: String, def: Boolean = false) = prefs.getBoolean(k, def)

  override fun onBind(intent: Intent?): IBinder? = null

  override fun onCreate() {
    super.onCreate()
    // Without overlay permission no window could be added, so the service ends before going
    // foreground or creating any view.
    if (!Settings.canDrawOverlays(this)) { stopSelf(); return }
    wm = getSystemService(WINDOW_SERVICE) as WindowManager

    // The notification is posted before any window exists, so the service runs in the foreground
    // for its whole life.
    startForeground(notifId, buildNotification())
    addBubble()

    // Khôi phục trạng thái FPS: nếu từng bật thì hiện lại ngay
    if (getB("fps_on", false)) showFpsOverlay()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Each remove helper checks for null, so tearing down windows that were never shown does
    // nothing.
    hideFpsOverlay()
    removeMenu()
    removeBubble()
  }

  // ---------------- Foreground notification ----------------

  private fun buildNotification(): Notification {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
      // The channel is created only once; later calls reuse it, so its name and importance are
      // fixed after the first run.
      if (nm.getNotificationChannel(channelId) == null) {
        val ch = NotificationChannel(channelId, "UCHIHA Overlay", NotificationManager.IMPORTANCE_MIN)
        ch.description = "Floating tools overlay"
        nm.createNotificationChannel(ch)
      }
    }
    // Tapping the notification opens ModUchihavipActivity; FLAG_IMMUTABLE is required for
    // PendingIntents on newer Android versions.
    val pi = PendingIntent.getActivity(
      this, 0,
      Intent(this, ModUchihavipActivity::class.java),
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
    return NotificationCompat.Builder(this, channelId)
      .setSmallIcon(android.R.drawable.presence_online)
      .setContentTitle("UCHIHA overlay đang chạy")
      .setContentText("Chạm biểu tượng để mở menu • Giữ để kéo")
      .setOngoing(true)
      .setContentIntent(pi)
      .build()
  }

  // ---------------- LayoutParams helpers ----------------

  private fun overlayType(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    else WindowManager.LayoutParams.TYPE_PHONE

  /**
   * Not focusable, so keys and the soft keyboard stay with the app underneath; NO_LIMITS lets
   * windows be placed partly off screen.
   */
  private fun commonFlags(): Int {
    return WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
      WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
      WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
  }

  private fun safeAddView(v: View, lp: WindowManager.LayoutParams) {
    // A failed add only shows a toast; the caller's view field stays set, so later removal
    // attempts still go through the catch in safeRemoveView.
    try { wm.addView(v, lp) } catch (e: Exception) { toast("Không thể hiển thị overlay: ${e.message}") }
  }
  private fun safeRemoveView(v: View?) { if (v != null) { try { wm.removeView(v) } catch (_: Exception) {} } }
  private fun safeUpdate(v: View?, lp: WindowManager.LayoutParams) { if (v != null) { try { wm.updateViewLayout(v, lp) } catch (_: Exception) {} } }
  private fun toast(s: String) = Toast.makeText(this, s, Toast.LENGTH_SHORT).show()

  // ---------------- Bubble ----------------

  private fun addBubble() {
    if (bubbleView != null) return
    val v = ImageView(this).apply {
      setImageResource(R.drawable.ic_bubble_bolt_24)
      setBackgroundResource(R.drawable.bg_overlay_bubble)
      scaleType = ImageView.ScaleType.CENTER
      elevation = 12f
    }
    bubbleView = v

    bubbleLp = WindowManager.LayoutParams(
      WindowManager.LayoutParams.WRAP_CONTENT,
      WindowManager.LayoutParams.WRAP_CONTENT,
      overlayType(),
      commonFlags(),
      PixelFormat.TRANSLUCENT
    ).apply {
      gravity = Gravity.TOP or Gravity.START
      x = 48; y = 220
    }
    safeAddView(v, bubbleLp)

    // Drag state lives in the listener's closure and is reset on every ACTION_DOWN.
    var dX = 0f; var dY = 0f; var sx = 0; var sy = 0
    var moved = false
    val clickThreshold = 10

    v.setOnTouchListener { _, ev ->
      when (ev.action) {
        // The raw pointer position and window origin are recorded so each move is applied as an
        // offset from the start, which avoids drift; for example, a press at (300,500) with the
        // bubble at (48,220) moved to (340,480) puts the bubble at (88,200).
        MotionEvent.ACTION_DOWN -> { moved = false; dX = ev.rawX; dY = ev.rawY; sx = bubbleLp.x; sy = bubbleLp.y; true }
        MotionEvent.ACTION_MOVE -> {
          val mx = (ev.rawX - dX).toInt(); val my = (ev.rawY - dY).toInt()
          // Once the finger passes 10 px in either axis, moved stays true until the next press, so
          // coming back near the start still does not count as a tap.
          if (abs(mx) > clickThreshold || abs(my) > clickThreshold) moved = true
          bubbleLp.x = sx + mx; bubbleLp.y = sy + my
          safeUpdate(bubbleView, bubbleLp); true
        }
        // Unlike the menu header, the bubble drag is not clamped, so it can be dragged partly off
        // screen.
        MotionEvent.ACTION_UP -> { if (!moved) toggleMenu(); true }
        else -> false
      }
    }

    v.alpha = 0f
    v.animate().alpha(1f).setDuration(180).start()
  }

  private fun removeBubble() { safeRemoveView(bubbleView); bubbleView = null }

  // ---------------- Menu ----------------

  private fun toggleMenu() { if (menuView == null) showMenu() else removeMenu() }

  private fun showMenu() {
    if (menuView != null) return
    val v = LayoutInflater.from(this).inflate(R.layout.overlay_menu, null, false)
    menuView = v

    menuLp = WindowManager.LayoutParams(
      WindowManager.LayoutParams.WRAP_CONTENT,
      WindowManager.LayoutParams.WRAP_CONTENT,
      overlayType(),
      commonFlags(),
      PixelFormat.TRANSLUCENT
    ).apply {
      gravity = Gravity.TOP or Gravity.START
      // The menu opens 70 px right of the bubble's position at that moment and does not follow the
      // bubble afterwards.
      x = bubbleLp.x + 70; y = bubbleLp.y
    }
    safeAddView(v, menuLp)

    v.alpha = 0f; v.scaleX = 0.9f; v.scaleY = 0.9f
    v.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(140).start()

    // --- Wings & Flames animations ---
    val wingL = v.findViewById<ImageView>(R.id.wingLeft)
    val wingR = v.findViewById<ImageView>(R.id.wingRight)
    val flameL = v.findViewById<ImageView>(R.id.flameLeft)
    val flameR = v.findViewById<ImageView>(R.id.flameRight)

    try {
      // The same Animation object is started on both wings, and another on both flames, so each
      // pair moves in step.
      val wingAnim = AnimationUtils.loadAnimation(this, R.anim.wing_float)
      val flameAnim = AnimationUtils.loadAnimation(this, R.anim.flame_breathe)
      wingL?.startAnimation(wingAnim)
      wingR?.startAnimation(wingAnim)
      flameL?.startAnimation(flameAnim)
      flameR?.startAnimation(flameAnim)
    } catch (_: Exception) { /* ignore if missing */ }

    // ---- Draggable header ----
    val header = v.findViewById<View>(R.id.menuHeader)
    var dX = 0f; var dY = 0f; var sx = 0; var sy = 0
    header?.setOnTouchListener { _, ev ->
      when (ev.action) {
        // The menu origin is captured on press so the clamp below works on absolute positions and
        // not on accumulated deltas.
        MotionEvent.ACTION_DOWN -> { dX = ev.rawX; dY = ev.rawY; sx = menuLp.x; sy = menuLp.y; true }
        MotionEvent.ACTION_MOVE -> {
          var nx = sx + (ev.rawX - dX).toInt()
          var ny = sy + (ev.rawY - dY).toInt()
          // The screen size is read on each move, so it follows rotation. A menu larger than the
          // screen stays at the top or left edge. Before the first layout, width and height read
          // 0, so the clamp then only keeps the top-left corner on screen.
          val screenW = resources.displayMetrics.widthPixels
          val screenH = resources.displayMetrics.heightPixels
          val wv = menuView?.width ?: 0; val hv = menuView?.height ?: 0
          nx = nx.coerceIn(0, maxOf(0, screenW - wv))
          ny = ny.coerceIn(0, maxOf(0, screenH - hv))
          menuLp.x = nx; menuLp.y = ny
          safeUpdate(menuView, menuLp)
          true
        }
        else -> false
      }
    }

    // ---- Items ----
    val itemBoost = v.findViewById<View>(R.id.itemBoost)
    val itemSensitivity = v.findViewById<View>(R.id.itemSensitivity)
    val itemStabilize = v.findViewById<View>(R.id.itemStabilize)
    val itemFps = v.findViewById<View>(R.id.itemFps)
    val itemClose = v.findViewById<View>(R.id.itemClose)

    // Restore toggle visuals
    itemBoost?.isSelected = getB("boost_on", false)
    itemSensitivity?.isSelected = getB("sensitivity_on", false)
    itemStabilize?.isSelected = getB("stabilize_on", false)
    // This matches whether the FPS chip is showing, because onCreate restored the chip from the
    // same key.
    itemFps?.isSelected = getB("fps_on", false)

    // Toggle actions + persist + click pulse
    itemBoost?.setOnClickListener {
      // These three toggles only flip the view's selected state, store the flag and show a toast;
      // nothing in this service reads boost_on, sensitivity_on or stabilize_on back except to
      // restore the visuals.
      val nv = !it.isSelected; it.isSelected = nv; putB("boost_on", nv); pulse(it)
      toast(if (nv) "Boost: ON" else "Boost: OFF")
    }
    itemSensitivity?.setOnClickListener {
      val nv = !it.isSelected; it.isSelected = nv; putB("sensitivity_on", nv); pulse(it)
      toast(if (nv) "Độ nhạy: ON" else "Độ nhạy: OFF")
    }
    itemStabilize?.setOnClickListener {
      val nv = !it.isSelected; it.isSelected = nv; putB("stabilize_on", nv); pulse(it)
      toast(if (nv) "Chống giật lag: ON" else "Chống giật lag: OFF")
    }

    // FPS monitor toggle (persist + show/hide FPS overlay)
    itemFps?.setOnClickListener {
      val nv = !it.isSelected; it.isSelected = nv; putB("fps_on", nv); pulse(it)
      if (nv) showFpsOverlay() else hideFpsOverlay()
    }

    // stopSelf leads to onDestroy, which removes the bubble and any FPS chip.
    itemClose?.setOnClickListener { removeMenu(); stopSelf() }
  }

  private fun removeMenu() { safeRemoveView(menuView); menuView = null }

  // ---------------- FPS overlay UI + engine ----------------

  private fun showFpsOverlay() {
    // The guard keeps a second tap or the restore in onCreate from adding a duplicate chip or
    // starting a second ticker.
    if (fpsView != null) return

    val inflater = LayoutInflater.from(this)
    val v = inflater.inflate(R.layout.overlay_fps_chip, null, false)
    fpsView = v

    fpsIndicator = v.findViewById(R.id.fpsIndicator)
    fpsTv = v.findViewById(R.id.tvFps)
    fpsStatusTv = v.findViewById(R.id.tvFpsStatus)
    fpsSpark = v.findViewById(R.id.fpsSpark)

    fpsLp = WindowManager.LayoutParams(
      WindowManager.LayoutParams.WRAP_CONTENT,
      WindowManager.LayoutParams.WRAP_CONTENT,
      overlayType(),
      commonFlags(),
      PixelFormat.TRANSLUCENT
    ).apply {
      gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
      x = 0
      // Converts 10 dp to pixels; at density 2.75 this gives 27 px below the top edge.
      y = (resources.displayMetrics.density * 10).toInt()
    }
    safeAddView(v, fpsLp)

    v.alpha = 0f; v.scaleX = 0.9f; v.scaleY = 0.9f
    v.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(160).start()

    // Choreographer-based ticker
    val ticker = FpsTicker(
      ctx = this,
      onUpdate = { fps, label, color, times, head, filled, refreshHz, stdev, jps ->
        fpsTv?.text = "FPS ${fps.roundToInt().coerceIn(0, 240)}"
        fpsStatusTv?.let {
          it.text = "$label • ±${round(stdev,1)}ms • J${round(jps,1)}/s"
          animateTextColor(it, color)
        }
        fpsIndicator?.let { tint(it, color) }
        fpsSpark?.update(times, head, filled, refreshHz)
      }
    )
    fpsTicker = ticker
    ticker.start()
  }

  private fun hideFpsOverlay() {
    // Stopping first means the ticker's next frame callback returns without posting again, so no
    // update reaches the views cleared below.
    fpsTicker?.stop()
    fpsTicker = null

    // The view fades out and is removed only when the animation ends, but fpsView is cleared at
    // once, so a new chip can be shown while the old one is still fading.
    fpsView?.let { v ->
      v.animate().alpha(0f).scaleX(0.9f).scaleY(0.9f).setDuration(120)
        .withEndAction { safeRemoveView(v) }
        .start()
    }
    fpsView = null
    fpsIndicator = null
    fpsTv = null
    fpsStatusTv = null
    fpsSpark = null
  }

  // Utils
  private fun tint(view: View, color: Int) {
    // mutate gives this view its own drawable state, so the tint does not spread to other views
    // that share the same background resource; with no background, nothing is tinted.
    view.background?.mutate()?.let {
      try {
        DrawableCompat.setTint(it, color)
      } catch (e: Throwable) {
        // Fallback: set màu nền trực tiếp
        view.setBackgroundColor(color)
      }
    }
  }
  private fun animateTextColor(tv: TextView, toColor: Int) {
    // Called every frame: a fade restarted each frame from the current colour would never move.
    if (tv.tag == toColor) return
    tv.tag = toColor
    val from = tv.currentTextColor
    val anim = ValueAnimator.ofObject(ArgbEvaluator(), from, toColor)
    anim.duration = 180
    anim.addUpdateListener { tv.setTextColor(it.animatedValue as Int) }
    anim.start()
  }
  /**
   * Rounds to dec decimal places; with dec 1, 2.347 becomes 23.47, rounds to 23, and gives 2.3.
   */
  private fun round(value: Float, dec: Int): Float {
    val m = 10.0.pow(dec.toDouble()).toFloat()
    return (value * m).roundToInt() / m
  }
  private fun pulse(v: View) {
    // Cancelling first makes rapid taps restart the pulse from the pressed scale and not stack up
    // animations.
    v.animate().cancel()
    v.scaleX = 0.97f; v.scaleY = 0.97f; v.alpha = 0.95f
    v.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(120).start()
  }

  // --- Choreographer-based FPS ticker ---
  private class FpsTicker(
    private val ctx: Context,
    private val onUpdate: (fps: Float, label: String, color: Int, times: FloatArray, head: Int, filled: Int, refreshHz: Float, stdev: Float, jps: Float) -> Unit
  ) : Choreographer.FrameCallback {

    private var running = false
    /**
     * Zero means no frame has been seen yet; the first callback after start only records its time,
     * so a gap from before start is never counted.
     */
    private var lastNs = 0L
    /**
     * The averages start at 60 FPS and 16.7 ms and move toward real values at 15 percent per
     * frame.
     */
    private var emaFps = 60f
    private var emaFt = 16.7f

    // refresh rate of the default display (60 if unavailable), clamped to 48..240 Hz
    private val refreshHz: Float = run {
      var refresh = 60f
      // Falls back to 60 Hz if the display can't be read, and the clamp keeps later thresholds and
      // buffer sizes within range.
      val display: Display? = ctx.getSystemService(WindowManager::class.java)?.defaultDisplay
      if (display != null) {
        try { refresh = display.refreshRate } catch (_: Exception) {}
      }
      refresh.coerceIn(48f, 240f)
    }

    // history buffer cho sparkline & jank detection
    private val maxSamples = (refreshHz * 2).toInt().coerceIn(60, 480) // ~2s
    /**
     * Slots are pre-filled, but only the newest filled entries count in the statistics below.
     */
    private val times = FloatArray(maxSamples) { 16.7f }
    private var head = 0
    private var filled = 0

    // màu
    private val green = Color.parseColor("#35C759")
    private val yellow = Color.parseColor("#FFCC00")
    private val red = Color.parseColor("#FF3B30")

    fun start() {
      if (running) return
      running = true
      lastNs = 0L
      Choreographer.getInstance().postFrameCallback(this)
    }

    /**
     * Only clears the flag; a callback already posted still runs once, then returns without
     * posting again.
     */
    fun stop() { running = false }

    override fun doFrame(frameTimeNanos: Long) {
      if (!running) return

      if (lastNs > 0L) {
        // Frame time in milliseconds from Choreographer vsync timestamps, floored at 1 ms so the
        // division below stays finite.
        val ftMs = ((frameTimeNanos - lastNs) / 1e6f).coerceAtLeast(1f)

        // push history
        push(ftMs)

        val instFps = 1000f / ftMs
        val alpha = 0.15f
        // Exponential moving average with alpha 0.15; from 60 FPS, one 33.3 ms frame (30 FPS)
        // gives 60 × 0.85 + 30 × 0.15 = 55.5.
        emaFps = emaFps * (1f - alpha) + instFps * alpha
        emaFt = emaFt * (1f - alpha) + ftMs * alpha

        val (jps, stdev) = jankAndStdev()
        val (label, color) = quality(emaFps, stdev, jps, refreshHz)

        onUpdate(emaFps, label, color, times, head, filled, refreshHz, stdev, jps)
      }

      lastNs = frameTimeNanos
      // Posting again on every frame keeps the loop going until stop clears running.
      Choreographer.getInstance().postFrameCallback(this)
    }

    private fun push(ftMs: Float) {
      times[head] = ftMs
      // head always points at the slot the next sample will overwrite, so the newest sample sits
      // at head - 1, wrapping around.
      head = (head + 1) % maxSamples
      if (filled < maxSamples) filled++
    }

    private fun jankAndStdev(): Pair<Float, Float> {
      val n = filled.coerceAtLeast(1)
      val vsyncMs = 1000f / refreshHz
      // A frame counts as jank above 28 ms or 1.5 vsyncs, whichever is larger: 28 ms at 60 Hz and
      // 120 Hz, and 31.25 ms at 48 Hz.
      val thr = max(28f, 1.5f * vsyncMs) // ~ >=28ms @60Hz

      // sum + jank count
      var sum = 0f
      var jank = 0
      for (i in 0 until n) {
        // Walks backward from the newest sample; adding maxSamples keeps the index non-negative,
        // so with head 0 and i 0 it is maxSamples - 1.
        val idx = (head - 1 - i + maxSamples) % maxSamples
        val v = times[idx]
        sum += v
        if (v > thr) jank++
      }
      val mean = sum / n
      var varSum = 0f
      for (i in 0 until n) {
        val idx = (head - 1 - i + maxSamples) % maxSamples
        val d = times[idx] - mean
        varSum += d * d
      }
      // Population standard deviation of the frame times in milliseconds, over the same n samples
      // as the mean.
      val stdev = kotlin.math.sqrt(varSum / n)
      // The window length assumes one sample per vsync; 120 samples at 60 Hz give 2 s, so 3 janky
      // frames report 1.5 per second.
      val windowSec = n / refreshHz
      val jps = if (windowSec > 0) jank / windowSec else 0f
      return Pair(jps, stdev)
    }

    private fun quality(fps: Float, stdev: Float, jps: Float, hz: Float): Pair<String, Int> {
      // Both tiers are judged relative to the refresh rate: at 60 Hz, green needs at least 57 FPS,
      // deviation of 3 ms or less and at most 0.6 jank per second; yellow needs at least 52 FPS, 6
      // ms and 2 per second.
      val good = (fps >= hz - 3f) && (stdev <= 3f) && (jps <= 0.6f)
      val ok = (fps >= hz - 8f) && (stdev <= 6f) && (jps <= 2f)
      return when {
        good -> "Mượt" to green
        ok   -> "Ổn" to yellow
        else -> "Giật" to red
      }
    }
  }
}
