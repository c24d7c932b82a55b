/*
 * Runs one dashboard screen. onCreate inflates the binding, starts decorative animations, fills a
 * one-shot device scan after 2 s, wires buttons and admin rows to external links, and builds the
 * ping chart. Two self-rescheduling runnables share the main-thread uiHandler: one refreshes the
 * RAM and storage rings every second, the other appends a ping point every 700 ms. onResume starts
 * them, and onPause stops them through the running flags and removeCallbacksAndMessages. A
 * realtime-database listener on the maintenance node is attached in onStart and removed in onStop,
 * and it shows or hides a full-screen overlay.
 */
package com.example.uchihaapk

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.example.uchihaapk.databinding.ActivityMainBinding
import com.example.uchihaapk.databinding.ItemAdminBinding
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class MainActivity : AppCompatActivity() {

    /**
     * Assigned first thing in onCreate; every other member reads views through it, so nothing may
     * touch it before that assignment.
     */
    private lateinit var binding: ActivityMainBinding

    // Chart & loops
    private var runningRamStorage = false
    /**
     * Both running flags are read by their runnable before doing any work, so a run that was
     * already dequeued when onPause cleared the flag returns without rescheduling itself.
     */
    private var runningPing = false
    /**
     * Shared by both loops and by renderAdminRowsGradually, so the
     * removeCallbacksAndMessages(null) in onPause drops pending posts from all of them. The 2 s
     * scan uses the decor view instead and is not affected.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Built in setupPingChart from onCreate. appendPingPoint needs it, and onResume always follows
     * onCreate, so it is set before the ping loop first runs.
     */
    private lateinit var pingDataSet: LineDataSet
    /**
     * X position for the next ping point. It grows by 1 per point and is never reset, so the chart
     * keeps scrolling right after old entries are dropped.
     */
    private var pingX = 0f
    /**
     * Created in onCreate. The dark-mode switch restarts or cancels it.
     */
    private lateinit var headerBlink: android.animation.ObjectAnimator

    /**
     * One admin row: title and sub are the two texts shown, and url is opened when the row is
     * tapped.
     */
    data class AdminInfo(val title: String, val sub: String, val url: String)

    // Firebase
    private val db: DatabaseReference by lazy { Firebase.database.reference }
    /**
     * Kept so onStop can remove exactly the instance onStart added; it is null whenever no
     * listener is attached.
     */
    private var maintenanceListener: ValueEventListener? = null
    /**
     * Both views are looked up in onCreate. The listener callbacks write to them, and onStart runs
     * only after onCreate.
     */
    private lateinit var maintenanceOverlay: View
    private lateinit var tvMtMessage: TextView

    /**
     * Data for renderAdminRowsGradually. The click wiring in onCreate passes its own URL strings
     * and does not read this list.
     */
    private val admins = listOf(
        AdminInfo("Thu Trang", "TikTok", "https://www.tiktok.com/@admin1"),
        AdminInfo("Kim Yến", "TikTok", "https://www.tiktok.com/@admin2"),
        AdminInfo("Hoàng Long", "TikTok", "https://www.tiktok.com/@admin3"),
        AdminInfo("Đức Minh", "TikTok", "https://www.tiktok.com/@admin4"),
        AdminInfo("Bảo Châu", "TikTok", "https://www.tiktok.com/@admin5"),
        AdminInfo("Tiến Dũng", "TikTok", "https://www.tiktok.com/@admin6"),
        AdminInfo("Mai Hoa", "TikTok", "https://www.tiktok.com/@admin7")
    )

    /**
     * Order matters here: setContentView must come before any findViewById, and setupPingChart
     * must build pingDataSet before onResume starts the ping loop.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val glow = findViewById<View>(R.id.glowPulse)
        glow.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blue_glow_pulse))
        findViewById<View>(R.id.lightSweep)
            .startAnimation(AnimationUtils.loadAnimation(this, R.anim.light_sweep_move))
        findViewById<View>(R.id.glowPulse)
            .startAnimation(AnimationUtils.loadAnimation(this, R.anim.blue_glow_pulse))

        // Lãnh overlay & message
        maintenanceOverlay = findViewById(R.id.maintenanceOverlay)
        tvMtMessage = findViewById(R.id.tvMtMessage)

        findViewById<View>(R.id.lightSweepToggles)
            .startAnimation(AnimationUtils.loadAnimation(this, R.anim.light_sweep_move))
        findViewById<View>(R.id.glowPulseToggles)
            .startAnimation(AnimationUtils.loadAnimation(this, R.anim.blue_glow_pulse))

        // --- Header + sự kiện login ---
        val txtHeader = findViewById<TextView>(R.id.txtHeaderTitle)
        txtHeader.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce))

        // Opens the login screen on every tap; this activity stays on the back stack.
        findViewById<com.google.android.material.button.MaterialButton>(R.id.startlogin)
            .setOnClickListener {
                startActivity(Intent(this, LoginActivity::class.java))
            }

        // Marquee + nhấp nháy vàng/ trắng
        val header = findViewById<TextView>(R.id.txtHeaderTitle).apply { isSelected = true }
        // ArgbEvaluator is required because plain ofInt would interpolate the packed colour ints
        // numerically and flash unrelated colours. The cycle runs white, yellow, white every 2 s
        // and repeats forever in dark mode; light mode cancels it (setupDarkLightAndOpenNews).
        android.animation.ObjectAnimator.ofInt(
            header, "textColor",
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#FFEB3B"),
            Color.parseColor("#FFFFFF")
        ).apply {
            duration = 2000
            setEvaluator(android.animation.ArgbEvaluator())
            repeatCount = android.animation.ObjectAnimator.INFINITE
        }.also { headerBlink = it }.start()

        // Shimmer quét máy
        val shimmer = findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmerScan)
        // Kept hidden until the delayed scan below fills it and swaps it in for the shimmer.
        val result = findViewById<View>(R.id.scanResult)
        shimmer.startShimmer()
        // Runs once on the main thread after 2000 ms. Because it is posted to the decor view
        // rather than uiHandler, onPause does not cancel it.
        window.decorView.postDelayed({
            val deviceModel =
                "${Build.MANUFACTURER} ${Build.MODEL}"       // VD: Samsung SM-S928B
            val androidVer = "Android ${Build.VERSION.RELEASE}"
            val am = getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
            val mi =
                android.app.ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }
            // formatBytes picks the largest fitting binary unit. For example, 8,000,000,000 bytes
            // is at least 1,073,741,824, giving 7.45, which prints as "7.5 GB".
            val totalRam = formatBytes(mi.totalMem)
            val freeRam = formatBytes(mi.availMem)
            val ramText = "RAM: $freeRam / $totalRam"
            // Used storage is total minus the bytes available to apps, so space the file system
            // reserves counts as used.
            val stat = android.os.StatFs(Environment.getDataDirectory().path)
            val total = stat.totalBytes
            val free = stat.availableBytes
            val used = total - free
            val storageText =
                "Storage: ${formatBytes(used)} / ${formatBytes(total)}"

            findViewById<TextView>(R.id.tvDeviceModel).text = "Model: $deviceModel"
            findViewById<TextView>(R.id.tvAndroidVer).text = androidVer
            findViewById<TextView>(R.id.tvRamInfoScan).text = ramText
            findViewById<TextView>(R.id.tvStorageInfoScan).text = storageText

            findViewById<TextView>(R.id.tvDataSummary).text =
                "Đã quét xong dữ liệu "

            // The shimmer is stopped and removed before the result is shown, so only one of the
            // two is ever visible.
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
            result.visibility = View.VISIBLE
        }, 2000)

        // --- Overlay nổi bật ở "Các thay đổi hệ thống" ---
        (findViewById<View>(R.id.cardToggles).background as? android.graphics.drawable.AnimationDrawable)?.apply {
            // The as? cast makes this a no-op if the card background is not an AnimationDrawable.
            // The 120 ms fades blend one frame into the next.
            setEnterFadeDuration(120)
            setExitFadeDuration(120)
            start()
        }

        // Children 1 through 7 of adminCard each get one link; child 0 is not wired.
        setAdminClick(binding.adminCard.getChildAt(1) as LinearLayout, "https://www.tiktok.com/@admin1")
        setAdminClick(binding.adminCard.getChildAt(2) as LinearLayout, "https://www.tiktok.com/@admin2")
        setAdminClick(binding.adminCard.getChildAt(3) as LinearLayout, "https://www.tiktok.com/@admin3")
        setAdminClick(binding.adminCard.getChildAt(4) as LinearLayout, "https://www.tiktok.com/@admin4")
        setAdminClick(binding.adminCard.getChildAt(5) as LinearLayout, "https://www.tiktok.com/@admin5")
        setAdminClick(binding.adminCard.getChildAt(6) as LinearLayout, "https://www.tiktok.com/@admin6")
        setAdminClick(binding.adminCard.getChildAt(7) as LinearLayout, "https://www.tiktok.com/@admin7")

        // Wires the dark switch and the news button.
        setupDarkLightAndOpenNews()
        setupVersionBlock()
        setupButtons()

        // Badge Server/Quota (demo)
        setServerStatus(true)
        // 80 falls in the top band (>50), so the label gets the first colour and no blinking.
        updateQuotaDisplay(80)

        // Biểu đồ Ping
        setupPingChart()
    }

    /**
     * Each call posts a fresh runnable for both loops; the matching cleanup is onPause.
     */
    override fun onResume() {
        super.onResume()
        startRamStorageLoop()
        startPingLoop()
    }

    /**
     * Clearing the flags stops runs that are already executing, and removing callbacks stops the
     * queued ones.
     */
    override fun onPause() {
        super.onPause()
        runningRamStorage = false
        runningPing = false
        uiHandler.removeCallbacksAndMessages(null)
    }


    // Dark/Light + mở News
    private fun setupDarkLightAndOpenNews() {
        // Fires only when the switch state changes, never at setup, so the initial colours come
        // from the layout.
        binding.swDark.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.main.setBackgroundColor(ContextCompat.getColor(this, R.color.background_dark))
                binding.txtHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.text_dark))
                binding.txtHeaderSub.setTextColor(ContextCompat.getColor(this, R.color.text_dark))
                // start() replays the blink from its first colour.
                headerBlink.start()
            } else {
                // Cancel comes first; otherwise the running animator would overwrite the header
                // colour set two lines below on its next frame.
                headerBlink.cancel()
                binding.main.setBackgroundColor(ContextCompat.getColor(this, R.color.background_light))
                binding.txtHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.text_light))
                binding.txtHeaderSub.setTextColor(ContextCompat.getColor(this, R.color.text_light))

            }
        }

        binding.btnOpenNews.setOnClickListener {
            startActivity(Intent(this, ThongTinActivity::class.java))
            // Called right after startActivity so the fade replaces the default transition for
            // this launch.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    // Version + copy
    @Suppress("DEPRECATION")
    private fun setupVersionBlock() {
        val pInfo = packageManager.getPackageInfo(packageName, 0)
        val versionName = pInfo.versionName
        // On API 28 and above, toInt keeps the low 32 bits of longVersionCode, which hold the
        // plain versionCode.
        val versionCode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pInfo.longVersionCode.toInt()
            else pInfo.versionCode

        // Displays text such as "v1.2 (5)"; the copy button copies the same string.
        binding.tvVersion.text = "v$versionName ($versionCode)"
        binding.btnCopyVersion.setOnClickListener {
            copyToClipboard(
                "AppVersion",
                "v$versionName ($versionCode)"
            )
            Snackbar.make(binding.root, "Đã copy phiên bản", Snackbar.LENGTH_SHORT).show()
        }
    }

    // Các nút điều khiển (Open Website / Telegram / Discord / Settings)
    private fun setupButtons() {
        // Each button goes through openUrl, so a link with no app to handle it shows a toast
        // instead of crashing.
        binding.btnWebsite.setOnClickListener { openUrl("https://example.com") }
        binding.btnTelegram.setOnClickListener { openUrl("https://t.me/your_channel") }
        binding.btnDiscord.setOnClickListener { openUrl("https://discord.gg/your_invite") }
        binding.btnSettings.setOnClickListener {
            Snackbar.make(binding.root, "Mở cài đặt (demo)", Snackbar.LENGTH_SHORT).show()
        }
    }

    // Badge Server/Quota helpers
    private fun setServerStatus(isOnline: Boolean) {
        // Online gives one pulse, alpha up to 1 and then down to 0.55, not a repeating one.
        // Offline clears any view Animation on the label.
        val tv = binding.tvServer
        if (isOnline) {
            tv.text = "Server: Online"
            tv.setTextColor(ContextCompat.getColor(this, android.R.color.holo_green_light))
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_online, 0, 0, 0)
            tv.animate().alpha(1f).setDuration(500)
                .withEndAction { tv.animate().alpha(0.55f).setDuration(500).start() }.start()
        } else {
            tv.text = "Server: Offline"
            tv.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_offline, 0, 0, 0)
            tv.clearAnimation()
        }
    }

    /**
     * Colour bands: above 50, 21 to 50, and 20 or below. For example, 80 gets the first colour and
     * 20 gets the third plus blinking.
     */
    private fun updateQuotaDisplay(percent: Int) {
        val tv = binding.tvQuota
        tv.text = "API Quota: $percent%"
        val color = when {
            percent > 50 -> Color.parseColor("#4CAF50")
            percent > 20 -> Color.parseColor("#FFC107")
            else -> Color.parseColor("#F44336")
        }
        tv.setTextColor(color)

        // Pops to 110% and back over 150 ms each way, whatever the band.
        tv.animate().scaleX(1.1f).scaleY(1.1f).setDuration(150)
            .withEndAction { tv.animate().scaleX(1f).scaleY(1f).setDuration(150).start() }.start()

        // Uses the same threshold as the last colour band. The alpha swings 1 to 0.3 and back
        // without end, until a later call with a higher percent clears it.
        if (percent <= 20) {
            tv.startAnimation(AlphaAnimation(1f, 0.3f).apply {
                duration = 500
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            })
        } else {
            tv.clearAnimation()
        }
    }

    // RAM & Storage — cập nhật thật
    private fun startRamStorageLoop(intervalMs: Long = 1000) {
        // post runs the first update immediately; each run then schedules the next one intervalMs
        // later, so updates follow every second.
        runningRamStorage = true
        uiHandler.post(object : Runnable {
            override fun run() {
                if (!runningRamStorage) return
                updateRamStorageOnce()
                uiHandler.postDelayed(this, intervalMs)
            }
        })
    }

    /**
     * Reads both values fresh on each tick and animates the rings from where they currently stand.
     */
    private fun updateRamStorageOnce() {
        val (ramPct, ramInfo) = readRamPercent()
        val (storPct, storInfo) = readStoragePercent()

        // Switches off indeterminate mode so the progress values set below are actually drawn.
        binding.cpiRam.isIndeterminate = false
        binding.cpiStorage.isIndeterminate = false
        binding.tvRamInfo.text = ramInfo
        binding.tvStorageInfo.text = storInfo

        animateProgress(binding.cpiRam, ramPct, binding.tvRamPercent)
        animateProgress(binding.cpiStorage, storPct, binding.tvStoragePercent)
    }

    // hỗ trợ animate ring + label %
    private fun animateProgress(
        cpi: com.google.android.material.progressindicator.CircularProgressIndicator,
        to: Int,
        tvPercent: TextView
    ) {
       // Animates from the ring's current progress to the target over 600 ms; each frame sets the
       // ring and the label together. Going from 40 to 55, for example, the label counts up
       // through the values in between.
       android.animation.ValueAnimator.ofInt(cpi.progress, to).apply {
            duration = 600
            interpolator = android.view.animation.AccelerateDecelerateInterpolator()
            addUpdateListener { va ->
                val v = va.animatedValue as Int
                cpi.setProgressCompat(v, true)
                tvPercent.text = "$v%"
            }
        }.start()
    }

    private fun readRamPercent(): Pair<Int, String> {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        val mi = android.app.ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }
        val used = mi.totalMem - mi.availMem
        // Example: total 8 GiB and available 3 GiB gives 62.5, which roundToInt makes 63. coerceIn
        // keeps the result within 0 to 100.
        val pct = ((used.toDouble() / mi.totalMem.toDouble()) * 100).roundToInt().coerceIn(0, 100)
        val info = "RAM: ${formatGB(used)} / ${formatGB(mi.totalMem)}"
        return pct to info
    }

    private fun readStoragePercent(): Pair<Int, String> {
        val stat = android.os.StatFs(Environment.getDataDirectory().absolutePath)
        // Total is block size times block count. Free counts only the blocks available to apps, so
        // reserved blocks end up in used.
        val total =  stat.blockSizeLong *  stat.blockCountLong
        val free =  stat.blockSizeLong *  stat.availableBlocksLong
        val used = total - free
        val pct = ((used.toDouble() / total.toDouble()) * 100).roundToInt().coerceIn(0, 100)
        val info = "Storage: ${formatGB(used)} / ${formatGB(total)}"
        return pct to info
    }

    /**
     * Always formats in GB with a 1024 divisor and one decimal, using the default locale. For
     * example, 5,368,709,120 bytes prints as "5.0 GB".
     */
    private fun formatGB(bytes: Long): String {
        val gb = bytes / 1024.0 / 1024.0 / 1024.0
        return String.format("%.1f GB", gb)
    }

    // Ping — biểu đồ line + đường trung bình + lấy ping thật + random 25..120


    private fun setupPingChart() {
        // Sets up the chart once; afterwards appendPingPoint only adds data to it.
        val chart = binding.linePing
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setTouchEnabled(true)
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.axisRight.isEnabled = false

        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            granularity = 1f
            textColor = Color.parseColor("#666666")
        }
        chart.axisLeft.apply {
            setDrawGridLines(true)
            gridColor = Color.parseColor("#EEEEEE")
            textColor = Color.parseColor("#666666")
        }
        // Fixed offsets replace the chart's automatic offset calculation, so axis labels do not
        // shift the plot area as values change.
        chart.setViewPortOffsets(16f, 16f, 16f, 16f)

        // Starts empty; every point comes from appendPingPoint.
        pingDataSet = LineDataSet(ArrayList<Entry>(), "Ping").apply {
            mode = LineDataSet.Mode.CUBIC_BEZIER
            lineWidth = 2.2f
            setDrawCircles(false)
            setDrawValues(false)
            color = Color.parseColor("#00FFC6")
            setDrawFilled(true)
            // The area under the line is filled with a top-to-bottom gradient that fades to
            // transparent.
            fillDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.parseColor("#3300FFC6"), Color.TRANSPARENT)
            )
        }

        // A dashed reference line at 60 on the left axis (12 on, 8 off); its label is transparent,
        // so only the line shows.
        val avg = LimitLine(60f, "").apply { // Trung bình (demo = 60)
            lineWidth = 1.2f
            enableDashedLine(12f, 8f, 0f)
            lineColor = Color.parseColor("#BBBBBB")
            textColor = Color.TRANSPARENT
        }
        // All existing limit lines are cleared first, so running setup again does not stack
        // duplicates.
        chart.axisLeft.removeAllLimitLines()
        chart.axisLeft.addLimitLine(avg)

        // The chart holds this same dataset object, so the later addEntry calls show up after
        // notifying it.
        chart.data = LineData(pingDataSet)
        chart.animateY(650, com.github.mikephil.charting.animation.Easing.EaseInOutQuad)
        chart.invalidate()
    }

    /**
     * Same self-rescheduling pattern as the RAM loop, on a 700 ms cadence.
     */
    private fun startPingLoop(intervalMs: Long = 700) {
        runningPing = true
        uiHandler.post(object : Runnable {
            override fun run() {
                if (!runningPing) return
                appendPingPoint()
                uiHandler.postDelayed(this, intervalMs)
            }
        })
    }

    /**
     * Returns as soon as the coroutine is launched, so the 700 ms cadence does not wait for the
     * connect. A tick whose connect is slow may still be pending when the next one starts, and
     * points are added in completion order. lifecycleScope cancels pending ticks when the activity
     * is destroyed.
     */
    private fun appendPingPoint() = lifecycleScope.launch {
        val chart = binding.linePing
        // đo ping thật (fallback 25..120 sau 800ms); the connect runs off the main thread, which
        // Android forbids from opening sockets.
        val measured = withContext(Dispatchers.IO) {
            // The host can be overridden with the uchiha.ping.host system property. The connect is
            // to port 53 with an 800 ms timeout.
            measureTcpPing(System.getProperty("uchiha.ping.host", "8.8.8.8"), 53, timeoutMs = 800)
        }
        // A null result (failure or timeout) becomes a random value from 25 to 120 inclusive.
        val ping = measured ?: (25..120).random().toLong()

        // The "before" figure is a fixed 45; only the "after" value changes on each tick.
        val prevMs = 45
        binding.tvPingTitle.text = "PING : Trước - $prevMs ms  |  Sau - $ping ms"

        // The count is checked after adding, so the dataset never holds more than 40 points: the
        // 41st point pushes out the oldest.
        pingDataSet.addEntry(Entry(pingX, ping.toFloat()))
        pingX += 1f
        if (pingDataSet.entryCount > 40) pingDataSet.removeFirst()

        (chart.data as LineData).notifyDataChanged()
        // The data is notified before the chart so the chart recomputes from the updated bounds.
        // The view then limits itself to 40 units and scrolls to the newest x.
        chart.notifyDataSetChanged()
        chart.setVisibleXRangeMaximum(40f)
        chart.moveViewToX(pingX)
        chart.invalidate()
    }


    /** Lấy ping thật bằng TCP connect; trả về null nếu lỗi. */
    private fun measureTcpPing(host: String, port: Int, timeoutMs: Int): Long? {
        // elapsedRealtime is monotonic, so clock changes do not skew the result. The timed span
        // includes building the address, which resolves a host name when one is given.
        return try {
            val start = android.os.SystemClock.elapsedRealtime()
            java.net.Socket().use { s ->
                s.connect(java.net.InetSocketAddress(host, port), timeoutMs)
            }
            val end = android.os.SystemClock.elapsedRealtime()
            // Connect time in milliseconds, measured from before the address is created until
            // after the socket is closed by use.
            end - start
        } catch (e: Exception) {
            // Every exception, including a timeout or an unresolvable host, gives null, which the
            // caller replaces with a random value.
            null
        }
    }

    // ====== Render lần lượt danh sách admin ======
    private fun renderAdminRowsGradually() {
        // Queues one row per admin, 150 ms apart: with 7 entries the rows appear at 0, 150, and so
        // on up to 900 ms. The posts go on uiHandler, so onPause drops any rows not yet added.
        val container = binding.adminList
        val inflater = LayoutInflater.from(this)
        var delay = 0L
        val step = 150L
        for (a in admins) {
            uiHandler.postDelayed({
                // Inflated with attachToParent false and added by hand after the fade starts.
                val row = ItemAdminBinding.inflate(inflater, container, false)
                row.txtTitle.text = a.title
                row.txtSub.text = a.sub
                row.rowRoot.setOnClickListener { openUrl(a.url) }

                val fade = AlphaAnimation(0f, 1f).apply {
                    duration = 220
                    // fillAfter keeps the row at full alpha after the fade ends.
                    fillAfter = true
                }
                row.rowRoot.startAnimation(fade)

                container.addView(row.root)
            }, delay)
            delay += step
        }
    }

    // ====== Helpers ======
    private fun openUrl(url: String) {
        // Any failure to start the view intent, such as no app handling the link, shows a short
        // toast instead of crashing.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (_: Exception) {
            Toast.makeText(this, "Không thể mở liên kết", Toast.LENGTH_SHORT).show()
        }
    }

    private fun copyToClipboard(label: String, text: String) {
        val cm =
            getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        // Replaces the current primary clip; label is the clip description, not the copied text.
        cm.setPrimaryClip(android.content.ClipData.newPlainText(label, text))
    }

    /**
     * Unlike openUrl, a failure here is only printed and the user sees nothing.
     */
    private fun setAdminClick(layout: LinearLayout, url: String) {
        layout.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Sets the app-wide night mode from the stored flag; AppCompat may recreate running activities
     * to apply it.
     */
    private fun applyThemeFromPrefs() {
        AppCompatDelegate.setDefaultNightMode(
            if (Prefs.isDark(this)) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    /**
     * Setting isChecked on swDark fires its change listener when the value differs, which also
     * applies the matching colours.
     */
    private fun syncSwitchesFromPrefs() {
        binding.swDark.isChecked = Prefs.isDark(this)
        binding.swNotify.isChecked = Prefs.isNotify(this)
    }


    /**
     * Thresholds are binary (1024). KB has no decimals, and anything below 1024 prints raw. For
     * example, 1536 bytes is 1.5 KB and prints as "2 KB".
     */
    private fun formatBytes(bytes: Long): String {
        val kb = 1024.0
        val mb = kb * 1024
        val gb = mb * 1024
        return when {
            bytes >= gb -> "%.1f GB".format(Locale.getDefault(), bytes / gb)
            bytes >= mb -> "%.1f MB".format(Locale.getDefault(), bytes / mb)
            bytes >= kb -> "%.0f KB".format(Locale.getDefault(), bytes / kb)
            else -> "$bytes B"
        }
    }

    /**
     * addValueEventListener delivers the current value of the maintenance node right away and
     * again on every change, with callbacks on the main thread.
     */
    override fun onStart() {
        super.onStart()
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A missing or non-boolean enabled value counts as false, so the overlay stays
                // hidden.
                val enabled = snapshot.child("enabled").getValue(Boolean::class.java) ?: false
                // If no message is stored, the built-in notice is shown instead.
                val message = snapshot.child("message").getValue(String::class.java)
                    ?: "Hệ thống đang bảo trì, vui lòng quay lại sau."

                if (enabled) {
                    maintenanceOverlay.visibility = View.VISIBLE
                    tvMtMessage.text = message
                } else {
                    maintenanceOverlay.visibility = View.GONE
                }
            }

            // When the read is cancelled, the overlay is hidden so the screen stays usable.
            override fun onCancelled(error: DatabaseError) {
                maintenanceOverlay.visibility = View.GONE
            }
        }
        maintenanceListener = listener
        db.child("maintenance").addValueEventListener(listener)
    }

    /**
     * Removes the same listener instance added in onStart and clears the field, so a later onStart
     * attaches exactly one listener.
     */
    override fun onStop() {
        super.onStop()
        maintenanceListener?.let { db.child("maintenance").removeEventListener(it) }
        maintenanceListener = null
    }
}
