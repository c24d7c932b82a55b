/*
 * Runs one screen that combines a mock command console, a button that starts an overlay service, a
 * live CPU/RAM readout and an app picker that remembers and relaunches a chosen app. onCreate
 * binds the views and listeners, starts a once-per-second stats loop only when all four stats
 * views exist, and last restores the saved app from the mod_uchihavip_prefs preferences. Choosing
 * an app in the bottom sheet goes through bindChosenApp, persistChosenApp and one of two launch
 * routines, each of which tries a chain of intents through tryStart. The justLaunched flag links
 * tryStart to onResume, so the success tick is shown when the user returns after a started launch.
 */
package com.example.uchihaapk

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

import java.util.Locale

import kotlin.math.roundToInt

class ModUchihavipActivity : AppCompatActivity() {

    /**
     * The app currently shown in selectedAppContainer; tapping the container relaunches it, and it
     * stays null until bindChosenApp runs from a pick, a resolved launch or a restore.
     */
    private var lastChosenApp: LaunchableApp? = null

    /**
     * These lateinit views are only usable after onCreate's findViewById calls; bindChosenApp,
     * launchAppSmart and the console helpers read them directly, so none of those may run earlier.
     */
    private lateinit var etCommand: EditText
    private lateinit var btnRun: ImageButton
    private lateinit var tvConsole: TextView
    private lateinit var scrollConsole: ScrollView
    private lateinit var pbCmd: ProgressBar
    private lateinit var imgCmdDone: ImageView
    private lateinit var tvCmdStatus: TextView

    private lateinit var switchThree: SwitchCompat
    private lateinit var switchThree2: SwitchCompat

    private lateinit var btnArrow: ImageButton
    private lateinit var btnAddApp: MaterialButton
    private lateinit var selectedAppContainer: View
    private lateinit var imgAppIcon: ImageView
    private lateinit var tvAppName: TextView
    private lateinit var tvStatus: TextView
    private lateinit var progress: ProgressBar
    private lateinit var imgDone: ImageView

