/*
 * Draws a line graph of recent frame times from a ring buffer that the caller owns and hands over
 * through update, which stores the array, its write position, the fill count and the refresh rate,
 * then asks for a redraw. onDraw walks the newest filled samples from oldest to newest and scales
 * each against a ceiling taken from the refresh rate. It also draws a faint guide line at one
 * vsync interval. The line's colour moves from white toward red as the latest frame runs past one
 * vsync.
 */
package com.example.uchihaapk

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.max

class FpsSparklineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paintLine = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = resources.displayMetrics.density * 1.2f
        style = Paint.Style.STROKE
    }
    private val paintGuide = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#55FFFFFF")
        strokeWidth = resources.displayMetrics.density * 0.7f
        style = Paint.Style.STROKE
    }
    private val path = Path()

    private var buffer: FloatArray = FloatArray(0)
    private var head: Int = 0
    private var filled: Int = 0
    private var refreshHz: Float = 60f

    /**
     * Keeps a reference to timesMs, not a copy. idx is the slot after the newest sample, and
     * filledCount must not exceed the array size.
     */
    fun update(timesMs: FloatArray, idx: Int, filledCount: Int, hz: Float) {
        buffer = timesMs
        head = idx
        filled = filledCount
        refreshHz = hz
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val n = filled
        if (buffer.isEmpty() || n <= 1) return

        val w = width.toFloat()
        val h = height.toFloat()

        // Trục Y: scale theo multiple của vsync để dễ nhìn spike (2.5x vsync, tối thiểu 28ms)
        val vsyncMs = 1000f / refreshHz
        // At 60 Hz the vsync is 16.67 ms, so the ceiling is 41.67 ms. At 120 Hz, 2.5 × 8.33 = 20.8
        // ms, so the 28 ms floor wins.
        val maxMs = max(vsyncMs * 2.5f, 28f)
        // Y grows downward, so slower frames plot lower. At 60 Hz the guide sits at 16.67 / 41.67
        // = 0.4 of the height.
        val guideY = h * (vsyncMs / maxMs)
        canvas.drawLine(0f, guideY, w, guideY, paintGuide)

        // Tính bước X
        val stepX = w / (n - 1).coerceAtLeast(1)

        // Vẽ từ cũ -> mới
        path.reset()
        for (i in 0 until n) {
            // With size 10, head 3 and n 5: i = 0 gives (3 − 1 − 4 + 10) % 10 = 8, and i = 4 gives
            // 12 % 10 = 2, which is head − 1, the newest sample.
            val oldIdx = (head - 1 - (n - 1 - i) + buffer.size) % buffer.size
            val t = buffer[oldIdx]
            // Frames longer than the ceiling are pinned to the bottom edge.
            val v = (t / maxMs).coerceIn(0f, 1f)
            val y = v * h
            val x = i * stepX
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }

        // “Nghiêm trọng”: tô màu đỏ nếu frame hiện tại spike
        val lastFt = buffer[(head - 1 + buffer.size) % buffer.size]
        // At 60 Hz, a 33.3 ms frame gives (2.0 − 1) / 1.5 ≈ 0.67. Frames at or under one vsync
        // stay white, and 2.5 vsyncs or more turn fully red.
        val spikiness = (lastFt / vsyncMs - 1f).coerceIn(0f, 1.5f) / 1.5f
        paintLine.color = blend(Color.WHITE, Color.parseColor("#FF3B30"), spikiness)

        canvas.drawPath(path, paintLine)
    }

    /**
     * Mixes each RGB channel linearly. t = 0 returns c1, and alpha is dropped because Color.rgb
     * builds an opaque colour.
     */
    private fun blend(c1: Int, c2: Int, t: Float): Int {
        val nt = 1f - t
        val r = (Color.red(c1) * nt + Color.red(c2) * t).toInt()
        val g = (Color.green(c1) * nt + Color.green(c2) * t).toInt()
        val b = (Color.blue(c1) * nt + Color.blue(c2) * t).toInt()
        return Color.rgb(r, g, b)
    }
}
