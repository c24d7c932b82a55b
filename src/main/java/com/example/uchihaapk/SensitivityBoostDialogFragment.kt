package com.example.uchihaapk

import androidx.fragment.app.FragmentManager

/**
 * The staged top dialog of HapticBoostDialogFragment (cannot be cancelled, timed status steps, then
 * reports ok) on dialog_sensitivity_boost with its own texts.
 */
class SensitivityBoostDialogFragment : HapticBoostDialogFragment() {

    companion object {
        /**
         * Any fragment under the same tag is removed first, so only one is shown.
         * commitAllowingStateLoss lets this run even after state is saved.
         */
        fun show(fm: FragmentManager, onDone: (ok: Boolean) -> Unit) {
            val tag = "SensitivityBoostDialog"
            val host = fm.findFragmentByTag(tag)
            if (host != null) fm.beginTransaction().remove(host).commitAllowingStateLoss()
            val f = SensitivityBoostDialogFragment().apply { this.onDone = onDone }
            fm.beginTransaction().add(f, tag).commitAllowingStateLoss()
        }
    }

    override val layoutId = R.layout.dialog_sensitivity_boost
    override val startText = "Đang tối ưu độ nhạy cảm ứng..."
    override val applyText = "Áp dụng Sensitivity Boost..."
}
