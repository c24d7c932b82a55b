/*
 * Shows the terms screen from its inflated layout; the toolbar's navigation button closes it with
 * a fade transition and it has no other behaviour.
 */
package com.example.uchihaapk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.uchihaapk.databinding.TermsMainBinding

class TermsActivity : AppCompatActivity() {

    private lateinit var binding: TermsMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TermsMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarTerms.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }
}
