/*
 * Shows the installed app's version name, version code and package name, and turns three
 * underlined links into buttons that open in-app privacy, terms and support screens with a fade
 * transition. The binding is created in onCreateView, used by onViewCreated and released in
 * onDestroyView, so every binding access must fall inside that window.
 */
package com.example.uchihaapk

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.uchihaapk.databinding.FragmentAboutBinding

class AboutFragment : Fragment() {

    private var _binding: FragmentAboutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hiển thị phiên bản & gói
        val ctx = requireContext()
        // Android 13 (TIRAMISU) added the PackageInfoFlags overload, while older releases take
        // plain int flags. Flags of 0 request only basic package info, which already holds the
        // version fields.
        val pInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.PackageInfoFlags.of(0))
        else @Suppress("DEPRECATION") ctx.packageManager.getPackageInfo(ctx.packageName, 0)

        // versionName is nullable, so a missing name is shown as 1.0.
        val name = pInfo.versionName ?: "1.0"
        // longVersionCode exists from API 28. toInt keeps its low 32 bits, which hold the classic
        // versionCode, so versionCode 12 is shown as (12).
        val code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pInfo.longVersionCode.toInt()
        else @Suppress("DEPRECATION") pInfo.versionCode

        binding.tvAppVersion.text = "Phiên bản: v$name ($code)"
        binding.tvPkg.text = "Gói: ${ctx.packageName}"

        // Gạch chân link
        binding.lnkPrivacy.paintFlags = binding.lnkPrivacy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // OR-ing adds only the underline bit and keeps each link's existing paint flags.
        binding.lnkTerms.paintFlags   = binding.lnkTerms.paintFlags   or Paint.UNDERLINE_TEXT_FLAG
        binding.lnkSupport.paintFlags = binding.lnkSupport.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Click -> Mở các Activity nội bộ (KHÔNG mở web)
        binding.lnkPrivacy.setOnClickListener {
            startActivity(Intent(requireContext(), PrivacyActivity::class.java))
            // This runs right after startActivity so the fade pair replaces the default transition
            // for this launch.
            requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
        binding.lnkTerms.setOnClickListener {
            startActivity(Intent(requireContext(), TermsActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
        binding.lnkSupport.setOnClickListener {
            startActivity(Intent(requireContext(), SupportActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

    }

    // Mở URL ngoài, bỏ qua lỗi nếu không có ứng dụng xử lý
    private fun open(url: String) {
        try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) } catch (_: Exception) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the destroyed view tree from being held while the fragment
        // lives on, for example on the back stack.
        _binding = null
    }
}
