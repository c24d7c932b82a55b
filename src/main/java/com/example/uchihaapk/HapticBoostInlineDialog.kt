/*
 * Builds and shows the same boost card as a plain Dialog on the given context, running the whole
 * timeline from one method. The start text switches to the apply text at 1.2 s, and at 2.6 s the
 * check mark, vibration and out animation start. The dialog is dismissed 140 ms after that. All
 * steps post to one main-looper handler, which is cleared as a whole when the dialog's decor view
 * detaches.
 */
package com.example.uchihaapk

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

/**
 * This runs the same timed sequence as the fragment but without a fragment lifecycle. Its posted
 * steps are removed when the dialog's window goes away, e.g. with the activity that holds it.
 */
class HapticBoostInlineDialog(private val ctx: Context) {
    private var dialog: Dialog? = null
    private val handler = Handler(Looper.getMainLooper())

    fun showSafely() {
        // A call while the dialog is showing does nothing. Once it has been dismissed, a fresh
        // Dialog is built.
        if (dialog?.isShowing == true) return
        val d = Dialog(ctx, R.style.UchihaTopDialog).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setContentView(R.layout.dialog_haptic_boost)
            window?.apply {
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                setGravity(Gravity.TOP)
            }
        }
        dialog = d
        d.window?.decorView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            // Passing null removes every pending post on this handler, the final dismiss included.
            override fun onViewDetachedFromWindow(v: View) = handler.removeCallbacksAndMessages(null)
        })

        // Each lookup may return null, and every later step skips a missing view.
        val card = d.findViewById<View>(R.id.cardRoot)
        val tv   = d.findViewById<TextView>(R.id.tvStatus)
        val pb   = d.findViewById<ProgressBar>(R.id.progress)
        val img  = d.findViewById<ImageView>(R.id.imgDone)

        card?.let {
            try {
                it.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.top_in))
            } catch (_: Exception) {
                // This fallback only fades, with no slide.
                it.alpha = 0f
                it.animate().alpha(1f).setDuration(180).start()
            }
        }

        tv?.text = "Đang tối ưu rung & phản hồi..."
        pb?.visibility = View.VISIBLE
        img?.visibility = View.GONE

        handler.postDelayed({ tv?.text = "Áp dụng Haptic Boost..." }, 1200)
        handler.postDelayed({
            pb?.visibility = View.GONE
            img?.let {
                it.visibility = View.VISIBLE
                it.scaleX = 0f; it.scaleY = 0f; it.alpha = 0f
                it.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(220).start()
            }
            tv?.text = "Hoàn tất!"
            vibrateShort()

            card?.let {
                try { it.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.top_out)) } catch (_: Exception) {}
            }
            // Dismissal waits a fixed 140 ms, not for the out animation to end, and still happens
            // if that animation failed to load.
            handler.postDelayed({ d.dismiss() }, 140)
        }, 2600)

        // Called after posting, so the delays count from just before the dialog appears.
        d.show()
    }

    private fun vibrateShort() {
        try {
            val vb = ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vb.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE))
            } else vb.vibrate(40)
        } catch (_: Exception) {}
    }
}
