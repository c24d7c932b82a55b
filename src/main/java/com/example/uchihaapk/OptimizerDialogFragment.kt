/*
 * Shows a non-cancelable, top-anchored dialog that steps through timed status messages, then shows
 * a done icon, vibrates briefly and slides itself away. show in the companion replaces any
 * existing instance under one tag and hands in the completion callback. onCreateView posts a chain
 * of runnables on a main-thread handler. The last runnable schedules the close, which plays an
 * exit animation before calling onDone and dismissing.
 */
package com.example.uchihaapk

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class OptimizerDialogFragment : DialogFragment() {

    companion object {
        fun show(fm: FragmentManager, onDone: (Boolean) -> Unit) {
            val tag = "OptimizerDialog"
            // The old instance is removed and flushed first so two dialogs never share the tag.
            // executePendingTransactions makes the removal finish before the add.
            fm.findFragmentByTag(tag)?.let {
                fm.beginTransaction().remove(it).commitAllowingStateLoss()
                fm.executePendingTransactions()
            }
            val f = OptimizerDialogFragment().apply { this.onDone = onDone }
            fm.beginTransaction().add(f, tag).commitAllowingStateLoss()
        }
    }

    /**
     * Receives true from the auto-close path. It is invoked right before dismissal, after the exit
     * animation ends.
     */
    private var onDone: ((Boolean) -> Unit)? = null
    private var cardRoot: View? = null
    private var tvStatus: TextView? = null
    private var progress: ProgressBar? = null
    private var imgDone: ImageView? = null

    /**
     * Uses the main looper so the posted steps touch views on the UI thread. The runnables are
     * kept in the fields below so onDestroyView can cancel them.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var step1: Runnable? = null
    private var step2: Runnable? = null
    private var step3: Runnable? = null
    private var closeRun: Runnable? = null

    // ---------- Lifecycle ----------
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment applies its own cancelable flag to the dialog, so Back needs it cleared too.
        isCancelable = false
        // If building the dialog with the custom theme throws, a plain dialog is used instead,
        // with a transparent window background and the same non-cancelable settings.
        return try {
            // Style theme riêng (nếu có)
            Dialog(requireContext(), R.style.UchihaTopDialog).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
        } catch (_: Exception) {
            Dialog(requireContext()).apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.TOP)
        }
    }
    // ---------- UI ----------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.dialog_optimizer, container, false)
        cardRoot = v.findViewById(R.id.cardRoot)
        tvStatus = v.findViewById(R.id.tvStatus)
        progress = v.findViewById(R.id.progress)
        imgDone = v.findViewById(R.id.imgDone)

        startInAnim(cardRoot)
        progress?.visibility = View.VISIBLE
        imgDone?.visibility = View.GONE
        tvStatus?.text = "Đang tối ưu bộ nhớ…"

        // Delays are measured from view creation, not chained. The text changes at 900 ms and 1800
        // ms, completion comes at 2600 ms, and the close runs at 2600 + 640 = 3240 ms.
        step1 = Runnable { tvStatus?.text = "Đang tinh chỉnh I/O & thread…" }.also {
            handler.postDelayed(it, 900)
        }
        step2 = Runnable { tvStatus?.text = "Đang cân bằng hiệu năng & mượt…" }.also {
            handler.postDelayed(it, 1800)
        }
        step3 = Runnable {
            tvStatus?.text = "Hoàn tất tối ưu!"
            progress?.visibility = View.GONE
            imgDone?.apply {
                visibility = View.VISIBLE
                scaleX = 0f; scaleY = 0f; alpha = 0f
                animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(220).start()
            }
            tryVibrate()
            // closeRun is assigned only once step3 runs. A teardown before 2600 ms finds it null
            // and has nothing extra to remove.
            closeRun = Runnable { dismissWithSlideUp(true) }.also {
                handler.postDelayed(it, 640)
            }
        }.also {
            handler.postDelayed(it, 2600)
        }

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels every step still queued so none touches the views after they are released below.
        // Removing entries that already ran does no harm.
        listOf(step1, step2, step3, closeRun).forEach { r ->
            r?.let { handler.removeCallbacks(it) }
        }
        cardRoot?.clearAnimation()
        cardRoot = null; tvStatus = null; progress = null; imgDone = null
    }

    // ---------- Animations ----------
    private fun startInAnim(target: View?) {
        target ?: return
        try {
            val anim: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.top_in)
            target.startAnimation(anim)
        } catch (_: Exception) {
            // fallback nhẹ
            target.alpha = 0f
            // Slides in from 40 dp above its place, converted to pixels; at density 2.0 that is
            // -80 px.
            target.translationY = -40f * resources.displayMetrics.density
            target.animate().alpha(1f).translationY(0f).setDuration(180).start()
        }
    }

    private fun dismissWithSlideUp(ok: Boolean) {
        val view = cardRoot
        // With no view left to animate, the callback and dismiss run at once.
        if (view == null) {
            onDone?.invoke(ok)
            dismissAllowingStateLoss()
            return
        }
        try {
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.top_out)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                // onDone fires before dismissal and only after the exit animation finishes, so the
                // caller reacts once the card is gone.
                override fun onAnimationEnd(animation: Animation) {
                    onDone?.invoke(ok)
                    dismissAllowingStateLoss()
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
            view.startAnimation(anim)
        } catch (_: Exception) {
            // If the exit animation cannot be loaded, the card fades out and moves up 40 dp over
            // 140 ms, then finishes the same way.
            view.animate().alpha(0f).translationY(-40f * resources.displayMetrics.density)
                .setDuration(140)
                .withEndAction {
                    onDone?.invoke(ok)
                    dismissAllowingStateLoss()
                }.start()
        }
    }

    // ---------- Helpers ----------
    private fun tryVibrate() {
        try {
            // Vibrates for 35 ms, using VibrationEffect on API 26 and up and the deprecated
            // duration call below that. Any exception, such as a SecurityException from a missing
            // permission, is ignored.
            val vib = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vib.vibrate(VibrationEffect.createOneShot(35, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vib.vibrate(35)
            }
        } catch (_: Exception) {}
    }
}
