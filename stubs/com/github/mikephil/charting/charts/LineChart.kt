// Stand-in for MPAndroidChart (com.github.mikephil.charting), for this app's build: no reachable registry
// serves it. Written from the app's calls; only what it calls.
package com.github.mikephil.charting.charts

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * Draws one line (smooth for CUBIC_BEZIER), its fill, the grid lines and the limit lines inside the
 * view-port offsets. Shows at most the visible x range, starting at the x given to moveViewToX but kept
 * inside the data. No labels, legend, description or touch handling.
 */
class LineChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    val description = Description()
    val legend = Legend()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()

    var data: LineData? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val offsets = RectF()
    private var visibleXRangeMaximum = Float.MAX_VALUE
    private var viewLeftX = -Float.MAX_VALUE
    private var xMin = 0f
    private var xMax = 1f
    private var yMin = 0f
    private var yMax = 1f
    private var phaseY = 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** This stand-in handles no touches. */
    fun setTouchEnabled(enabled: Boolean) {}

    /** This stand-in does not scale. */
    fun setScaleEnabled(enabled: Boolean) {}

    /** This stand-in does not zoom. */
    fun setPinchZoom(enabled: Boolean) {}

    /** In px. */
    fun setViewPortOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        offsets.set(left, top, right, bottom)
        invalidate()
    }

    /** Grows the y values from 0 to their full size over [durationMillis]. */
    fun animateY(durationMillis: Int, easing: TimeInterpolator) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            interpolator = easing
            addUpdateListener {
                phaseY = it.animatedValue as Float
                invalidate()
            }
        }.start()
    }

    /** Takes the axis ranges from the data's extent; y gets a tenth of its span as room on each side. */
    fun notifyDataSetChanged() {
        val d = data ?: return
        xMin = d.xMin
        xMax = if (d.xMax > d.xMin) d.xMax else d.xMin + 1f
        val room = if (d.yMax > d.yMin) (d.yMax - d.yMin) / 10 else 1f
        yMin = d.yMin - room
        yMax = d.yMax + room
    }

    fun setVisibleXRangeMaximum(maxXRange: Float) {
        visibleXRangeMaximum = maxXRange
    }

    fun moveViewToX(xValue: Float) {
        viewLeftX = xValue
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val set = data?.dataSet ?: return
        val area = RectF(offsets.left, offsets.top, width - offsets.right, height - offsets.bottom)
        val range = minOf(visibleXRangeMaximum, xMax - xMin)
        val left = viewLeftX.coerceIn(xMin, xMax - range)
        fun px(x: Float) = area.left + (x - left) / range * area.width()
        fun py(y: Float) = area.bottom - (y - yMin) / (yMax - yMin) * area.height()

        canvas.save()
        canvas.clipRect(area)
        paint.style = Paint.Style.STROKE
        paint.pathEffect = null
        paint.strokeWidth = 1f
        if (xAxis.isEnabled && xAxis.isDrawGridLinesEnabled) {
            paint.color = xAxis.gridColor
            for (x in gridValues(left, left + range, xAxis.granularity)) {
                canvas.drawLine(px(x), area.top, px(x), area.bottom, paint)
            }
        }
        for (axis in listOf(axisLeft, axisRight).filter { it.isEnabled }) {
            if (axis.isDrawGridLinesEnabled) {
                paint.color = axis.gridColor
                for (y in gridValues(yMin, yMax, axis.granularity)) {
                    canvas.drawLine(area.left, py(y), area.right, py(y), paint)
                }
            }
            for (line in axis.limitLines) {
                paint.color = line.lineColor
                paint.strokeWidth = line.lineWidth * resources.displayMetrics.density
                paint.pathEffect = line.dashPathEffect
                canvas.drawPath(Path().apply {
                    moveTo(area.left, py(line.limit))
                    lineTo(area.right, py(line.limit))
                }, paint)
            }
            paint.pathEffect = null
        }

        val points = set.values.map { PointF(px(it.x), py(it.y * phaseY)) }
        if (points.isNotEmpty()) {
            val line = linePath(points, set.mode)
            val fill = set.fillDrawable
            if (set.isDrawFilledEnabled && fill != null) {
                canvas.save()
                canvas.clipPath(Path(line).apply {
                    lineTo(points.last().x, area.bottom)
                    lineTo(points.first().x, area.bottom)
                    close()
                })
                fill.setBounds(area.left.toInt(), area.top.toInt(), area.right.toInt(), area.bottom.toInt())
                fill.draw(canvas)
                canvas.restore()
            }
            paint.color = set.color
            paint.strokeWidth = set.lineWidth * resources.displayMetrics.density
            canvas.drawPath(line, paint)
        }
        canvas.restore()
    }

    /** Straight segments, or for CUBIC_BEZIER curves whose tangents follow the neighbouring points. */
    private fun linePath(points: List<PointF>, mode: LineDataSet.Mode) = Path().apply {
        moveTo(points[0].x, points[0].y)
        for (i in 1 until points.size) {
            val cur = points[i]
            if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                val prevPrev = points[maxOf(i - 2, 0)]
                val prev = points[i - 1]
                val next = points[minOf(i + 1, points.size - 1)]
                cubicTo(
                    prev.x + (cur.x - prevPrev.x) * SMOOTHNESS, prev.y + (cur.y - prevPrev.y) * SMOOTHNESS,
                    cur.x - (next.x - prev.x) * SMOOTHNESS, cur.y - (next.y - prev.y) * SMOOTHNESS,
                    cur.x, cur.y
                )
            } else {
                lineTo(cur.x, cur.y)
            }
        }
    }

    /** Multiples of a round step (1, 2 or 5 times a power of ten, about 5 per span) within [min, max]. */
    private fun gridValues(min: Float, max: Float, granularity: Float): List<Float> {
        val rough = (max - min) / 5
        val power = 10.0.pow(floor(log10(rough.toDouble()))).toFloat()
        val step = (listOf(1f, 2f, 5f, 10f).first { it * power >= rough } * power).coerceAtLeast(granularity)
        val values = ArrayList<Float>()
        var v = ceil(min / step) * step
        while (v <= max) {
            values += v
            v += step
        }
        return values
    }

    private companion object {
        const val SMOOTHNESS = 0.2f
    }
}
