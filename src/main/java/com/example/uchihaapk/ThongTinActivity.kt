/*
 * Shows a two-tab information screen: a ViewPager filled by ThongTinTabsAdapter and linked to a
 * TabLayout, with a toolbar button that closes it with a fade.
 */
package com.example.uchihaapk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.uchihaapk.databinding.ThongtinMainBinding
import com.google.android.material.tabs.TabLayoutMediator

class ThongTinActivity : AppCompatActivity() {

    private lateinit var binding: ThongtinMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ThongtinMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarThongTin.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        // Indexed by page position, so it must have one title for each page the adapter supplies.
        val titles = arrayOf("Cập nhật dự kiến", "Thông tin app")
        binding.viewPager.adapter = ThongTinTabsAdapter(this)

        // attach() links the tabs to the pager, so swiping and tab taps stay in step.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos ->
            tab.text = titles[pos]
        }.attach()
    }
}
