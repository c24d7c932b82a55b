package com.example.uchihaapk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

class UchihaIntroDialog : DialogFragment() {

    companion object {
        private const val PREFS = "uchiha_intro_prefs"
        private const val KEY_NEVER = "never_show"
        private const val KEY_SNOOZE_UNTIL = "snooze_until"
        // "Nhắc lại sau" ẩn modal trong 24 giờ
        private const val SNOOZE_MS = 24 * 60 * 60 * 1000L

        /**
         * False once "never" was chosen, or while a snooze has not yet run out.
         */
        fun shouldShow(context: Context): Boolean {
            val p = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            return !p.getBoolean(KEY_NEVER, false) &&
                System.currentTimeMillis() >= p.getLong(KEY_SNOOZE_UNTIL, 0L)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.dialog_uchiha_intro, container, false)
        val prefs = requireContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        // Close saves nothing, so the modal comes back on the next resume.
        v.findViewById<View>(R.id.btnClose).setOnClickListener { dismiss() }
        v.findViewById<View>(R.id.btnNever).setOnClickListener {
            prefs.edit().putBoolean(KEY_NEVER, true).apply()
            dismiss()
        }
        v.findViewById<View>(R.id.btnSnooze).setOnClickListener {
            prefs.edit().putLong(KEY_SNOOZE_UNTIL, System.currentTimeMillis() + SNOOZE_MS).apply()
            dismiss()
        }
        return v
    }

    // A dialog window wraps its content, which cuts the message and buttons: give it the screen's width.
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
