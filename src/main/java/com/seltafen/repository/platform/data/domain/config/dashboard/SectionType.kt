/*
 * Maps each dashboard section kind to its string; only banners exists.
 */
package com.seltafen.repository.platform.data.domain.config.dashboard

enum class SectionType(val type: String) {
    Banners("banners")
}
