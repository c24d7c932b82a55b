/*
 * Draws an animated fall of leaf shapes over the view, each leaf carrying its own depth, colours
 * and motion parameters in a Petal record. A ValueAnimator started on attach calls step() every
 * frame to move the leaves under wind, gravity and drag, then invalidates so onDraw() paints them.
 * step() and onDraw() share the petals list and globalTime. One leaf outline and one vein path are
 * built once in unit size, and each draw scales and rotates them per leaf. setDensity() rebuilds
 * the list, while setWind() and setPhysics() only change the parameters read by later steps.
 */
package com.example.uchihaapk

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin
import kotlin.random.Random

class ParticlesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    // ---- Data ----
    private data class Petal(
        var x: Float, var y: Float,
        var z: Float,               // “доглубина” (0..1) для параллакса
        var size: Float,            // базовый размер
        var vx: Float, var vy: Float,
        var rot: Float, var rotSpeedBase: Float,
        var swayAmp: Float,         // амплитуда бокового дрейфа
        var swayFreq: Float,        // частота синуса
        var swayPhase: Float,
        var wobbleFreq: Float,      // «кувырканье» лепестка
        var wobbleAmp: Float,
        var flickerPhase: Float,    // для лёгкого мерцания прозрачности
        var c1: Int, var c2: Int,   // осенний градиент
        var alphaBase: Int          // базовая непрозрачность
    )

    /**
     * Seeded from nanoTime, so two views created at different moments get different layouts.
     */
    private val rng = Random(System.nanoTime())
    private val petals = ArrayList<Petal>(64)

    // Кадровое время и аниматор
    private var lastT = 0L
    /**
     * Seconds of animation accumulated only by step(); every sine in motion and flicker is driven
     * by it, so it stays put while the animator is stopped.
     */
    private var globalTime = 0f
    /**
     * Non-null exactly while an animation is running, which lets start() refuse to create a second
     * animator.
     */
    private var animator: ValueAnimator? = null

    // Кисти и путь листа
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.15f
        color = Color.argb(120, 90, 60, 30) // мягкий тёмно-коричневый контур
    }
    private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = 0xFFFFFF00.toInt()
        maskFilter = BlurMaskFilter(12f, BlurMaskFilter.Blur.SOLID)
    }
    /**
     * Both paths are in unit coordinates around the origin, so rotate() in onDraw() turns each
     * leaf about its middle.
     */
    private val petalPath = Path()
    private val midVeinPath = Path()

    // Ветер
    private var windBase = 14f
    private var windGustAmp = 26f
    private var windGustFreq = 0.18f
    /**
     * Random starting phase for the gust sine, so views do not gust in step.
     */
    private var windPhase = rng.nextFloat() * (2f * PI.toFloat())

    // Физика
    private var gravity = 22f
    private var dragX = 0.55f
    private var dragY = 0.12f

    // Осенняя палитра — пары «верх»/«низ»
    private val autumnPairs = arrayOf(
        0xFFFAD961.toInt() to 0xFFF76B1C.toInt(),
        0xFFFFD54F.toInt() to 0xFFFF8F00.toInt(),
        0xFFFFB74D.toInt() to 0xFFE65100.toInt(),
        0xFFFEE140.toInt() to 0xFFFA709A.toInt(),
        0xFFFFC371.toInt() to 0xFFFF5F6D.toInt(),
        0xFFD7CCC8.toInt() to 0xFF8D6E63.toInt()
    )

    companion object {
        // The leaf outline is built at this size; onDraw() divides petal.size by it to get the
        // scale.
        private const val LEAF_UNIT_SIZE = 110f // «единичный» радиус для пути листа
    }

    init {
        // программный слой: BlurMaskFilter не работает с аппаратным ускорением
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        buildLeafUnitPath()
        // Runs before layout, so randomLeaf() falls back to 1080x1920 when placing these first
        // leaves.
        setDensity(40)
    }

    // -------- Публичные настройки --------
    fun setDensity(count: Int) {
        // Out-of-range requests are clamped, e.g. 300 becomes 200 and 0 becomes 5, so the list is
        // never empty after this call.
        val c = count.coerceIn(5, 200)
        petals.clear()
        // spawnAnywhere scatters leaves over the whole height, so the screen starts filled and is
        // not empty at the top.
        repeat(c) { petals.add(randomLeaf(spawnAnywhere = true)) }
        invalidate()
    }

    fun setWind(base: Float = 14f, gustAmp: Float = 26f, gustFreqHz: Float = 0.18f) {
        windBase = base
        windGustAmp = gustAmp
        windGustFreq = gustFreqHz
    }

    fun setPhysics(gravityPx: Float = 22f, dragXPerSec: Float = 0.55f, dragYPerSec: Float = 0.12f) {
        gravity = gravityPx
        dragX = dragXPerSec
        dragY = dragYPerSec
    }

    // -------- Создание «листа» --------
    private fun randomLeaf(spawnAnywhere: Boolean): Petal {
        // Before layout the width and height are 0, so a fixed fallback size is used.
        val w = if (width > 0) width else 1080
        val h = if (height > 0) height else 1920

        val z = rng.nextFloat() // 0..1 для псевдо-глубины
        // Deeper-looking leaves (larger z) are bigger: the size runs from 14*0.55=7.7 up to
        // 42*1.55=65.1.
        val size = lerp(14f, 42f, rng.nextFloat()) * (0.55f + z)
        val vy = lerp(18f, 50f, rng.nextFloat()) * (0.7f + 0.9f * z)
        val vx = lerp(-2f, 2f, rng.nextFloat())
        val rot = rng.nextFloat() * 360f
        val rotSpeedBase = lerp(-25f, 25f, rng.nextFloat()) * (0.4f + 0.9f * z)
        val swayAmp = lerp(8f, 30f, rng.nextFloat()) * (0.6f + z)
        val swayFreq = lerp(0.8f, 2.0f, rng.nextFloat())
        val wobbleFreq = lerp(1.0f, 2.8f, rng.nextFloat())
        val wobbleAmp = lerp(22f, 67f, rng.nextFloat())
        // nextInt(80) gives 0..79.
        val alphaBase = 160 + rng.nextInt(80) // 160..239

        val (c1, c2) = autumnPairs[rng.nextInt(autumnPairs.size)]

        val x = rng.nextFloat() * w
        // New leaves from respawn start two sizes above the top edge, so they slide in rather than
        // pop up.
        val y = if (spawnAnywhere) rng.nextFloat() * h else -2f * size

        return Petal(
            x = x, y = y, z = z,
            size = size,
            vx = vx, vy = vy,
            rot = rot, rotSpeedBase = rotSpeedBase,
            swayAmp = swayAmp, swayFreq = swayFreq, swayPhase = rng.nextFloat() * (2f * PI.toFloat()),
            wobbleFreq = wobbleFreq, wobbleAmp = wobbleAmp,
            flickerPhase = rng.nextFloat() * (2f * PI.toFloat()),
            c1 = c1, c2 = c2, alphaBase = alphaBase
        )
    }

    // -------- Управление анимацией --------
    fun start() {
        if (animator != null) return
        // Reset before the first frame so the first dt measures only the time since start.
        lastT = SystemClock.uptimeMillis()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val now = SystemClock.uptimeMillis()
                // A long gap is capped at 48 ms, e.g. a 200 ms stall advances physics by only
                // 0.048 s, so leaves do not jump.
                val dt = min(48L, now - lastT) / 1000f
                lastT = now
                step(dt)
                invalidate()
            }
            start()
        }
    }

    fun stop() {
        // Cleared to null so a later start(), such as on reattach, builds a fresh animator.
        animator?.cancel()
        animator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (petals.isEmpty()) {
            setDensity((minOf(w, h) / 24f).toInt().coerceIn(18, 100))
        }
    }

    // -------- Физика и обновление --------
    private fun step(dt: Float) {
        val w = width
        val h = height
        // Until the view is laid out there is no area to move or wrap within.
        if (w <= 0 || h <= 0) return

        globalTime += dt

        // Ветер — плавный поток + порывы
        val gust = windGustAmp * sin(windGustFreq * 2f * PI.toFloat() * globalTime + windPhase)
        val windX = windBase + gust

        for (i in petals.indices) {
            val p = petals[i]

            // горизонтальный целевой ветер + синусоидальный «рыск»
            val sway = p.swayAmp * sin(p.swayFreq * globalTime + p.swayPhase)
            // Far leaves (z=0) feel 35% of the wind and near ones (z=1) feel all of it, which
            // gives parallax.
            val targetVX = windX * (0.35f + 0.65f * p.z)

            // экспоненциальное приближение к целевой скорости
            val kx = dragX * dt
            // Moves vx a fraction kx toward the target each frame, e.g. 0.55*0.016 ≈ 0.9% at 60
            // fps, so horizontal speed lags the wind smoothly.
            p.vx += (targetVX - p.vx) * kx

            // гравитация + вязкость по Y
            p.vy += gravity * dt
            val ky = dragY * dt
            // With the damping applied after gravity, vertical speed settles near gravity/dragY,
            // about 22/0.12 ≈ 183 px/s. The 0.82 floor caps the damping to at most 18% per frame.
            p.vy *= (1f - ky).coerceAtLeast(0.82f)

            // позиция
            p.x += (p.vx + sway * 0.2f) * dt
            p.y += p.vy * dt

            // лёгкая добавка вращения от «кувыркания»
            val wobble = p.wobbleAmp * sin(p.wobbleFreq * globalTime + p.swayPhase)
            p.rot += (p.rotSpeedBase + wobble) * dt

            // если вышли за экран — переустановить
            if (p.y - p.size > h) {
                // A leaf fully below the bottom is replaced in place by a fresh one above the top,
                // so the count never changes.
                val np = randomLeaf(spawnAnywhere = false).also { it.x = rng.nextFloat() * w }
                petals[i] = np
                continue
            }
            // ветер за бортом — телепорт на противоположную сторону (для «перетекания»)
            if (p.x < -p.size * 2f) p.x = w + p.size * 2f
            if (p.x > w + p.size * 2f) p.x = -p.size * 2f
        }
    }

    // -------- Рисование --------
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (petals.isEmpty()) return

        for (p in petals) {
            // лёгкое мерцание (0.88..1.0)
            val flicker = 0.5f + 0.5f * sin(p.flickerPhase + globalTime * 0.8f)
            // Example: alphaBase 200 and z=0.5 give 200*0.775=155, scaled by 0.88..1.0 to about
            // 136..155.
            val alpha = (p.alphaBase * (0.55f + 0.45f * p.z) * (0.88f + 0.12f * flicker)).toInt().coerceIn(0, 255)

            // масштаб с учётом глубины
            val s = (0.7f + 0.75f * p.z) * (p.size / LEAF_UNIT_SIZE)

            // градиент от трансформа лепестка
            val shader = LinearGradient(-LEAF_UNIT_SIZE, -LEAF_UNIT_SIZE,
                LEAF_UNIT_SIZE,  LEAF_UNIT_SIZE,
                p.c1, p.c2, Shader.TileMode.CLAMP)
            fillPaint.shader = shader
            fillPaint.alpha = alpha
            strokePaint.alpha = (alpha * 0.9f).toInt()
            glowPaint.alpha = (alpha * 0.65f).toInt()

            // Paired with restore() below, so each leaf's translate, rotate and scale do not
            // affect the next one.
            canvas.save()
            canvas.translate(p.x, p.y)
            canvas.rotate(p.rot)
            canvas.scale(s, s)

            // 1) «Глоу» — мягкое свечение
            canvas.drawPath(petalPath, glowPaint)

            // 2) Заливка лепестка
            canvas.drawPath(petalPath, fillPaint)

            // 3) Контур + центральная жилка
            canvas.drawPath(petalPath, strokePaint)
            val veinA = (alpha * 0.85f).toInt()
            val vein = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = 1.2f
                // veinA goes into the top byte as alpha, and the lower 24 bits hold a fixed
                // colour; veinA is at most 255*0.85 ≈ 216.
                color = (veinA shl 24) or 0x785532
            }
            canvas.drawPath(midVeinPath, vein)

            canvas.restore()

            // The shader is detached after each leaf because the next leaf sets its own.
            fillPaint.shader = null
        }
    }

    // -------- Вспомогательное: построение формы листа --------
    private fun buildLeafUnitPath() {
        petalPath.reset()
        midVeinPath.reset()

        // Симметричная форма листа: острый верх, шире в середине, стебелек
        val s = LEAF_UNIT_SIZE
        // The tip sits slightly farther from the origin than the base, giving a pointed top and a
        // rounder bottom.
        val top = -s * 1.05f
        val bottom = s * 0.95f

        val wMid = s * 0.95f
        val wUpper = wMid * 0.55f

        // Контур листа
        petalPath.moveTo(0f, top)
        // левая кривая
        petalPath.cubicTo(-wUpper, -s * 0.15f, -wMid, s * 0.55f,  0f, bottom)
        // правая кривая (зеркалим)
        petalPath.cubicTo( wMid,  s * 0.55f,  wUpper, -s * 0.15f,  0f, top)
        petalPath.close()

        // Стебелёк снизу
        val stemLen = s * 0.35f
        val stemW = s * 0.06f
        val stem = Path().apply {
            moveTo(-stemW, bottom - s * 0.02f)
            lineTo( stemW, bottom - s * 0.02f)
            lineTo( stemW * 0.7f, bottom + stemLen)
            lineTo(-stemW * 0.7f, bottom + stemLen)
            close()
        }
        // The stem is merged into the outline, so one drawPath call fills and strokes both as one
        // shape.
        petalPath.op(stem, Path.Op.UNION)

        // Центральная «жилка»
        midVeinPath.moveTo(0f, bottom + stemLen * 0.3f)
        // The vein runs from inside the stem to just under the tip and bends slightly, so it does
        // not look ruled.
        midVeinPath.cubicTo( s * 0.05f, s * 0.45f, -s * 0.05f, -s * 0.10f, 0f, top + s * 0.18f)
    }

    /**
     * Linear interpolation: t=0 gives a and t=1 gives b, e.g. lerp(14, 42, 0.5) = 28.
     */
    private fun lerp(a: Float, b: Float, t: Float) = a + (b - a) * t
}
