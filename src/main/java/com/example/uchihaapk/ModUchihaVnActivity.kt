/*
 * Shows a tuning screen of switches, sliders and pulsing icons, and applies some choices to the
 * system pointer speed setting. Each switch handler runs only for a user tap, so code that flips a
 * switch back re-enters the listener and is ignored. Writes to the pointer speed need the
 * WRITE_SETTINGS permission; without it the switch reverts and the permission screen opens, and
 * the user must toggle again. The value in place before a change is kept under "pointer_speed_old"
 * so that turning Touch Boost off can restore it. Glow animators and the particle view follow the
 * activity lifecycle.
 */
package com.example.uchihaapk

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Display
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.slider.Slider
import kotlin.math.roundToInt

class ModUchihaVnActivity : AppCompatActivity() {

    // --- Controls ---
    private lateinit var sliderBrightness: Slider
    private lateinit var sliderVibration:  Slider
    private lateinit var sliderSensitivity: Slider

    private lateinit var swFps:     SwitchCompat
    private lateinit var swHaptic:  SwitchCompat
    private lateinit var swGame:    SwitchCompat
    private lateinit var switchOne: SwitchCompat
    private lateinit var switchOne2: SwitchCompat
    private lateinit var switchTwo: SwitchCompat
    private lateinit var switchTwo2: SwitchCompat
    private lateinit var switchThree: SwitchCompat
    private lateinit var switchThree2: SwitchCompat

    /**
     * Holds "touch_boost_on" and "pointer_speed_old"; lazy because the context is only usable once
     * the activity is attached.
     */
    private val prefs by lazy { getSharedPreferences("mod_uchihavip_prefs", MODE_PRIVATE) }
    /**
     * Settings.System key shared by readPointerSpeed and setPointerSpeed.
     */
    private val KEY_POINTER_SPEED = "pointer_speed"

    /**
     * Holds only the "boost_on" flag behind switchTwo.
     */
    private val boostPrefs by lazy { getSharedPreferences("boost_prefs", MODE_PRIVATE) }

    /**
     * Assigned in onCreate, which runs before onResume starts it.
     */
    private lateinit var particles: ParticlesView

