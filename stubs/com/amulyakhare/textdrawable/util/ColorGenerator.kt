// Replacement for the TextDrawable library's ColorGenerator, which no registry here serves: a
// palette in which the same key always gives the same colour.
package com.amulyakhare.textdrawable.util

class ColorGenerator private constructor(private val colors: List<Int>) {

    /**
     * A null key gives hash 0 here; the library throws.
     */
    fun getColor(key: Any?): Int = colors[Math.floorMod(key.hashCode(), colors.size)]

    companion object {
        val MATERIAL = ColorGenerator(
            listOf(0xFFD32F2F, 0xFF7B1FA2, 0xFF303F9F, 0xFF0288D1, 0xFF00796B, 0xFF388E3C, 0xFFE64A19, 0xFF5D4037)
                .map { it.toInt() }
        )
    }
}
