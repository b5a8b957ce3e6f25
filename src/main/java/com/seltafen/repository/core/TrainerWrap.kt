package com.seltafen.repository.core

// The trainer a cid belongs to.
data class TrainerWrap(val name: String)
