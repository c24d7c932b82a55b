/*
 * Runs a license-key login screen backed by Firebase Realtime Database. The trimmed key is checked
 * for format, made safe as a path segment and read once from keys/<id>. The result leads to one of
 * these: expired, locked, first-time binding to this device's Android ID, a device mismatch that
 * locks the key, or a normal login that records lastUsedAt and opens ModUchihaVnActivity with the
 * key. A 6-second timeout on uiHandler runs alongside the read, and both read callbacks cancel it.
 * While the screen is started, a live listener on maintenance shows or hides a blocking overlay,
 * and the header title plays a scramble-to-text animation.
 */
package com.example.uchihaapk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

import kotlinx.coroutines.launch

import java.util.Random

class LoginActivity : AppCompatActivity() {

    /**
     * Flipped by btnToggle before the input type is chosen, so while this is false the next tap
     * shows the key in plain text.
     */
    private var isPasswordVisible = false
    private lateinit var db: DatabaseReference
    private lateinit var edtKey: EditText
    private lateinit var btnToggle: ImageButton
    private lateinit var btnLogin: TextView
    private lateinit var progress: ProgressBar
    private lateinit var maintenanceOverlay: View
    private lateinit var tvMtMessage: TextView

    /**
     * Main-thread handler used only for the login timeout; onDestroy clears all of its pending
     * callbacks so a late timeout cannot run against a destroyed activity.
     */
    private val uiHandler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val tvTitle = findViewById<TextView>(R.id.txtHeaderTitle)
        val anim = AnimationUtils.loadAnimation(this, R.anim.bounce_header)
        tvTitle.startAnimation(anim)
        
        setupHeaderTitleAnimation(this)

