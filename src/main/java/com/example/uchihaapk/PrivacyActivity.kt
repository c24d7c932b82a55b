package com.example.uchihaapk

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.uchihaapk.databinding.PrivacyMainBinding

class PrivacyActivity : AppCompatActivity() {

    private lateinit var binding: PrivacyMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PrivacyMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarPrivacy.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        binding.btnMail.setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:support@demo.example")
                putExtra(Intent.EXTRA_SUBJECT, "Quyền riêng tư")
            }
            startActivity(Intent.createChooser(intent, "Gửi email"))
        }

        binding.btnSupport.setOnClickListener {
            startActivity(Intent(this, SupportActivity::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }
}
