package com.seltafen.fitness.ui.cell

// Marker of a list item.
interface Cell
