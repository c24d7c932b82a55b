/*
 * Shows a non-cancelable dialog pinned to the top of the screen, plays a timed progress sequence
 * and applies a preferred frame rate to the host activity. show() passes the rate through
 * arguments and the callback through a field. onCreateView starts the entry animation and posts
 * runnables on a main-thread Handler: a status change, then the apply step with a done icon and
 * vibration, then a slide-up dismissal that calls onDone(true). onDestroyView cancels whatever is
 * still pending and clears the view references.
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

class AdaptiveFpsDialogFragment : DialogFragment() {

    companion object {
        private const val ARG_TARGET = "arg_target_fps"
        /**
         * The old instance is removed and executePendingTransactions flushes that removal before
         * the new dialog is added under the same tag, so only one is shown. Both commits allow
         * state loss.
         */
        fun show(fm: FragmentManager, targetFps: Float, onDone: (ok: Boolean) -> Unit) {
            val tag = "AdaptiveFpsDialog"
            fm.findFragmentByTag(tag)?.let { fm.beginTransaction().remove(it).commitAllowingStateLoss(); fm.executePendingTransactions() }
            AdaptiveFpsDialogFragment().apply {
                arguments = Bundle().apply { putFloat(ARG_TARGET, targetFps) }
                this.onDone = onDone
            }.let { fm.beginTransaction().add(it, tag).commitAllowingStateLoss() }
        }
    }

    /**
     * Only show() sets this, and it is not kept in arguments, so a fragment recreated by the
     * system has it null and the invoke calls do nothing.
     */
    private var onDone: ((Boolean) -> Unit)? = null
    private var cardRoot: View? = null
    private var tvStatus: TextView? = null
    private var progress: ProgressBar? = null
    private var imgDone: ImageView? = null

    private val handler = Handler(Looper.getMainLooper())
    private var step1: Runnable? = null
    private var step2: Runnable? = null
    private var closeRun: Runnable? = null
    private var targetFps: Float = 60f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // show() always stores the key, so this holds the caller's rate, and the 60f fallback
        // applies only when arguments is null.
        targetFps = arguments?.getFloat(ARG_TARGET) ?: 60f
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment applies its own cancelable flag to the dialog, so Back needs it cleared too.
        isCancelable = false
        // If creating the dialog with the UchihaTopDialog theme throws, a default-themed dialog
        // with a transparent window is used. Both ignore outside taps and Back.
        return try { Dialog(requireContext(), R.style.UchihaTopDialog).apply { setCanceledOnTouchOutside(false); setCancelable(false) } }
        catch (_: Exception) {
            Dialog(requireContext()).apply { window?.setBackgroundDrawableResource(android.R.color.transparent); setCanceledOnTouchOutside(false); setCancelable(false) }
        }
    }

    override fun onStart() {
        super.onStart()
        // This is set in onStart, when the dialog window exists, to give it full width and content
        // height and anchor it at the top.
        dialog?.window?.apply { setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); setGravity(Gravity.TOP) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.dialog_adaptive_fps, container, false)
        cardRoot = v.findViewById(R.id.cardRoot)
        tvStatus = v.findViewById(R.id.tvStatus)
        progress = v.findViewById(R.id.progress)
        imgDone = v.findViewById(R.id.imgDone)

        startInAnim(cardRoot)
        tvStatus?.text = "Đang phân tích khả năng hiển thị..."
        progress?.visibility = View.VISIBLE
        imgDone?.visibility = View.GONE

        // Timeline from view creation: step1 at 900 ms, step2 at 2000 ms, closeRun at 2640 ms,
        // then dismissal when the exit animation ends.
        step1 = Runnable {
            tvStatus?.text = "Áp dụng Adaptive FPS (${targetFps.toInt()}Hz)..."
        }.also { handler.postDelayed(it, 900) }

        step2 = Runnable {
            (activity as? ModUchihaVnActivity)?.applyPreferredFps(targetFps)
            tvStatus?.text = "Hoàn tất tối ưu hiển thị!"
            progress?.visibility = View.GONE
            imgDone?.apply {
                visibility = View.VISIBLE
                scaleX = 0f; scaleY = 0f; alpha = 0f
                animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(220).start()
            }
            tryVibrate()
            closeRun = Runnable { dismissWithSlideUp(true) }.also { handler.postDelayed(it, 640) }
        }.also { handler.postDelayed(it, 2000) }
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the pending runnables keeps them from touching the views nulled below or
        // dismissing after the view is gone. closeRun is still null if step2 never ran.
        listOf(step1, step2, closeRun).forEach { it?.let(handler::removeCallbacks) }
        cardRoot?.clearAnimation()
        cardRoot = null; tvStatus = null; progress = null; imgDone = null
    }

    /**
     * Gives a 35 ms one-shot buzz, and any exception, such as a failed cast when no vibrator
     * service is returned, is ignored.
     */
    private fun tryVibrate() { try { val vib = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator; if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) vib.vibrate(VibrationEffect.createOneShot(35, VibrationEffect.DEFAULT_AMPLITUDE)) else @Suppress("DEPRECATION") vib.vibrate(35) } catch (_: Exception) {} }

    private fun startInAnim(target: View?) { if (target == null) return; try { target.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.top_in)) } catch (_: Exception) { target.alpha = 0f; target.translationY = -40f * resources.displayMetrics.density; target.animate().alpha(1f).translationY(0f).setDuration(180).start() } }

    private fun dismissWithSlideUp(ok: Boolean) {
        // With no card view, the callback and dismissal happen at once. Otherwise both wait for
        // the exit animation, and onDone always runs before dismissal.
        val view = cardRoot; if (view == null) { onDone?.invoke(ok); dismissAllowingStateLoss(); return }
        // If top_out can't be loaded, a 140 ms fade with a 40 dp upward slide runs instead, with
        // the same end action.
        try { AnimationUtils.loadAnimation(requireContext(), R.anim.top_out).apply { setAnimationListener(object: Animation.AnimationListener { override fun onAnimationStart(a: Animation?) {}; override fun onAnimationEnd(a: Animation?) { onDone?.invoke(ok); dismissAllowingStateLoss() }; override fun onAnimationRepeat(a: Animation?) {} }) }.let { view.startAnimation(it) } }
        catch (_: Exception) { view.animate().alpha(0f).translationY(-40f * resources.displayMetrics.density).setDuration(140).withEndAction { onDone?.invoke(ok); dismissAllowingStateLoss() }.start() }
    }
}
