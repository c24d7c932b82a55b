package com.example.uchihaapk

import android.app.ActivityManager
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val maintenance = Firebase.database.reference.child("maintenance")

    @Before
    fun setUp() {
        // Frames only when the clock is moved (idle steps it), else each idle runs seconds ahead.
        ShadowChoreographer.setPaused(true)
        // Material's snackbar queue is static: drop a snackbar an earlier test left showing.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    @After
    fun clearMaintenance() = maintenance.setValue(null)

    // Small steps: a pending frame hides later tasks from one long idleFor, which would run them late.
    private fun idle(ms: Long) = repeat((ms / 10).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }

    // The ping's connect runs on an IO thread: wait in real time until point n is posted, then run it.
    private fun settlePings(a: MainActivity, n: Int) = repeat(100) {
        val lastX = a.findViewById<LineChart>(R.id.linePing).data!!.dataSet.values.lastOrNull()?.x ?: -1f
        if (lastX < n - 1) Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun setMemory(a: MainActivity, availGb: Long) =
        shadowOf(a.getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply { totalMem = 8L shl 30; availMem = availGb shl 30 })

    private fun open(): ActivityController<MainActivity> {
        val c = Robolectric.buildActivity(MainActivity::class.java).create()
        setMemory(c.get(), 3)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16_000_000, 9_000_000, 9_000_000)
        return c.start().postCreate(null).resume().visible()
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.snackbar(): String {
        idle(100)
        return text(com.google.android.material.R.id.snackbar_text)
    }

    @Test
    fun dashboardShowsScanServerQuotaAndVersion() {
        val a = open().get()
        idle(1900)
        assertEquals(View.GONE, a.findViewById<View>(R.id.scanResult).visibility)
        idle(200)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.scanResult).visibility)
        assertTrue(a.text(R.id.tvDeviceModel).startsWith("Model: "))
        assertEquals("Android 15", a.text(R.id.tvAndroidVer))
        assertEquals("RAM: 3.0 GB / 8.0 GB", a.text(R.id.tvRamInfoScan))
        assertEquals("Storage: 26.7 GB / 61.0 GB", a.text(R.id.tvStorageInfoScan))
        assertEquals("Đã quét xong dữ liệu ", a.text(R.id.tvDataSummary))
        assertEquals("Server: Online", a.text(R.id.tvServer))
        assertEquals("API Quota: 80%", a.text(R.id.tvQuota))
        assertEquals(Color.parseColor("#4CAF50"), a.findViewById<TextView>(R.id.tvQuota).currentTextColor)
        assertEquals("v1.0 (1)", a.text(R.id.tvVersion))
    }

    @Test
    fun ringsRefreshEverySecondWhileResumedOnly() {
        val c = open()
        val a = c.get()
        idle(1000)
        assertEquals("RAM: 5.0 GB / 8.0 GB", a.text(R.id.tvRamInfo))
        assertEquals("Storage: 26.7 GB / 61.0 GB", a.text(R.id.tvStorageInfo))
        assertEquals("63%", a.text(R.id.tvRamPercent))
        assertEquals("44%", a.text(R.id.tvStoragePercent))
        setMemory(a, 1)
        idle(2000)
        assertEquals("RAM: 7.0 GB / 8.0 GB", a.text(R.id.tvRamInfo))
        assertEquals("88%", a.text(R.id.tvRamPercent))
        c.pause()
        setMemory(a, 4)
        idle(3000)
        assertEquals("RAM: 7.0 GB / 8.0 GB", a.text(R.id.tvRamInfo))
        assertEquals("88%", a.text(R.id.tvRamPercent))
    }

    @Test
    fun pingChartGetsAPointEvery700ms() {
        val a = open().get()
        idle(2100)
        settlePings(a, 4)
        assertEquals(4, a.findViewById<LineChart>(R.id.linePing).data!!.dataSet.entryCount)
        assertTrue(a.text(R.id.tvPingTitle).matches(Regex("PING : Trước - 45 ms {2}\\| {2}Sau - \\d+ ms")))
    }

    @Test
    fun pingChartKeepsAtMost40Points() {
        val a = open().get()
        idle(35_000)
        settlePings(a, 51)
        val set = a.findViewById<LineChart>(R.id.linePing).data!!.dataSet
        assertEquals(40, set.entryCount)
        assertEquals(50f, set.values.last().x)
    }

    @Test
    fun darkSwitchChangesBackgroundAndHeaderColours() {
        val a = open().get()
        val sw = a.findViewById<View>(R.id.swDark)
        val header = a.findViewById<TextView>(R.id.txtHeaderSub)
        val title = a.findViewById<TextView>(R.id.txtHeaderTitle)
        fun bg() = (a.findViewById<View>(R.id.main).background as ColorDrawable).color
        sw.performClick()
        idle(1000)
        assertEquals(ContextCompat.getColor(a, R.color.background_light), bg())
        assertEquals(ContextCompat.getColor(a, R.color.text_light), header.currentTextColor)
        assertEquals(ContextCompat.getColor(a, R.color.text_light), title.currentTextColor)
        sw.performClick()
        idle(1000)
        assertEquals(ContextCompat.getColor(a, R.color.background_dark), bg())
        assertEquals(ContextCompat.getColor(a, R.color.text_dark), header.currentTextColor)
        assertNotEquals(ContextCompat.getColor(a, R.color.text_dark), title.currentTextColor) // blinking to yellow
    }

    @Test
    fun copyVersionFillsClipboardAndShowsSnackbar() {
        val a = open().get()
        a.findViewById<View>(R.id.btnCopyVersion).performClick()
        val clip = a.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("v1.0 (1)", clip.getItemAt(0).text.toString())
        assertEquals("Đã copy phiên bản", a.snackbar())
    }

    @Test
    fun linksAndAdminRowsOpenTheirUrlsAndSettingsShowsSnackbar() {
        val a = open().get()
        val admin = a.findViewById<android.view.ViewGroup>(R.id.adminCard)
        val clicks = listOf(
            a.findViewById<View>(R.id.btnWebsite) to "https://example.com",
            a.findViewById<View>(R.id.btnTelegram) to "https://t.me/your_channel",
            a.findViewById<View>(R.id.btnDiscord) to "https://discord.gg/your_invite"
        ) + (1..7).map { admin.getChildAt(it) to "https://www.tiktok.com/@admin$it" }
        for ((view, url) in clicks) {
            view.performClick()
            val started = shadowOf(a).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(url, started.dataString)
        }
        a.findViewById<View>(R.id.btnSettings).performClick()
        assertNull(shadowOf(a).nextStartedActivity)
        assertEquals("Mở cài đặt (demo)", a.snackbar())
    }

    @Test
    fun newsAndLoginButtonsOpenTheirScreens() {
        val a = open().get()
        a.findViewById<View>(R.id.btnOpenNews).performClick()
        assertEquals(ThongTinActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        a.findViewById<View>(R.id.startlogin).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun maintenanceBranches() {
        val a = open().get()
        val overlay = a.findViewById<View>(R.id.maintenanceOverlay)
        idle(100)
        assertEquals(View.GONE, overlay.visibility)
        maintenance.child("enabled").setValue(true)
        maintenance.child("message").setValue("X")
        idle(100)
        assertEquals("X", a.text(R.id.tvMtMessage))
        maintenance.child("message").setValue(null)
        idle(100)
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals("Hệ thống đang bảo trì, vui lòng quay lại sau.", a.text(R.id.tvMtMessage))
        maintenance.child("enabled").setValue(false)
        idle(100)
        assertEquals(View.GONE, overlay.visibility)
        maintenance.child("enabled").setValue(true)
        idle(100)
        assertEquals(View.VISIBLE, overlay.visibility)
        maintenance.setValue(null)
        idle(100)
        assertEquals(View.GONE, overlay.visibility)
        maintenance.child("enabled").setValue(true)
        idle(100)
        val listener = MainActivity::class.java.getDeclaredField("maintenanceListener")
            .apply { isAccessible = true }.get(a) as ValueEventListener
        listener.onCancelled(DatabaseError("Permission denied"))
        assertEquals(View.GONE, overlay.visibility)
    }
}