    private fun openDisplaySizeSettings() {
        try { startActivity(Intent(Settings.ACTION_DISPLAY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) } catch (_: Exception) {}
    }

    /**
     * Nullable because the layout may lack these views; statsRunnable checks each one on every
     * tick.
     */
    private var ringViewTurbo: TurboRingView? = null
    private var tvCpuTurbo: TextView? = null
    private var tvRamTurbo: TextView? = null
    private var ramWaveTurbo: RamWaveView? = null

    /**
     * Set by tryStart just before startActivity (cleared again if it throws) and cleared on the next
     * onResume, so the success tick appears when the user comes back from the launched app.
     */
    private var justLaunched = false
    private val prefs by lazy { getSharedPreferences("mod_uchihavip_prefs", MODE_PRIVATE) }

    /**
     * FREE_FIRE_PACKAGES is searched in list order, so its first installed entry wins in
     * launchFreeFireImmediately, and its first entry is the package given to the synthetic picker
     * item.
     */
    companion object {
        private val FREE_FIRE_PACKAGES = listOf("com.dts.freefireth","com.dts.freefire","com.dts.freefiremax")
        private const val FREE_FIRE_HINT = "freefire"
        private const val FREE_FIRE_LABEL_HINT = "free fire"
        private const val FREE_FIRE_DISPLAY = "Free Fire"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mod_uchihavip)

        // The holder and the button share one handler, so a tap on either plays the same pulse and
        // leads to the same permission check.
        val overlayBtnHolder: View = findViewById(R.id.overlayBtnHolder)
        val btnShowOverlay: View = findViewById(R.id.btnShowOverlay)
        // Pulse the holder, then ask for the overlay permission
        val fire: (View) -> Unit = {
            it.animate().cancel()
            overlayBtnHolder.animate().cancel()
            overlayBtnHolder.scaleX = 0.96f; overlayBtnHolder.scaleY = 0.96f; overlayBtnHolder.alpha = 0.96f
            overlayBtnHolder.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(140).start()
            requestOverlayPermission()
        }
        overlayBtnHolder.setOnClickListener { fire(it) }
        btnShowOverlay.setOnClickListener { fire(it) }

        findViewById<ImageButton?>(R.id.btnShowOverlay)
            ?.setOnClickListener { fire(it) }

        etCommand = findViewById(R.id.etCommand)
        btnRun = findViewById(R.id.btnRun)
        tvConsole = findViewById(R.id.tvConsole)
        scrollConsole = findViewById(R.id.scrollConsole)
        pbCmd = findViewById(R.id.pbCmd)
        imgCmdDone = findViewById(R.id.imgCmdDone)
        tvCmdStatus = findViewById(R.id.tvCmdStatus)

        // Both the hardware Enter key (only on ACTION_DOWN, so a key press runs once rather than
        // twice) and the IME Done action submit the command; returning true consumes the event.
        etCommand.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                runCurrentCommand()
                true
            } else false
        }
        etCommand.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                runCurrentCommand()
                true
            } else false
        }
        btnRun.setOnClickListener { runCurrentCommand() }

        // Each card only toggles its selected state with a short press animation; the selected
        // state is not read anywhere else in this class.
        listOf(R.id.funcCard1, R.id.funcCard2, R.id.funcCard3, R.id.funcCard4).forEach { id ->
            val card = findViewById<FrameLayout>(id)
            card.setOnClickListener {
                val newState = !card.isSelected
                card.isSelected = newState
                card.animate().cancel()
                card.scaleX = 0.98f; card.scaleY = 0.98f; card.alpha = 0.95f
                card.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(140).start()
            }
        }

        btnArrow = findViewById(R.id.btnArrow2222)
        btnAddApp = findViewById(R.id.btnAddApp)
        selectedAppContainer = findViewById(R.id.selectedAppContainer)
        imgAppIcon = findViewById(R.id.imgAppIcon)
        tvAppName = findViewById(R.id.tvAppName)
        tvStatus = findViewById(R.id.tvStatus)
        progress = findViewById(R.id.progress)
        imgDone = findViewById(R.id.imgDone)

        selectedAppContainer.visibility = View.GONE
        progress.visibility = View.GONE
        imgDone.visibility = View.GONE

        // The button is disabled for 400 ms so that a double tap cannot call finish twice before
        // the activity goes away.
        btnArrow.setOnClickListener {
            it.isEnabled = false
            it.postDelayed({ it.isEnabled = true }, 400)
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        btnAddApp.setOnClickListener { openAppPickerSheet() }
        selectedAppContainer.setOnClickListener {
            lastChosenApp?.let { launchAppSmart(it) }
        }

        ringViewTurbo = findViewById(R.id.ringViewTurbo)
        tvCpuTurbo = findViewById(R.id.tvCpuTurbo)
        tvRamTurbo = findViewById(R.id.tvRamTurbo)
        ramWaveTurbo = findViewById(R.id.ramWaveTurbo)
        // The stats loop is posted only when every view it updates was found, because the runnable
        // silently stops rescheduling itself as soon as one of them is null.
        if (ringViewTurbo != null && tvCpuTurbo != null && tvRamTurbo != null && ramWaveTurbo != null) {
            statsHandler.post(statsRunnable)
        }

        // This must come after every findViewById above, because bindChosenApp writes to lateinit
        // views and would throw if they were not yet assigned.
        restoreLastAppIfAny()
    }

    /**
     * Simulates running a typed command: input is locked, a delayed callback writes the result and
     * unlocks it. Because etCommand and btnRun stay disabled until that callback runs, a second
     * command cannot start while one is pending.
     */
    private fun runCurrentCommand() {
        val cmd = etCommand.text.toString().trim()
        if (cmd.isEmpty()) return

        appendLog("> $cmd")
        imgCmdDone.visibility = View.GONE
        pbCmd.visibility = View.VISIBLE
        tvCmdStatus.text = "Running..."
        etCommand.isEnabled = false
        btnRun.isEnabled = false

        // Only the exact word uchiha_app, in any letter case, succeeds after 1200 ms and clears
        // the field; any other text logs a not-found line after 500 ms and keeps the typed text
        // for editing.
        if (cmd.equals("uchiha_app", ignoreCase = true)) {
            etCommand.postDelayed({
                appendLog("Sensitivity coder in system")
                pbCmd.visibility = View.GONE
                imgCmdDone.visibility = View.VISIBLE
                imgCmdDone.scaleX = 0f; imgCmdDone.scaleY = 0f; imgCmdDone.alpha = 0f
                imgCmdDone.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(220).start()
                tvCmdStatus.text = "Done"
                etCommand.setText("")
                etCommand.isEnabled = true
                btnRun.isEnabled = true
            }, 1200)
        } else {
            etCommand.postDelayed({
                appendLog("Command not found: $cmd")
                pbCmd.visibility = View.GONE
                tvCmdStatus.text = "Ready"
                etCommand.isEnabled = true
                btnRun.isEnabled = true
            }, 500)
        }
    }

    /**
     * Posting the scroll defers it until the appended line has been laid out; scrolling right away
     * would stop one line short of the new bottom.
     */
    private fun appendLog(line: String) {
        tvConsole.append("$line\n")
        scrollConsole.post { scrollConsole.fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED. The result code is ignored and the
     * permission is checked again, since the settings screen reports no explicit grant.
     */
    private val overlayPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Settings.canDrawOverlays(this)) {
                startOverlayService()
            } else {
                Toast.makeText(this, "Cần cấp quyền hiển thị trên ứng dụng khác", Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * If the permission is already granted the service starts at once; otherwise the system screen
     * for this package opens and the launcher callback above decides.
     */
    private fun requestOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
            overlayPermissionLauncher.launch(intent)
        } else {
            startOverlayService()
        }
    }

    /**
     * From Android O on, background starts of plain services are restricted, so the foreground
     * variant is used; the platform then expects the started service to call startForeground
     * shortly afterwards.
     */
    private fun startOverlayService() {
        val svc = Intent(this, OverlayService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this, svc)
        } else {
            startService(svc)
        }
    }

    private fun canWriteSettings(): Boolean = Settings.System.canWrite(this)

    private fun requestWriteSettings() {
        val uri = Uri.parse("package:$packageName")
        val i = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, uri)
        startActivity(i)
        Toast.makeText(this, "Hãy bật cho phép thay đổi cài đặt hệ thống, rồi bật lại công tắc.", Toast.LENGTH_LONG).show()
    }

    private val KEY_POINTER_SPEED = "pointer_speed"
    private fun readPointerSpeed(): Int? = try { Settings.System.getInt(contentResolver, KEY_POINTER_SPEED) } catch (_: Exception) { null }
    private fun setPointerSpeed(value: Int) {
        val v = value.coerceIn(-7, 7)
        try {
            val ok = Settings.System.putInt(contentResolver, KEY_POINTER_SPEED, v)
            if (!ok) Toast.makeText(this, "Hệ thống từ chối ghi pointer speed.", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(this, "Không đổi được Pointer Speed: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    private val statsHandler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper, so it can update views directly. Each tick reads CPU and RAM once,
     * feeds the same values to the ring, the wave and both labels, then posts itself again 1000 ms
     * later.
     */
    private val statsRunnable = object : Runnable {
        override fun run() {
            // Returning here also skips the repost at the bottom, so a missing view ends the loop
            // for good.
            val ring = ringViewTurbo ?: return
            val tvCpu = tvCpuTurbo ?: return
            val tvRam = tvRamTurbo ?: return
            val wave = ramWaveTurbo ?: return

            val cpu = SystemStatsProvider.getCpuPercent()
            val ram = SystemStatsProvider.getRamPercent(this@ModUchihavipActivity)

            ring.setCpuRam(cpu, ram)
            wave.setRamPercent(ram)

            // roundToInt rounds half away from zero, so a reading of 37.6 shows as CPU - 38% and
            // 12.5 as 13%.
            tvCpu.text = "CPU - ${cpu.roundToInt()}%"
            tvRam.text = "RAM - ${ram.roundToInt()}%"

            statsHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Runs when the user returns from the launched app; showSuccess replaces the spinner left by
     * the launch routine, and the flag is cleared so that later resumes do not replay the tick.
     */
    override fun onResume() {
        super.onResume()
        if (justLaunched) {
            showSuccess()
            justLaunched = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending stats tick as well; otherwise the runnable would keep reposting
        // itself and hold a reference to this destroyed activity.
        statsHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Builds a fresh list each time the sheet opens. A choice matched by isFreeFire is bound but
     * not saved here, because launchFreeFireImmediately saves the package it actually resolves;
     * any other choice is saved as picked.
     */
    private fun openAppPickerSheet() {
        val appList = queryAllLaunchableApps().toMutableList()
        injectFreeFireItem(appList)
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_sheet_app_picker, null, false)
        dialog.setContentView(view)
        val rv = view.findViewById<RecyclerView>(R.id.rvApps)
        rv.layoutManager = LinearLayoutManager(this)
        rv.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        rv.adapter = AppAdapter(appList) { chosen ->
            dialog.dismiss()
            if (isFreeFire(chosen)) {
                bindChosenApp(chosen)
                launchFreeFireImmediately()
            } else {
                bindChosenApp(chosen)
                persistChosenApp(chosen)
                launchAppSmart(chosen)
            }
        }
        dialog.show()
    }

    /**
     * Lists one entry per launcher activity, so an app with two launcher activities appears twice.
     * Sorting uses the lowercased label with Locale.ROOT, which makes the order independent of
     * case and device locale.
     */
    private fun queryAllLaunchableApps(): List<LaunchableApp> {
        val pm: PackageManager = packageManager
        val intent = Intent(Intent.ACTION_MAIN, null).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        return pm.queryIntentActivities(intent, 0)
            .sortedBy { it.loadLabel(pm).toString().lowercase(Locale.ROOT) }
            .map {
                LaunchableApp(
                    label = it.loadLabel(pm),
                    packageName = it.activityInfo.packageName,
                    className = it.activityInfo.name,
                    icon = it.loadIcon(pm)
                )
            }
    }

    /**
     * Adds a placeholder entry at index 0 only when no listed app already matches isFreeFire. Its
     * icon is this app's own icon, or the system default icon if that lookup throws, and its
     * className is null, so selecting it always goes through launchFreeFireImmediately.
     */
    private fun injectFreeFireItem(list: MutableList<LaunchableApp>) {
        if (list.any { isFreeFire(it) }) return
        val icon = try { packageManager.getApplicationIcon(packageName) } catch (_: Throwable) {
            resources.getDrawable(android.R.drawable.sym_def_app_icon, theme)
        }
        val ffPkg = FREE_FIRE_PACKAGES.first()
        list.add(0, LaunchableApp(label = FREE_FIRE_DISPLAY, packageName = ffPkg, className = null, icon = icon))
    }

    /**
     * Matches an app on any of three tests: an exact package in FREE_FIRE_PACKAGES, a package
     * containing FREE_FIRE_HINT, or a label containing FREE_FIRE_LABEL_HINT, all compared in
     * lowercase. For example, a package whose name contains FREE_FIRE_HINT anywhere matches even
     * when it is absent from the list.
     */
    private fun isFreeFire(app: LaunchableApp): Boolean {
        val p = app.packageName.lowercase(Locale.ROOT)
        val n = app.label.toString().lowercase(Locale.ROOT)
        return FREE_FIRE_PACKAGES.any { it.lowercase(Locale.ROOT) == p } || p.contains(FREE_FIRE_HINT) || n.contains(FREE_FIRE_LABEL_HINT)
    }

    /**
     * Resets the tick and spinner from any earlier launch before showing the new app, then fades
     * the container in from fully transparent.
     */
    private fun bindChosenApp(app: LaunchableApp) {
        lastChosenApp = app
        selectedAppContainer.visibility = View.VISIBLE
        imgDone.visibility = View.GONE
        progress.visibility = View.GONE
        imgAppIcon.setImageDrawable(app.icon)
        tvAppName.text = app.label
        tvStatus.text = getString(R.string.tap_to_open)
        selectedAppContainer.alpha = 0f
        selectedAppContainer.animate().alpha(1f).setDuration(180).start()
    }

    /**
     * Tries up to three intents in order and stops at the first one tryStart accepts: the
     * package's own launch intent, an explicit intent to the stored className (skipped when it is
     * null or empty), and the first launcher activity that a fresh query finds for the package. On
     * success the spinner is left running until onResume.
     */
    private fun launchAppSmart(app: LaunchableApp) {
        tvStatus.text = getString(R.string.launching)
        progress.visibility = View.VISIBLE
        imgDone.visibility = View.GONE

        val pm = packageManager
        val pkg = app.packageName

        pm.getLaunchIntentForPackage(pkg)?.let { li -> if (tryStart(li)) return }

        app.className?.takeIf { it.isNotEmpty() }?.let { cls ->
            val viaClass = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                setClassName(pkg, cls)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (tryStart(viaClass)) return
        }

        val queryLauncher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val candidates = pm.queryIntentActivities(queryLauncher, 0)
            .filter { it.activityInfo?.packageName == pkg }
        if (candidates.isNotEmpty()) {
            val ri = candidates.first()
            val comp = ComponentName(ri.activityInfo.packageName, ri.activityInfo.name)
            val viaResolve = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                component = comp
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (tryStart(viaResolve)) return
        }

        // Reached only when every attempt failed or was skipped; the spinner is hidden and the
        // status text reset, because no onResume tick will follow.
        progress.visibility = View.GONE
        tvStatus.text = getString(R.string.status)
        Toast.makeText(this, "Không thể mở ứng dụng này trên thiết bị", Toast.LENGTH_SHORT).show()
    }

    /**
     * Resolves which package to launch rather than trusting the picked item. It first tries the
     * listed packages in order, then scans launcher activities by package or label hint, and only
     * then uses the same launch-intent and resolved-component fallbacks as launchAppSmart.
     */
    private fun launchFreeFireImmediately() {
        tvStatus.text = getString(R.string.launching)
        progress.visibility = View.VISIBLE
        imgDone.visibility = View.GONE

        val pm = packageManager
        // firstOrNull follows list order, so when two listed packages are installed the earlier
        // one is launched.
        var target = FREE_FIRE_PACKAGES.firstOrNull { isPackageInstalled(it) }

        if (target == null) {
            val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            val activities = pm.queryIntentActivities(main, 0)
            val found = activities.firstOrNull {
                val pn = it.activityInfo?.packageName?.lowercase(Locale.ROOT) ?: ""
                val ln = it.loadLabel(pm)?.toString()?.lowercase(Locale.ROOT) ?: ""
                pn.contains(FREE_FIRE_HINT) || ln.contains(FREE_FIRE_LABEL_HINT)
            }
            // The first launcher activity matching either hint wins; a null activityInfo or label
            // counts as an empty string and so never matches.
            target = found?.activityInfo?.packageName
        }

        if (target == null) {
            progress.visibility = View.GONE
            tvStatus.text = "Free Fire chưa được cài đặt"
            Toast.makeText(this, "Free Fire chưa được cài trên thiết bị", Toast.LENGTH_SHORT).show()
            return
        }

        // Binding and saving use the resolved package's real label and icon. Any lookup failure is
        // ignored, so the launch below still runs even if the card could not be updated.
        try {
            val ai: ApplicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getApplicationInfo(target, PackageManager.ApplicationInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION") packageManager.getApplicationInfo(target, 0)
            }
            val icon = packageManager.getApplicationIcon(target)
            val label = packageManager.getApplicationLabel(ai) ?: FREE_FIRE_DISPLAY
            val app = LaunchableApp(label = label, packageName = target, className = null, icon = icon)
            bindChosenApp(app)
            persistChosenApp(app)
        } catch (_: Throwable) {}

        packageManager.getLaunchIntentForPackage(target)?.let { li ->
            if (tryStart(li)) return
        }

        val queryLauncher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val candidates = packageManager.queryIntentActivities(queryLauncher, 0)
            .filter { it.activityInfo?.packageName == target }
        if (candidates.isNotEmpty()) {
            val ri = candidates.first()
            val comp = ComponentName(ri.activityInfo.packageName, ri.activityInfo.name)
            val viaResolve = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                component = comp
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (tryStart(viaResolve)) return
        }

        // Reached when the package was found but no intent could be started.
        progress.visibility = View.GONE
        tvStatus.text = getString(R.string.status)
        Toast.makeText(this, "Không thể mở Free Fire trên thiết bị", Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns true when the lookup succeeds and false on any exception, such as a package that is
     * not installed. API 33 and above need the flags-object overload.
     */
    private fun isPackageInstalled(pkg: String): Boolean = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(pkg, PackageManager.PackageInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION") packageManager.getPackageInfo(pkg, 0)
        }
        true
    } catch (_: Exception) {
        false
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK to every intent, so callers' own flags are kept. The flag is
     * raised before startActivity so that it is already set when the launched app takes over, and
     * it is lowered again if startActivity throws, for example with ActivityNotFoundException.
     */
    private fun tryStart(intent: Intent): Boolean {
        return try {
            justLaunched = true
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (_: Exception) {
            justLaunched = false
            false
        }
    }

    /**
     * Resets the tick to zero scale and alpha before animating, so it pops in again even when it
     * was already visible.
     */
    private fun showSuccess() {
        progress.visibility = View.GONE
        imgDone.visibility = View.VISIBLE
        imgDone.scaleX = 0f; imgDone.scaleY = 0f; imgDone.alpha = 0f
        imgDone.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(220).start()
        tvStatus.text = getString(R.string.launched_ok)
    }

    /**
     * Only the package, class and label are stored; the icon is looked up again on restore. A null
     * className is written as an empty string, which restoreLastAppIfAny turns back into null.
     */
    private fun persistChosenApp(app: LaunchableApp) {
        prefs.edit()
            .putString("pkg", app.packageName)
            .putString("cls", app.className ?: "")
            .putString("label", app.label.toString())
            .apply()
    }

    /**
     * Returns without binding anything when the package or label is missing. If the saved package
     * is no longer installed, the icon lookup throws and the error is swallowed, leaving the
     * container hidden as onCreate set it.
     */
    private fun restoreLastAppIfAny() {
        val pkg = prefs.getString("pkg", null) ?: return
        // A blank stored class becomes null, so launchAppSmart skips its explicit-class step
        // rather than building an intent with an empty class name.
        val cls = prefs.getString("cls", "")?.ifBlank { null }
        val label = prefs.getString("label", null) ?: return
        try {
            val icon = packageManager.getApplicationIcon(pkg)
            val app = LaunchableApp(label = label, packageName = pkg, className = cls, icon = icon)
            bindChosenApp(app)
        } catch (_: Throwable) {}
    }

    /**
     * Shows each app's icon and label and passes the tapped entry to onClick; the list is read by
     * position and not copied or changed here.
     */
    private class AppAdapter(
        private val data: List<LaunchableApp>,
        private val onClick: (LaunchableApp) -> Unit
    ) : RecyclerView.Adapter<AppAdapter.VH>() {

        class VH(v: View): RecyclerView.ViewHolder(v) {
            val icon: ImageView = v.findViewById(R.id.imgIcon)
            val label: TextView = v.findViewById(R.id.tvLabel)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)
            return VH(v)
        }

        /**
         * The listener and the entrance animation are set on every bind, so recycled rows get the
         * current item and replay the slide-in as they scroll into view.
         */
        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = data[position]
            holder.icon.setImageDrawable(item.icon)
            holder.label.text = item.label
            holder.itemView.setOnClickListener { onClick(item) }
            holder.itemView.translationY = 12f
            holder.itemView.alpha = 0f
            holder.itemView.animate().translationY(0f).alpha(1f).setDuration(120).start()
        }

        /**
         * Includes the injected placeholder row when injectFreeFireItem added one.
         */
        override fun getItemCount(): Int = data.size
    }
}
