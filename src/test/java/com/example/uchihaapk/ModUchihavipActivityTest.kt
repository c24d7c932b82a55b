/*
 * Exercises the activity with Robolectric's package manager, activity manager and settings
 * shadows. It covers the command console's delayed replies, the app picker sheet with its pinned
 * first row and matching rules, the remembered app kept across instances, the overlay permission
 * flow, and the turbo panel's once-a-second RAM and CPU refresh. install() registers a fake
 * launcher app that the picker then lists, and sheetRows() opens the sheet and returns its rows.
 * The main looper is not paused here, so idle() moves the clock in one jump.
 */
package com.example.uchihaapk

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ModUchihavipActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open() = Robolectric.buildActivity(ModUchihavipActivity::class.java,
        Intent(app, ModUchihavipActivity::class.java)).setup()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Each fake app gets a label, an icon and a launcher activity named pkg.Main with a
     * MAIN/LAUNCHER filter, which is what makes it appear among launchable apps.
     */
    private fun install(pkg: String, label: String) {
        val pm = shadowOf(app.packageManager)
        val comp = ComponentName(pkg, "$pkg.Main")
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        pm.setApplicationIcon(pkg, ColorDrawable(Color.GRAY))
        pm.addActivityIfNotPresent(comp)
        pm.addIntentFilterForActivity(comp, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private fun sheetRows(a: Activity): List<View> {
        a.findViewById<View>(R.id.btnAddApp).performClick()
        // idle(0) runs the tasks already posted, so the sheet's dialog and list exist; only the
        // rows the RecyclerView has laid out are returned.
        idle(0)
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvApps)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun View.label() = findViewById<TextView>(R.id.tvLabel).text.toString()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun consoleRunsCommands() {
        val a = open().get()
        val et = a.findViewById<EditText>(R.id.etCommand)
        // Surrounding spaces are dropped and case is ignored for matching, but the echo keeps the
        // typed case; the reply lands at exactly 1200 ms, not at 1199.
        et.setText("  UcHiHa_APP "); a.findViewById<View>(R.id.btnRun).performClick()
        idle(1199)
        assertFalse(a.text(R.id.tvConsole).contains("Sensitivity coder in system"))
        idle(1)
        assertTrue(a.text(R.id.tvConsole).endsWith("> UcHiHa_APP\nSensitivity coder in system\n"))
        assertEquals("Done", a.text(R.id.tvCmdStatus))
        // A run clears the input field.
        assertEquals("", et.text.toString())
        et.setText("hello"); a.findViewById<View>(R.id.btnRun).performClick()
        idle(500)
        assertTrue(a.text(R.id.tvConsole).endsWith("Command not found: hello\n"))
        val log = a.text(R.id.tvConsole)
        // An empty command adds nothing to the log, even after 2000 ms.
        et.setText(""); a.findViewById<View>(R.id.btnRun).performClick()
        idle(2000)
        assertEquals(log, a.text(R.id.tvConsole))
        et.setText("uchiha_app")
        // The Enter key runs the command the same way the button does.
        et.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        idle(1200)
        assertEquals(log + "> uchiha_app\nSensitivity coder in system\n", a.text(R.id.tvConsole))
    }

    @Test
    fun appPickerLaunchesAndRemembers() {
        install("org.notes", "Notes")
        val c = open()
        val rows = sheetRows(c.get())
        // Row 0 holds the pinned name whether or not that app is installed.
        assertEquals("Free Fire", rows[0].label())
        rows.first { it.label() == "Notes" }.performClick()
        assertEquals("org.notes", shadowOf(c.get()).nextStartedActivity.`package`)
        // Returning after the launch sets the status; a fresh instance then reads the remembered
        // app back from storage.
        c.pause().stop().restart().resume()
        assertEquals("launched ok", c.get().text(R.id.tvStatus))
        val next = open().get()
        assertEquals(View.VISIBLE, next.findViewById<View>(R.id.selectedAppContainer).visibility)
        assertEquals("Notes", next.text(R.id.tvAppName))
        // When row 0's app is absent, clicking it reports so in both the status line and a toast.
        sheetRows(next)[0].performClick()
        assertEquals("Free Fire chưa được cài đặt", next.text(R.id.tvStatus))
        assertEquals("Free Fire chưa được cài trên thiết bị", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun overlayButtonAsksForPermissionThenStartsService() {
        val a = open().get()
        a.findViewById<View>(R.id.btnShowOverlay).performClick()
        // Without the permission, the button asks for it by result; a cancelled result shows a
        // toast and starts no service.
        val ask = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.action)
        assertEquals("package:com.example.uchihaapk", ask.dataString)
        shadowOf(a).receiveResult(ask, Activity.RESULT_CANCELED, null)
        assertEquals("Cần cấp quyền hiển thị trên ứng dụng khác", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedService)
        ShadowSettings.setCanDrawOverlays(true)
        a.findViewById<View>(R.id.btnShowOverlay).performClick()
        assertEquals(OverlayService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun turboPanelRefreshesEverySecondTogglesCardsAndGoesBack() {
        val a = open().get()
        val am = shadowOf(a.getSystemService(ActivityManager::class.java))
        // 8 GiB total with 2 GiB free is 6 of 8 used, or 75%. With 4 GiB free it reads 50% one
        // second later, so the panel refreshes each second.
        am.setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 8L shl 30; availMem = 2L shl 30 })
        idle(1000)
        assertEquals("RAM - 75%", a.text(R.id.tvRamTurbo))
        assertTrue(a.text(R.id.tvCpuTurbo).matches(Regex("CPU - \\d+%")))
        am.setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 8L shl 30; availMem = 4L shl 30 })
        idle(1000)
        assertEquals("RAM - 50%", a.text(R.id.tvRamTurbo))
        assertTrue(a.findViewById<View>(R.id.ringViewTurbo).isShown && a.findViewById<View>(R.id.ramWaveTurbo).isShown)
        for (id in listOf(R.id.funcCard1, R.id.funcCard2, R.id.funcCard3, R.id.funcCard4)) {
            val card = a.findViewById<View>(id)
            val off = (card.background.current as ColorDrawable).color
            card.performClick(); assertTrue(card.isSelected)
            assertNotEquals(off, (card.background.current as ColorDrawable).color)
            card.performClick(); assertFalse(card.isSelected)
        }
        a.findViewById<View>(R.id.btnArrow2222).performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun freeFireMatching() {
        // Each case lists the installed apps, the label to click, and the package expected to
        // start, or null for none. The first three installs match the pinned game and take row 0,
        // so clicking one launches its package and shows its label. The last install has an
        // underscore in its package and its label's words reversed, so it does not match; row 0
        // keeps the pinned name and clicking it launches nothing.
        for ((apps, pick, launched) in listOf(
            Triple(listOf("com.dts.freefiremax" to "Max"), "Max", "com.dts.freefiremax"),
            Triple(listOf("org.freefire.lite" to "Lite"), "Lite", "org.freefire.lite"),
            Triple(listOf("org.shooter" to "Free Fire Clone"), "Free Fire Clone", "org.shooter"),
            Triple(listOf("com.dts.free_fire" to "Fire Free"), "Free Fire", null))) {
            apps.forEach { (pkg, label) -> install(pkg, label) }
            val a = open().get()
            val rows = sheetRows(a)
            // The first argument is only the message that names the case.
            assertEquals(pick, launched == null, rows[0].label() == "Free Fire")
            rows.first { it.label() == pick }.performClick()
            assertEquals(pick, launched, shadowOf(a).nextStartedActivity?.`package`)
            if (launched != null) assertEquals(apps.toMap()[launched], a.text(R.id.tvAppName))
            // Removing each case's app keeps it out of the next case's sheet.
            apps.forEach { (pkg, _) ->
                shadowOf(app.packageManager).removeActivity(ComponentName(pkg, "$pkg.Main"))
                shadowOf(app.packageManager).removePackage(pkg)
            }
        }
    }

    @Test
    fun rememberedAppRelaunchesUnlessUninstalled() {
        install("org.notes", "Notes")
        val prefs = app.getSharedPreferences("mod_uchihavip_prefs", 0)
        prefs.edit().putString("pkg", "org.notes").putString("cls", "org.notes.Main").putString("label", "Notes").apply()
        val a = open().get()
        assertEquals("Notes", a.text(R.id.tvAppName))
        a.findViewById<View>(R.id.selectedAppContainer).performClick()
        assertEquals("org.notes", shadowOf(a).nextStartedActivity.`package`)
        // A remembered package that is no longer installed hides the selected-app box on the next
        // open, even though the class and label stay stored.
        prefs.edit().putString("pkg", "org.gone").putString("label", "Gone").apply()
        assertEquals(View.GONE, open().get().findViewById<View>(R.id.selectedAppContainer).visibility)
    }
}
