/*
 * Shows the support screen. The email and link buttons hand off to other apps through intents, the
 * form sends a prefilled support email only after its fields pass checks, and two FAQ rows open
 * and close. The binding is set once in onCreate before any listener uses it. Where launching
 * another app is wrapped in try/catch, a failure shows a Snackbar on the root view.
 */
package com.example.uchihaapk

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.appcompat.app.AppCompatActivity
import com.example.uchihaapk.databinding.SupportMainBinding
import com.google.android.material.snackbar.Snackbar

class SupportActivity : AppCompatActivity() {

    private lateinit var binding: SupportMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SupportMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back arrow
        binding.toolbarSupport.setNavigationOnClickListener {
            finish()
            // Called after finish so the fade animations replace the default exit transition.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        // Quick actions
        binding.btnEmail.setOnClickListener {
            val to = "support@demo.example"
            val subject = "Hỗ trợ Demo Team"
            val body = "Xin chào Demo Team,\n\nMình cần hỗ trợ về: ..."
            // ACTION_SENDTO with a mailto URI offers only apps that handle mailto; subject and
            // body go in as extras.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$to")
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
            }
            startActivity(Intent.createChooser(intent, "Gửi email"))
        }
        binding.btnTelegram.setOnClickListener {
            // Đổi URL của bạn vào đây
            open("https://t.me/your_channel")
        }
        binding.btnDiscord.setOnClickListener {
            open("https://discord.gg/your_invite")
        }

        // Form gửi hỗ trợ
        binding.btnSend.setOnClickListener {
            // Null text becomes an empty string, so the checks below never see null.
            val name = binding.edtName.text?.toString()?.trim() ?: ""
            val email = binding.edtEmail.text?.toString()?.trim() ?: ""
            val msg = binding.edtMsg.text?.toString()?.trim() ?: ""

            // Checks run in order and stop at the first failure, and a passing field clears its
            // old error: a filled name with a bad email shows only the email error.
            if (name.isBlank()) { binding.inpName.error = "Nhập tên"; return@setOnClickListener } else binding.inpName.error = null
            if (!isValidEmail(email)) { binding.inpEmail.error = "Email không hợp lệ"; return@setOnClickListener } else binding.inpEmail.error = null
            // Length is counted after trimming, so a 9-character message, or one padded with
            // spaces, is rejected.
            if (msg.length < 10) { binding.inpMsg.error = "Nội dung quá ngắn"; return@setOnClickListener } else binding.inpMsg.error = null

            // Mở app email với nội dung đã điền sẵn
            val to = "support@demo.example"
            val subject = "Hỗ trợ từ $name"
            val body = "Tên: $name\nEmail: $email\n\nNội dung:\n$msg"
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$to")
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
            }
            // The catch keeps the activity running if no app can be launched, and tells the user
            // with a short Snackbar.
            try {
                startActivity(Intent.createChooser(intent, "Gửi hỗ trợ"))
            } catch (e: Exception) {
                Snackbar.make(binding.root, "Không tìm thấy ứng dụng email", Snackbar.LENGTH_SHORT).show()
            }
        }

        // FAQ expand/collapse
        setupFaq(binding.faq1, binding.faq1Body)
        setupFaq(binding.faq2, binding.faq2Body)
    }

    /**
     * Tapping the container toggles the body; only expanding animates, collapsing hides it at once
     * with GONE.
     */
    private fun setupFaq(container: View, body: View) {
        container.setOnClickListener {
            if (body.visibility == View.VISIBLE) {
                body.visibility = View.GONE
            } else {
                body.visibility = View.VISIBLE
                // Animate simple fade-in
                val a = AlphaAnimation(0f, 1f).apply { duration = 200; fillAfter = true }
                // fillAfter keeps the body fully opaque after the 200 ms fade-in.
                body.startAnimation(a)
            }
        }
    }

    /**
     * Empty input fails before the pattern is tried; otherwise the whole string must match
     * Android's email pattern.
     */
    private fun isValidEmail(email: CharSequence) =
        !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Any URL string is passed to ACTION_VIEW, and whichever app handles it opens it; if
     * startActivity throws, a Snackbar is shown instead.
     */
    private fun open(url: String) {
        try {
            // mở trình duyệt
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Snackbar.make(binding.root, "Không thể mở liên kết", Snackbar.LENGTH_SHORT).show()
        }
    }
}
