/*
 * Shows a top-anchored card that cannot be cancelled and runs a fixed timeline. The start text
 * appears first and switches to the apply text at 1.2 s. At 2.6 s the spinner is swapped for an
 * animated check mark with a short vibration. About 0.6 s later the card slides out and onDone is
 * called. The companion's show replaces any instance under the same tag, and subclasses change
 * only the layout and the two texts. View references and the stored runnables live from
 * onCreateView to onDestroyView.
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

open class HapticBoostDialogFragment : DialogFragment() {

    companion object {
        /**
         * Any fragment already under the tag is removed first. Both commits allow state loss, so
         * this can run after the host has saved its state.
         */
        fun show(fm: FragmentManager, onDone: (ok: Boolean) -> Unit) {
            val tag = "HapticBoostDialog"
            val host = fm.findFragmentByTag(tag)
            if (host != null) fm.beginTransaction().remove(host).commitAllowingStateLoss()
            val f = HapticBoostDialogFragment().apply { this.onDone = onDone }
            fm.beginTransaction().add(f, tag).commitAllowingStateLoss()
        }
    }

    /**
     * Set only on this instance, not in arguments, so a fragment the system recreates has it null
     * and the finish calls nothing. The shown code only ever passes true.
     */
    internal var onDone: ((ok: Boolean) -> Unit)? = null

    /** The layout and the two status texts; SensitivityBoostDialogFragment runs the same steps with its own. */
    protected open val layoutId = R.layout.dialog_haptic_boost
    protected open val startText = "Đang tối ưu rung & phản hồi..."
    protected open val applyText = "Áp dụng Haptic Boost..."

    private var cardRoot: View? = null
    private var tvStatus: TextView? = null
    private var progress: ProgressBar? = null
    private var imgDone: ImageView? = null

    private val handler = Handler(Looper.getMainLooper())
    private var step1Runnable: Runnable? = null
    private var finishRunnable: Runnable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment applies its own cancelable flag to the dialog, so Back needs it cleared too.
        isCancelable = false
        // If building with the custom style throws, a plain dialog with a transparent window
        // background is used instead.
        return try {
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
        // Sized here because the dialog window exists by onStart: full width, content height,
        // pinned to the top.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.TOP)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(layoutId, container, false)
        cardRoot = v.findViewById(R.id.cardRoot)
        tvStatus = v.findViewById(R.id.tvStatus)
        progress = v.findViewById(R.id.progress)
        imgDone  = v.findViewById(R.id.imgDone)

        startInAnim(cardRoot)

        tvStatus?.text = startText
        progress?.visibility = View.VISIBLE
        imgDone?.visibility = View.GONE

        // Kept in a field so onDestroyView can cancel it before the views are released.
        step1Runnable = Runnable {
            tvStatus?.text = applyText
        }.also { handler.postDelayed(it, 1200L) }

        finishRunnable = Runnable {
            progress?.visibility = View.GONE
            imgDone?.apply {
                visibility = View.VISIBLE
                scaleX = 0f; scaleY = 0f; alpha = 0f
                animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(220).start()
            }
            tvStatus?.text = "Hoàn tất!"
            vibrateSuccess()
            // This post is not stored, so it runs even after the view is destroyed.
            // dismissWithSlideUp then takes its no-card path.
            handler.postDelayed({ dismissWithSlideUp(true) }, 600L)
        }.also { handler.postDelayed(it, 2600L) }

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the pending steps so they cannot write to views that are about to be nulled.
        step1Runnable?.let { handler.removeCallbacks(it) }
        finishRunnable?.let { handler.removeCallbacks(it) }
        step1Runnable = null; finishRunnable = null
        cardRoot?.clearAnimation()
        cardRoot = null; tvStatus = null; progress = null; imgDone = null
    }

    /**
     * If the top_in resource fails to load, the card instead fades in from 40 dp above over 180
     * ms.
     */
    private fun startInAnim(target: View?) {
        if (target == null) return
        try {
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.top_in)
            target.startAnimation(anim)
        } catch (_: Exception) {
            val offsetPx = -40f * resources.displayMetrics.density
            target.alpha = 0f; target.translationY = offsetPx
            target.animate().alpha(1f).translationY(0f).setDuration(180).start()
        }
    }

    /**
     * In every path onDone runs first and then the dialog is dismissed. With no card this happens
     * at once; otherwise it waits for the end of the out animation.
     */
    private fun dismissWithSlideUp(ok: Boolean) {
        val card = cardRoot ?: run {
            onDone?.invoke(ok); dismissAllowingStateLoss(); return
        }
        try {
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.top_out)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    onDone?.invoke(ok); dismissAllowingStateLoss()
                }
            })
            card.startAnimation(anim)
        } catch (_: Exception) {
            val offsetPx = -40f * resources.displayMetrics.density
            card.animate().alpha(0f).translationY(offsetPx).setDuration(140L).withEndAction {
                onDone?.invoke(ok); dismissAllowingStateLoss()
            }.start()
        }
    }

    /**
     * A 40 ms one-shot pulse, using VibrationEffect on API 26 and up. Any exception, such as a
     * missing permission, is swallowed so the timeline still finishes.
     */
    private fun vibrateSuccess() {
        try {
            val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE))
            } else vibrator.vibrate(40)
        } catch (_: Exception) {}
    }
}
