package com.seltafen.repository.core

// Keeps the trainer of the app the user picked.
object TrainerRepository {
    var current: TrainerWrap? = null
        private set

    fun setTrainer(trainer: TrainerWrap) {
        current = trainer
    }
}
