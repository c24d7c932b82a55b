package com.example.uchihaapk

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class UpdateFragment : Fragment() {

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_update, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loading shows briefly, then the three release cards replace it.
        val loading = view.findViewById<View>(R.id.updateLoading)
        val cards = listOf(R.id.cardRelease1, R.id.cardRelease2, R.id.cardRelease3)
            .map { view.findViewById<View>(it) }
        handler.postDelayed({
            loading.visibility = View.GONE
            cards.forEach { it.visibility = View.VISIBLE }
        }, 600L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
    }
}
