package com.example.uchihaapk

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Two rings: CPU outside, RAM inside, each a 0..100 arc over its track, starting at 12 o'clock.
 */
class TurboRingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val stroke = resources.displayMetrics.density * 8f

    private val paintTrack = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#33FFFFFF")
        strokeWidth = stroke
        style = Paint.Style.STROKE
    }
    private val paintCpu = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF3B30")
        strokeWidth = stroke
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val paintRam = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#00C8FF")
        strokeWidth = stroke
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val rect = RectF()

    private var cpu = 0f
    private var ram = 0f

    fun setCpuRam(cpu: Float, ram: Float) {
        this.cpu = cpu.coerceIn(0f, 100f)
        this.ram = ram.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val outer = min(width, height) / 2f - stroke
        val inner = outer - stroke * 1.6f

        drawRing(canvas, cx, cy, outer, cpu, paintCpu)
        drawRing(canvas, cx, cy, inner, ram, paintRam)
    }

    private fun drawRing(canvas: Canvas, cx: Float, cy: Float, r: Float, pct: Float, p: Paint) {
        if (r <= 0f) return
        rect.set(cx - r, cy - r, cx + r, cy + r)
        canvas.drawArc(rect, 0f, 360f, false, paintTrack)
        canvas.drawArc(rect, -90f, 360f * pct / 100f, false, p)
    }
}
