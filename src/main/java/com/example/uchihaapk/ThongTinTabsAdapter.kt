package com.example.uchihaapk

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Page order matches ThongTinActivity's titles: 0 is the planned updates, 1 is the about page.
 */
class ThongTinTabsAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) UpdateFragment() else AboutFragment()
}
