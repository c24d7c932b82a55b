package com.example.uchihaapk

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun <T : Activity> open(cls: Class<T>) = Robolectric.buildActivity(cls).setup().get()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.next() = shadowOf(this).nextStartedActivity
    private fun Activity.type(id: Int, s: String) = findViewById<TextView>(id).setText(s)

    private fun Activity.mailTo(subject: String) {
        val chooser = next()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@demo.example", mail.dataString)
        assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    private fun Activity.back(toolbar: Int) {
        val tb = findViewById<Toolbar>(toolbar)
        (0 until tb.childCount).map { tb.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(isFinishing)
    }

    @Test
    fun thongTinTabsAndAboutLinks() {
        val a = open(ThongTinActivity::class.java)
        val tabs = a.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Cập nhật dự kiến", "Thông tin app"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        idle(700)
        assertTrue(texts(a.window.decorView).contains("Bản 1.1: tối ưu độ nhạy và giảm độ trễ cảm ứng."))

        tabs.getTabAt(1)!!.select()
        idle(1000)
        assertEquals("Phiên bản: v1.0 (1)", a.findViewById<TextView>(R.id.tvAppVersion).text)
        assertEquals("Gói: com.example.uchihaapk", a.findViewById<TextView>(R.id.tvPkg).text)
        for ((id, cls) in listOf(R.id.lnkPrivacy to PrivacyActivity::class, R.id.lnkTerms to TermsActivity::class, R.id.lnkSupport to SupportActivity::class)) {
            a.click(id)
            assertEquals(cls.java.name, a.next().component!!.className)
        }
        a.back(R.id.toolbarThongTin)
    }

    @Test
    fun supportMailFormFaqAndLinks() {
        val a = open(SupportActivity::class.java)
        a.click(R.id.btnEmail)
        a.mailTo("Hỗ trợ Demo Team")

        a.type(R.id.edtName, "An")
        a.type(R.id.edtEmail, "an@mail.vn")
        a.type(R.id.edtMsg, "Không bật được FPS")
        a.click(R.id.btnSend)
        a.mailTo("Hỗ trợ từ An")

        val body = a.findViewById<View>(R.id.faq1Body)
        a.click(R.id.faq1)
        assertEquals(View.VISIBLE, body.visibility)
        a.click(R.id.faq1)
        assertEquals(View.GONE, body.visibility)

        a.click(R.id.btnTelegram)
        assertEquals("https://t.me/your_channel", a.next().dataString)
        a.click(R.id.btnDiscord)
        assertEquals("https://discord.gg/your_invite", a.next().dataString)
    }

    @Test
    fun supportFormChecksEachFieldInTurn() {
        val a = open(SupportActivity::class.java)
        val layouts = listOf(R.id.inpName, R.id.inpEmail, R.id.inpMsg).map { a.findViewById<TextInputLayout>(it) }
        val cases = listOf(
            listOf("  ", "an@mail.vn", "Không bật được FPS") to listOf("Nhập tên", null, null),
            listOf("An", "an@mail", "Không bật được FPS") to listOf(null, "Email không hợp lệ", null),
            listOf("An", "an@mail.vn", "  123456789  ") to listOf(null, null, "Nội dung quá ngắn"))
        for ((input, errors) in cases) {
            listOf(R.id.edtName, R.id.edtEmail, R.id.edtMsg).zip(input).forEach { (id, s) -> a.type(id, s) }
            a.click(R.id.btnSend)
            assertEquals(errors, layouts.map { it.error?.toString() })
            assertNull(a.next())
        }
    }

    @Test
    fun termsAndPrivacyShowTextCloseAndLink() {
        val terms = open(TermsActivity::class.java)
        assertTrue(texts(terms.window.decorView).any { it.startsWith("Khi dùng ứng dụng này") })
        terms.back(R.id.toolbarTerms)

        val privacy = open(PrivacyActivity::class.java)
        assertTrue(texts(privacy.window.decorView).any { it.startsWith("Ứng dụng đọc thông tin thiết bị") })
        privacy.click(R.id.btnMail)
        privacy.mailTo("Quyền riêng tư")
        privacy.click(R.id.btnSupport)
        assertEquals(SupportActivity::class.java.name, privacy.next().component!!.className)
        privacy.back(R.id.toolbarPrivacy)
    }
}
