package com.example.uchihaapk

import android.app.ActivityManager
import android.content.Context
import java.io.RandomAccessFile
import kotlin.math.max

/**
 * The baseline is shared by every caller, so each CPU reading covers the time since the previous
 * call from anywhere.
 */
object SystemStatsProvider {

    // Lưu "mẫu" cũ để tính delta chính xác giữa 2 lần đọc /proc/stat
    private var hasBaseline = false
    private var lastIdle = 0L
    private var lastTotal = 0L

    /** % RAM đang sử dụng (0..100) */
    fun getRamPercent(ctx: Context): Float {
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        // Total is floored at 1 so the division never divides by zero.
        val total = max(mi.totalMem, 1L)
        val avail = mi.availMem
        val used = total - avail
        val pct = (used.toDouble() / total.toDouble() * 100.0).toFloat()
        return pct.coerceIn(0f, 100f)
    }

    /**
     * % CPU tổng trong khoảng từ lần gọi trước (0..100).
     * Lần gọi đầu tiên sẽ trả 0 (chưa có baseline).
     * Dùng /proc/stat.
     */
    fun getCpuPercent(): Float {
        val line = try {
            // Only the first line is read, the aggregate "cpu" row.
            RandomAccessFile("/proc/stat", "r").use { it.readLine() }
        } catch (_: Exception) { null } ?: return 0f

        // Format: cpu  user nice system idle iowait irq softirq steal guest guest_nice
        val parts = line.split(Regex("\\s+"))
        // Fields through softirq (index 7) are required; steal falls back to 0 when absent.
        if (parts.size < 8) return 0f

        fun at(i: Int) = parts.getOrNull(i)?.toLongOrNull() ?: 0L
        val user    = at(1)
        val nice    = at(2)
        val system  = at(3)
        val idle    = at(4)
        val iowait  = at(5)
        val irq     = at(6)
        val softirq = at(7)
        val steal   = at(8)

        // iowait counts as idle time.
        val idleAll = idle + iowait
        val nonIdle = user + nice + system + irq + softirq + steal
        val total   = idleAll + nonIdle

        if (!hasBaseline) {
            lastIdle = idleAll
            lastTotal = total
            hasBaseline = true
            return 0f
        }

        val dIdle  = idleAll - lastIdle
        val dTotal = total - lastTotal
        lastIdle = idleAll
        lastTotal = total

        // Example: dIdle 300, dTotal 1000 gives 70%. Two reads within the same tick give dTotal 0
        // and return 0.
        val pct = if (dTotal > 0) (1f - (dIdle.toFloat() / dTotal.toFloat())) * 100f else 0f
        return pct.coerceIn(0f, 100f)
    }
}