    /** The six endless icon glows, cancelled in onDestroy so they stop holding the views. */
    private val glowAnimators = mutableListOf<ValueAnimator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mod_uchihavn)

        // Bind
        switchTwo = findViewById(R.id.switchTwo)
        // Restores the saved state before the listener exists; the isPressed guard would also skip
        // it.
        switchTwo.isChecked = boostPrefs.getBoolean("boost_on", false)

        switchTwo.setOnCheckedChangeListener { btn, isChecked ->
            if (!btn.isPressed) return@setOnCheckedChangeListener
            if (isChecked) {

                if (!canWriteSettings()) {
                    switchTwo.isChecked = false
                    requestWriteSettings()
                    return@setOnCheckedChangeListener
                }

                // Only a true result persists boost_on; a false result unchecks the switch again.
                // Nothing is saved while the dialog is open.
                SensitivityBoostDialogFragment.show(supportFragmentManager) { ok ->
                    if (ok) {
                        boostPrefs.edit().putBoolean("boost_on", true).apply()
                        Toast.makeText(this, "Sensitivity Boost đã bật", Toast.LENGTH_SHORT).show()
                    } else {
                        switchTwo.isChecked = false
                    }
                }

            } else {
                // Turning off only clears the flag; this handler changes no system setting.
                boostPrefs.edit().putBoolean("boost_on", false).apply()
                Toast.makeText(this, "Đã tắt Sensitivity Boost", Toast.LENGTH_SHORT).show()
            }
        }


        switchOne = findViewById(R.id.switchOne)
        // This switch has no saved state, and turning it off does nothing. When it is turned on,
        // the dialog's result is ignored and the switch is forced back on.
        switchOne.setOnCheckedChangeListener { btn, isChecked ->
            if (!btn.isPressed) return@setOnCheckedChangeListener
            if (isChecked) {
                // Hiện hộp thoại
                OptimizerDialogFragment
                    .show(supportFragmentManager) { _ ->
                        switchOne.post { switchOne.isChecked = true }
                    }
            }
        }
        switchOne2 = findViewById(R.id.switchOne2)
        switchOne2.setOnCheckedChangeListener { btn, isChecked ->
            if (!btn.isPressed) return@setOnCheckedChangeListener
            if (isChecked) {

                // The target is read when the switch is tapped, so slider moves made while the
                // dialog is open are not used.
                val targetPointer = readCustomPointerFromUi()


                // The switch is re-checked whatever the outcome, posted so it runs after the
                // current callback; only a true result writes the pointer speed.
                CustomSensitivityDialogFragment.show(supportFragmentManager, targetPointer) { ok ->
                    switchOne2.post { switchOne2.isChecked = true }

                    if (ok) {
                        applyCustomSensitivity(targetPointer)
                    }
                }
            }
        }

        switchTwo2 = findViewById(R.id.switchTwo2)
        switchTwo2.setOnCheckedChangeListener { btn, isChecked ->
            if (!btn.isPressed) return@setOnCheckedChangeListener
            if (isChecked) {

                // Uses the FPS slider value, or the detected maximum refresh rate when the slider
                // reads 0.
                val target = readTargetFpsFromUi()


                // The callback keeps the switch on and only shows a toast on cancel;
                // applyPreferredFps is not called here.
                AdaptiveFpsDialogFragment.show(supportFragmentManager, target) { ok ->
                    switchTwo2.post { switchTwo2.isChecked = true }

                    if (!ok) {
                        Toast.makeText(this, "Adaptive FPS bị hủy", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        switchThree = findViewById(R.id.switchThree)
        // Restored before the listener is attached.
        switchThree.isChecked = prefs.getBoolean("touch_boost_on", false)

        switchThree.setOnCheckedChangeListener { btn, isChecked ->
            if (!btn.isPressed) return@setOnCheckedChangeListener
            if (isChecked) {

                if (!canWriteSettings()) {
                    btn.isChecked = false
                    requestWriteSettings()
                    return@setOnCheckedChangeListener
                }

                // Overwritten on every enable. readPointerSpeed returns null when the key does not
                // exist, and then no old value is stored.
                val old = readPointerSpeed()
                if (old != null) prefs.edit().putInt("pointer_speed_old", old).apply()

                // Sets the speed to +4 outright rather than adding 4; a previous speed of -2
                // becomes 4.
                setPointerSpeed(+4)

                // Opens the system display settings so the user can change the DPI by hand.
                openDisplaySizeSettings()

                prefs.edit().putBoolean("touch_boost_on", true).apply()
                Toast.makeText(
                    this,
                    "Đã bật Touch Screen Boost (Pointer Speed +4). Bạn có thể chỉnh DPI trong màn hình vừa mở.",
                    Toast.LENGTH_LONG
                ).show()

            } else {
                if (canWriteSettings()) {
                    // Falls back to 0 if no old value was ever saved. Without the permission the
                    // restore is skipped, but the flag is still cleared.
                    val old = prefs.getInt("pointer_speed_old", 0)
                    setPointerSpeed(old)
                }
                prefs.edit().putBoolean("touch_boost_on", false).apply()
                Toast.makeText(this, "Đã tắt Touch Boost và khôi phục Pointer Speed.", Toast.LENGTH_SHORT).show()
            }
        }

        switchThree2 = findViewById(R.id.switchThree2)
        switchThree2.setOnCheckedChangeListener { btn, isChecked ->
            if (!btn.isPressed) return@setOnCheckedChangeListener
            if (isChecked) {

                // A false result unchecks the switch; the isPressed guard makes that change a
                // no-op for this listener.
                HapticBoostDialogFragment.show(supportFragmentManager) { ok ->

                    if (!ok) switchThree2.isChecked = false
                }
            }

        }





        val btnArrow = findViewById<ImageButton>(R.id.btnArrow)
        btnArrow.setOnClickListener {
            // Disabling the button for 400 ms stops a quick double tap from starting the next
            // activity twice.
            btnArrow.isEnabled = false
            btnArrow.postDelayed({ btnArrow.isEnabled = true }, 400)
            val intent = Intent(this, ModUchihavipActivity::class.java)
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        btnArrow.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse_icon))

        particles = findViewById(R.id.particlesOverlay)
        // All four buttons share one pop Animation instance.
        setupIconToggles(
            R.id.btnToggleA,
            R.id.btnToggleB,
            R.id.btnToggleC,
            R.id.btnToggleD
        )
        val fpsSlider = findViewById<Slider>(R.id.sliderFps)
        val fpsValue  = findViewById<TextView>(R.id.tvFpsValue)
        // The bubble label shows the rounded value, e.g. 59.6 becomes "60 FPS".
        fpsSlider.setLabelFormatter { value -> "${value.roundToInt()} FPS" }
        // Only drags by the user update the text; value changes made in code leave it unchanged.
        fpsSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) fpsValue.setText("${value.roundToInt()} FPS")
        }

        val sensSlider = findViewById<Slider>(R.id.sliderSensitivity)
        val sensValue  = findViewById<TextView>(R.id.tvSensValue)
        sensSlider.setLabelFormatter { value -> "${value.roundToInt()}%" }
        sensSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) sensValue.setText("${value.roundToInt()}%")
        }
        val iconTwo = findViewById<ImageView>(R.id.iconTwo)
        val iconOne = findViewById<ImageView>(R.id.iconOne)
        // Each of the six icons gets a glow background, a heartbeat scale animation and an alpha
        // animator on that background.
        iconTwo.background = AppCompatResources.getDrawable(this, R.drawable.bg_icon_glow_yellow)
        iconTwo.startAnimation(AnimationUtils.loadAnimation(this, R.anim.heartbeat_pulse))
        iconTwo.background?.let { bg ->
            glowAnimators += ValueAnimator.ofInt(110, 255, 110).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { bg.alpha = it.animatedValue as Int }
                start()
            }
        }

        iconOne.background = AppCompatResources.getDrawable(this, R.drawable.bg_icon_glow)
        iconOne.startAnimation(AnimationUtils.loadAnimation(this, R.anim.heartbeat_pulse))

        iconOne.background?.let { bg ->
            glowAnimators += ValueAnimator.ofInt(110, 255, 110).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { va -> bg.alpha = va.animatedValue as Int }
                start()
            }
        }
        val iconThree = findViewById<ImageView>(R.id.iconThree)
        iconThree.background = AppCompatResources.getDrawable(this, R.drawable.bg_icon_glow_blue)
        iconThree.startAnimation(AnimationUtils.loadAnimation(this, R.anim.heartbeat_pulse))
        iconThree.background?.let { bg ->
            glowAnimators += ValueAnimator.ofInt(110, 255, 110).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { va -> bg.alpha = va.animatedValue as Int }
                start()
            }
        }

        val iconOne2 = findViewById<ImageView>(R.id.iconOne2)
        iconOne2.background = AppCompatResources.getDrawable(this, R.drawable.bg_icon_glow_pink)
        iconOne2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.heartbeat_pulse))
        iconOne2.background?.let { bg ->
            glowAnimators += ValueAnimator.ofInt(110, 255, 110).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { va -> bg.alpha = va.animatedValue as Int }
                start()
            }
        }

        val iconTwo2 = findViewById<ImageView>(R.id.iconTwo2)
        iconTwo2.background = AppCompatResources.getDrawable(this, R.drawable.bg_icon_glow_red)
        iconTwo2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.heartbeat_pulse))
        iconTwo2.background?.let { bg ->
            glowAnimators += ValueAnimator.ofInt(110, 255, 110).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { va -> bg.alpha = va.animatedValue as Int }
                start()
            }
        }

        val iconThree2 = findViewById<ImageView>(R.id.iconThree2)
        iconThree2.background = AppCompatResources.getDrawable(this, R.drawable.bg_icon_glow_cyan)
        iconThree2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.heartbeat_pulse))
        iconThree2.background?.let { bg ->
            glowAnimators += ValueAnimator.ofInt(110, 255, 110).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { va -> bg.alpha = va.animatedValue as Int }
                start()
            }
        }



        // A missing extra becomes an empty string, so a null or blank key shows the "(ẩn)"
        // placeholder.
        val key = intent.getStringExtra("EXTRA_KEY").orEmpty()
        val tvHello = findViewById<TextView>(R.id.tvHello)
        val tvKey   = findViewById<TextView>(R.id.tvKey)

        tvHello.text = "Helo Word!"

        tvKey.text = if (key.isNotBlank()) "Key của bạn: $key" else "Key của bạn: (ẩn)"
    }
    /**
     * Loads the pop animation once and wires every id given.
     */
    private fun setupIconToggles(vararg ids: Int) {
        val pop = AnimationUtils.loadAnimation(this, R.anim.toggle_pop)
        ids.forEach { id -> wireIconToggle(id, pop) }
    }

    private fun wireIconToggle(id: Int, pop: Animation) {
        // An id that is not found, or is not an AppCompatImageButton, is skipped without error.
        val v = findViewById<View>(id) as? AppCompatImageButton ?: return
        v.isSelected = false  // KHÔNG đọc XML
        v.setOnClickListener {
            // The selected state is never saved, so every button starts unselected each time the
            // activity is created.
            v.isSelected = !v.isSelected
            v.startAnimation(pop)
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
    }



    /**
     * Maps the sensitivity percentage to a pointer speed in 10-point bands. For example, 60 gives
     * +3 (≥55), 95 or more gives +7, and below 15 gives -2. A missing slider counts as 60. Results
     * always lie in -2..+7, so the final coerceIn never changes them.
     */
    private fun readCustomPointerFromUi(): Int {
        val slider = findViewById<Slider>(R.id.sliderSensitivity)
        val percent = slider?.value ?: 60f

        val target = when {
            percent >= 95f -> +7
            percent >= 85f -> +6
            percent >= 75f -> +5
            percent >= 65f -> +4
            percent >= 55f -> +3
            percent >= 45f -> +2
            percent >= 35f -> +1
            percent >= 25f -> 0
            percent >= 15f -> -1
            else            -> -2
        }
        return target.coerceIn(-7, +7)
    }

    /**
     * Without the permission it asks for it and returns without writing anything.
     */
    private fun applyCustomSensitivity(targetPointer: Int) {
        if (!canWriteSettings()) {
            requestWriteSettings()
            Toast.makeText(this, "Hãy cấp quyền WRITE_SETTINGS rồi bật lại.", Toast.LENGTH_SHORT).show()
            return
        }

        // The original speed is saved only if no old value exists yet, so repeated applies keep
        // the first one. Touch Boost, by contrast, overwrites it on every enable.
        readPointerSpeed()?.let { old ->
            if (!prefs.contains("pointer_speed_old")) {
                prefs.edit().putInt("pointer_speed_old", old).apply()
            }
        }

        setPointerSpeed(targetPointer)

        Toast.makeText(this, "Đã áp dụng Custom Sensitivity (Pointer = ${targetPointer}).",
            Toast.LENGTH_SHORT).show()
    }
    /**
     * The particles run only while the activity is in the foreground.
     */
    override fun onResume() { super.onResume(); particles.start() }
    override fun onPause()  { super.onPause();  particles.stop() }
    /**
     * Cancelling the infinite animators stops their update callbacks from touching the backgrounds
     * after destroy.
     */
    override fun onDestroy() { super.onDestroy(); glowAnimators.forEach { it.cancel() } }

    /**
     * A positive slider value wins; 0 or a missing slider falls back to detection.
     */
    private fun readTargetFpsFromUi(): Float {

        val slider = findViewById<Slider>(R.id.sliderFps)
        val v = slider?.value ?: 0f
        if (v > 0f) return v
        return detectBestFps()
    }
    /**
     * Returns the highest refresh rate among the supported modes, e.g. 120 for modes of 60, 90 and
     * 120. An empty mode list makes maxOfOrNull return null, and the display's current rate is
     * used instead.
     */
    private fun bestRefreshRate(d: Display?): Float? {
        if (d == null) return null

        val modes = d.supportedModes
        if (modes != null) {
            val bestMode = modes.maxOfOrNull { it.refreshRate }
            if (bestMode != null) return bestMode
        }

        return d.refreshRate
    }


    /**
     * On API 30+ it uses the activity's display, and on older versions the deprecated default
     * display. A null result or any exception gives 60.
     */
    private fun detectBestFps(): Float {
        return try {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                bestRefreshRate(display)
            } else {
                @Suppress("DEPRECATION")
                bestRefreshRate(windowManager.defaultDisplay)
            }) ?: 60f
        } catch (_: Throwable) {
            60f
        }
    }


    /**
     * Raises targets below 30 to 30 (e.g. 24 becomes 30). It then tries three reflective paths in
     * order and returns after the first one that succeeds. If all three fail, nothing happens and
     * no error is shown.
     */
    fun applyPreferredFps(targetFps: Float) {
        val fps = targetFps.coerceAtLeast(30f)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val m = window.javaClass.getMethod(
                    "setFrameRate",
                    Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                // The two trailing zeros fill the method's two int parameters.
                m.invoke(window, fps, 0, 0)
                return
            } catch (_: Throwable) {

            }
        }

        try {

            // Reached on API levels below 30, or when the setFrameRate lookup or call throws.
            val m = window.javaClass.getMethod("setPreferredRefreshRate", Float::class.javaPrimitiveType)
            m.invoke(window, fps)
            return
        } catch (_: Throwable) {

            try {
                // window.attributes is read, changed and assigned back, because the window only
                // applies the new value when its attributes are set again.
                val lp = window.attributes
                val field = lp.javaClass.getField("preferredRefreshRate")
                field.setFloat(lp, fps)
                window.attributes = lp
            } catch (_: Throwable) {

            }
        }
    }
    private fun canWriteSettings(): Boolean {
        // True only after the user has granted "modify system settings" to this app.
        return Settings.System.canWrite(this)
    }

    private fun requestWriteSettings() {
        // The package URI opens this app's own page on the permission screen.
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
            data = Uri.parse("package:$packageName")
        }
        startActivity(intent)
        Toast.makeText(this, "Hãy bật cho phép thay đổi cài đặt hệ thống, rồi bật lại công tắc.", Toast.LENGTH_LONG).show()
    }

    /**
     * getInt with no default throws SettingNotFoundException when the key is missing; every
     * exception here becomes null.
     */
    private fun readPointerSpeed(): Int? = try {
        Settings.System.getInt(contentResolver, KEY_POINTER_SPEED)
    } catch (_: Exception) { null }

    private fun setPointerSpeed(value: Int) {
        // Clamps to -7..7, e.g. 9 becomes 7, so callers may pass out-of-range values.
        val v = value.coerceIn(-7, 7)
        try {
            val ok = Settings.System.putInt(contentResolver, KEY_POINTER_SPEED, v)
            // A false return from putInt and an exception such as a SecurityException each end in
            // a toast rather than a crash.
            if (!ok) Toast.makeText(this, "Hệ thống từ chối ghi pointer speed.", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(this, "Không đổi được Pointer Speed: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openDisplaySizeSettings() {
        try {
            // Failures such as no activity handling the intent are ignored; the boost flag is
            // still saved afterwards.
            startActivity(Intent(Settings.ACTION_DISPLAY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (_: Exception) { }
    }


}
