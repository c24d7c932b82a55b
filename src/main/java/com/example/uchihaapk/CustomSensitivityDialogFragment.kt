/*
 * Shows a non-cancelable dialog pinned to the top of the screen that walks through a timed status
 * sequence naming a target pointer speed, then shows a done icon, vibrates and slides away. show()
 * replaces any existing instance by tag, with the speed in arguments and the completion callback
 * in a field. All steps are runnables on a main-thread Handler, kept in fields so onDestroyView
 * can cancel them before it clears the view references.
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

class CustomSensitivityDialogFragment : DialogFragment() {

    companion object {
        private const val ARG_POINTER = "arg_pointer"
        /**
         * Removing the old instance and flushing with executePendingTransactions completes the
         * removal before the new dialog is added under the same tag. Both commits are allowed
         * after the host saved its state.
         */
        fun show(fm: FragmentManager, targetPointer: Int, onDone: (ok: Boolean) -> Unit) {
            val tag = "CustomSensitivityDialog"
            fm.findFragmentByTag(tag)?.let { fm.beginTransaction().remove(it).commitAllowingStateLoss(); fm.executePendingTransactions() }
            CustomSensitivityDialogFragment().apply {
                arguments = Bundle().apply { putInt(ARG_POINTER, targetPointer) }
                this.onDone = onDone
            }.let { fm.beginTransaction().add(it, tag).commitAllowingStateLoss() }
        }
    }

    /**
     * This is held only on the instance, not in arguments, so after system recreation it is null
     * and completion calls nothing.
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
    private var targetPointer: Int = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The getInt default covers a missing key, and the Elvis covers missing arguments, so
        // either case yields 4.
        targetPointer = arguments?.getInt(ARG_POINTER, 4) ?: 4
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment applies its own cancelable flag to the dialog, so Back needs it cleared too.
        isCancelable = false
        // When the UchihaTopDialog theme can't be used, a plain dialog with a transparent window
        // background is built instead, and both ignore outside taps and Back.
        return try { Dialog(requireContext(), R.style.UchihaTopDialog).apply { setCanceledOnTouchOutside(false); setCancelable(false) } }
        catch (_: Exception) { Dialog(requireContext()).apply { window?.setBackgroundDrawableResource(android.R.color.transparent); setCanceledOnTouchOutside(false); setCancelable(false) } }
    }

    override fun onStart() {
        super.onStart()
        // Once the window exists in onStart, it is stretched to full width, sized to its content
        // and anchored at the top.
        dialog?.window?.apply { setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); setGravity(Gravity.TOP) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.dialog_custom_sensitivity, container, false)
        cardRoot = v.findViewById(R.id.cardRoot)
        tvStatus = v.findViewById(R.id.tvStatus)
        progress = v.findViewById(R.id.progress)
        imgDone = v.findViewById(R.id.imgDone)

        startInAnim(cardRoot)
        tvStatus?.text = "Đang cài đặt Custom Sensitivity..."
        progress?.visibility = View.VISIBLE
        imgDone?.visibility = View.GONE

        // For targetPointer 7, the text reads "Áp dụng pointer speed: 7" at 900 ms. step2 follows
        // at 2000 ms and posts closeRun for 2640 ms.
        step1 = Runnable { tvStatus?.text = "Áp dụng pointer speed: $targetPointer" }.also { handler.postDelayed(it, 900) }
        step2 = Runnable {
            tvStatus?.text = "Hoàn tất!"
            progress?.visibility = View.GONE
            // Starting from zero scale and alpha makes the icon pop in over 220 ms.
            imgDone?.apply { visibility = View.VISIBLE; scaleX = 0f; scaleY = 0f; alpha = 0f
                animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(220).start() }
            tryVibrate()
            closeRun = Runnable { dismissWithSlideUp(true) }.also { handler.postDelayed(it, 640) }
        }.also { handler.postDelayed(it, 2000) }
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the pending steps keeps them from using views nulled on the next line or
        // dismissing a fragment without a view. closeRun exists only once step2 has run.
        listOf(step1, step2, closeRun).forEach { it?.let(handler::removeCallbacks) }
        cardRoot?.clearAnimation(); cardRoot = null; tvStatus = null; progress = null; imgDone = null
    }

    /**
     * Gives a 35 ms one-shot vibration, using VibrationEffect from API 26 and the older call below
     * it, and any failure is ignored.
     */
    private fun tryVibrate() { try { val vib = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator; if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) vib.vibrate(VibrationEffect.createOneShot(35, VibrationEffect.DEFAULT_AMPLITUDE)) else @Suppress("DEPRECATION") vib.vibrate(35) } catch (_: Exception) {} }

    /**
     * If top_in can't be loaded, the card fades in over 180 ms while sliding down from 40 dp
     * above, scaled by screen density.
     */
    private fun startInAnim(target: View?) { if (target == null) return; try { target.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.top_in)) } catch (_: Exception) { target.alpha = 0f; target.translationY = -40f * resources.displayMetrics.density; target.animate().alpha(1f).translationY(0f).setDuration(180).start() } }

    private fun dismissWithSlideUp(ok: Boolean) {
        // With no card view, the callback and dismissal happen at once. Otherwise they wait for
        // the exit animation, and onDone runs before dismissal.
        val view = cardRoot; if (view == null) { onDone?.invoke(ok); dismissAllowingStateLoss(); return }
        // If top_out can't be loaded, a 140 ms fade and upward slide runs instead, with the same
        // end action.
        try { AnimationUtils.loadAnimation(requireContext(), R.anim.top_out).apply { setAnimationListener(object: Animation.AnimationListener { override fun onAnimationStart(a: Animation?) {}; override fun onAnimationEnd(a: Animation?) { onDone?.invoke(ok); dismissAllowingStateLoss() }; override fun onAnimationRepeat(a: Animation?) {} }) }.let { view.startAnimation(it) } }
        catch (_: Exception) { view.animate().alpha(0f).translationY(-40f * resources.displayMetrics.density).setDuration(140).withEndAction { onDone?.invoke(ok); dismissAllowingStateLoss() }.start() }
    }
}
