/*
 * Lists the design variants; only Default exists.
 */
package com.seltafen.fitness.modules.home.dashboard

enum class DesignType {
    Default
}
