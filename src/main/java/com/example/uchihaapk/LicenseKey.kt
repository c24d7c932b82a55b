/*
 * Holds one license key record: key, status, bound device, timestamps, owner and notes.
 */
package com.example.uchihaapk

data class LicenseKey(
    var key: String? = null,
    var status: String? = null,
    var deviceId: String? = null,
    var createdAt: Long? = null,
    var expiresAt: Long? = null,
    var lastUsedAt: Long? = null,
    var owner: String? = null,
    var notes: String? = null
)