        // Hiển thị modal intro mỗi khi màn hình ở trạng thái RESUMED (nếu cần)
        lifecycleScope.launch {
            // The block runs again each time the screen reaches RESUMED. The tag lookup stops a
            // second dialog from stacking, and the isStateSaved check avoids showing a fragment
            // after state has been saved, which would throw.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (UchihaIntroDialog.shouldShow(this@LoginActivity) &&
                    supportFragmentManager.findFragmentByTag(modalTag) == null &&
                    !supportFragmentManager.isStateSaved
                ) {
                    UchihaIntroDialog().show(supportFragmentManager, modalTag)
                }
            }
        }


        // --- Views ---
        maintenanceOverlay = findViewById(R.id.maintenanceOverlay)
        tvMtMessage = findViewById(R.id.tvMtMessage)
        db = Firebase.database.reference

        edtKey = findViewById(R.id.edtKey)
        btnToggle = findViewById(R.id.btnToggle)
        btnLogin = findViewById(R.id.btnLogin)
        progress = findViewById(R.id.progress)

        // Keeps the login button disabled and dimmed to 0.6 alpha while the field is empty or
        // whitespace only; setLoading applies the same rule, so both paths agree.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val hasText = !s.isNullOrBlank()
                btnLogin.isEnabled = hasText
                btnLogin.alpha = if (hasText) 1f else 0.6f
            }
        }

        edtKey.addTextChangedListener(textWatcher)

        btnToggle.setOnClickListener {
            isPasswordVisible = !isPasswordVisible
            // Changing inputType moves the cursor, so the old position is saved and put back; with
            // no selection (-1) the cursor goes to the end of the text.
            val sel = edtKey.selectionStart
            edtKey.inputType = if (isPasswordVisible)
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            else
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            edtKey.setSelection(if (sel >= 0) sel else edtKey.text?.length ?: 0)
        }
        btnLogin.setOnClickListener { loginWithRealtime() }
    }

    override fun onDestroy() {
        super.onDestroy()
        uiHandler.removeCallbacksAndMessages(null)
    }

    private fun loginWithRealtime() {
        // The key is trimmed before validation, so "  abc123  " passes as "abc123", and this
        // trimmed value is the one stored as key and passed to the next screen.
        val rawKey = edtKey.text?.toString()?.trim().orEmpty()
        if (!validateKeyFormat(rawKey)) {
            toast("Key không hợp lệ. Vui lòng kiểm tra lại.")
            return
        }
        hideKeyboard()
        setLoading(true)

        // Realtime Database keys cannot contain . # $ [ ] or /, so each of them becomes an
        // underscore; for example "AB.12/x" is read from keys/AB_12_x.
        val keyId = sanitizeKeyId(rawKey)
        val keyRef = db.child("keys").child(keyId)

        val timeoutRunnable = Runnable {
            if (!isFinishing && !isDestroyed) {
                setLoading(false)
                toast("Không thể kết nối máy chủ. Vui lòng thử lại.")
            }
        }
        // If neither callback arrives within 6000 ms, this ends loading and reports a connection
        // failure; both onDataChange and onCancelled remove it first.
        uiHandler.postDelayed(timeoutRunnable, 6000)

        keyRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                uiHandler.removeCallbacks(timeoutRunnable)
                if (!snapshot.exists()) {
                    setLoading(false)
                    toast("Key không tồn tại.")
                    return
                }

                val raw = snapshot.getValue(LicenseKey::class.java) ?: LicenseKey()
                val nowTs = System.currentTimeMillis()
                val deviceId = getAndroidId()

                // A missing or zero expiresAt means no expiry; only a positive timestamp already
                // in the past counts, e.g. expiresAt=1000 with now=2000 is expired. The status
                // write is not awaited.
                val expired = (raw.expiresAt ?: 0L) > 0L && (raw.expiresAt ?: 0L) < nowTs
                if (expired) {
                    snapshot.ref.child("status").setValue("expired")
                    setLoading(false)
                    toast("Key đã hết hạn.")
                    return
                }

                // Checked after expiry, so a key that is both expired and locked is reported as
                // expired.
                if (raw.status == "locked") {
                    setLoading(false)
                    toast("Key đã bị khóa.")
                    return
                }

                // First use binds the key: the stored key (or the typed one), this device's ID,
                // active status and timestamp go out in one updateChildren, and navigation waits
                // for that write to complete.
                if (raw.deviceId.isNullOrBlank()) {
                    val newFields = mapOf(
                        "key" to (raw.key ?: rawKey),
                        "deviceId" to deviceId,
                        "status" to "active",
                        "lastUsedAt" to nowTs
                    )
                    snapshot.ref.updateChildren(newFields) { error, _ ->
                        setLoading(false)
                        if (error != null) {
                            toast("Lỗi mạng. Thử lại sau.")
                        } else {
                            toast("Đăng nhập thành công! (đã gắn key vào thiết bị)")
                            goToModUchihaVn(rawKey)
                        }
                    }
                    return
                }

                // A key bound to a different device is locked on the server without waiting for
                // the write, and this device is refused.
                if (raw.deviceId != deviceId) {
                    val lockUpdates = mapOf("status" to "locked", "lastUsedAt" to nowTs)
                    snapshot.ref.updateChildren(lockUpdates) { _, _ -> }
                    setLoading(false)
                    toast("Key đã bị khóa do đăng nhập trên thiết bị khác.")
                    return
                }

                // On the bound device only lastUsedAt is written, not awaited, before moving on.
                snapshot.ref.child("lastUsedAt").setValue(nowTs)
                setLoading(false)
                toast("Đăng nhập thành công!")
                goToModUchihaVn(rawKey)
            }

            override fun onCancelled(error: DatabaseError) {
                uiHandler.removeCallbacks(timeoutRunnable)
                setLoading(false)
                toast("Lỗi: ${error.message}")
                Log.e("LoginActivity", "DB cancelled", error.toException())
            }
        })
    }
    private fun goToModUchihaVn(key: String){
        val i = Intent(this, ModUchihaVnActivity::class.java)
        i.putExtra("EXTRA_KEY", key) // truyền key sang màn mới
        startActivity(i)
        finish() // đóng login để không quay lại bằng back
    }

    /**
     * The only rules are at least 6 characters and no space character, so "abc12" fails and
     * "abc123" passes; tabs are not checked.
     */
    private fun validateKeyFormat(key: String): Boolean {
        if (key.length < 6) return false
        if (key.contains(" ")) return false
        return true
    }

    private fun sanitizeKeyId(key: String): String {
        return key.replace(".", "_")
            .replace("#", "_")
            .replace("$", "_")
            .replace("[", "_")
            .replace("]", "_")
            .replace("/", "_")
    }

    /**
     * Returns "unknown" when the system gives no ID, so any device without an ID would match
     * another bound as "unknown".
     */
    private fun getAndroidId(): String {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"
    }

    private fun setLoading(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        edtKey.isEnabled = !loading
        btnToggle.isEnabled = !loading
        // Ending the load with an empty field leaves the button disabled, matching the text
        // watcher.
        btnLogin.isEnabled = !loading && !edtKey.text.isNullOrBlank()
        btnLogin.alpha = if (btnLogin.isEnabled) 1f else 0.6f
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new view that is not attached to any window stands in.
        val view: View = currentFocus ?: View(this)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun toast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    private var maintenanceListener: ValueEventListener? = null

    override fun onStart() {
        super.onStart()
        // Lắng nghe có thời gian thực
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A missing enabled flag counts as false, so the overlay stays hidden; a missing
                // message falls back to the default text.
                val enabled = snapshot.child("enabled").getValue(Boolean::class.java) ?: false
                val message = snapshot.child("message").getValue(String::class.java)
                    ?: "Hệ thống đang bảo trì, vui lòng quay lại sau."

                if (enabled) {
                    // Hiện overlay + message
                    maintenanceOverlay.visibility = View.VISIBLE
                    tvMtMessage.text = message
                } else {
                    // Tắt overlay
                    maintenanceOverlay.visibility = View.GONE
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // Có lỗi permission, mạng... -> không chặn người dùng
                maintenanceOverlay.visibility = View.GONE
            }
        }
        // Attached in onStart and removed in onStop; the field holds this exact instance because
        // removeEventListener needs the same object.
        db.child("maintenance").addValueEventListener(listener)
        maintenanceListener = listener
    }

    override fun onStop() {
        super.onStop()
        maintenanceListener?.let {
            db.child("maintenance").removeEventListener(it)
        }
        maintenanceListener = null
    }
    /**
     * Fragment tag that onCreate uses to find an intro dialog already showing.
     */
    val modalTag = "uchiha_intro"


    fun setupHeaderTitleAnimation(activity: Activity) {
        val tv = activity.findViewById<TextView>(R.id.txtHeaderTitle).apply { isSelected = true }
        val target = "Nova Studio Crew"
        // Runs for 1600 ms with 16 ms frames and a 45 ms stagger per character, on the same title
        // that onCreate also starts bouncing.
        ScrambleTextAnimator(tv).start(target, 1600L, 16L, 45L)
    }

    class ScrambleTextAnimator(
        private val textView: TextView
    ) {
        private val random = Random()
        private val charset =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#\$%^&*()_+-=<>/?"
                .toCharArray()

        /**
         * @param targetText chuỗi đích
         * @param totalDurationMs tổng thời gian animate
         * @param frameMs chu kỳ cập nhật khung hình (ms)
         * @param perCharLockStaggerMs khoảng gap “khóa ký tự”; tăng dần theo index
         */
        fun start(
            targetText: String,
            totalDurationMs: Long = 1500L,
            frameMs: Long = 16L,
            perCharLockStaggerMs: Long = 40L
        ) {
            val len = targetText.length
            // Mỗi ký tự có “thời điểm khóa” riêng (để nhìn chữ xuất hiện dần)
            val lockTimes = LongArray(len) { i ->
                // jitter để không cứng nhắc, nhưng vẫn tăng dần theo index
                (i * perCharLockStaggerMs + (perCharLockStaggerMs / 2 * random.nextFloat()))
                    .toLong()
                    .coerceAtMost(totalDurationMs - 120) // đảm bảo kịp khóa trước khi kết thúc
            }
            val startTime = System.currentTimeMillis()
            // A separate handler from uiHandler, so onDestroy does not remove these frames.
            val handler = Handler(Looper.getMainLooper())

            val animationTask = object : Runnable {
                override fun run() {
                    val now = System.currentTimeMillis()
                    // Clamping makes the last frame see exactly totalDurationMs, so every
                    // character is locked and the loop stops on that frame.
                    val elapsed = (now - startTime).coerceAtMost(totalDurationMs)

                    val out = StringBuilder(len)
                    for (i in 0 until len) {
                        val targetChar = targetText[i]
                        // Spaces are never scrambled, so the word shapes stay visible from the
                        // first frame.
                        if (targetChar == ' ') {
                            out.append(' ')
                        } else if (elapsed >= lockTimes[i]) {
                            // đã khóa -> hiện đúng ký tự đích
                            out.append(targetChar)
                        } else {
                            // chưa khóa -> random bất kỳ charset
                            val rand = charset[random.nextInt(charset.size)]
                            out.append(rand)
                        }
                    }
                    textView.text = out.toString()

                    if (elapsed < totalDurationMs) {
                        // Re-posts itself every frameMs until the duration is reached; the final
                        // branch writes targetText directly.
                        handler.postDelayed(this, frameMs)
                    } else {
                        // Kết thúc: đảm bảo hiện đúng 100%
                        textView.text = targetText
                    }
                }
            }
            handler.post(animationTask)
        }
    }
}
