package com.example.uchihaapk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Plain JUnit: SystemStatsProvider here is outside Robolectric's sandbox, so no other test has made its baseline. */
class SystemStatsProviderTest {
    @Test
    fun firstCpuCallIsZeroThenBusyShareSinceLastCall() {
        assertEquals(0f, SystemStatsProvider.getCpuPercent(), 0f)
        val end = System.nanoTime() + 300_000_000
        val spin = List(Runtime.getRuntime().availableProcessors()) { Thread { while (System.nanoTime() < end) Unit } }
        spin.forEach { it.start() }; spin.forEach { it.join() }
        val cpu = SystemStatsProvider.getCpuPercent()
        assertTrue("$cpu", cpu > 0f && cpu <= 100f)
    }
}
