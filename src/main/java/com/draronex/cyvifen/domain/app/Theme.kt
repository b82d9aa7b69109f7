/*
 * Maps stored integer codes to themes; parse falls back to DEFAULT for any unknown code, such as
 * 5.
 */
package com.draronex.cyvifen.domain.app

enum class Theme(val type: Int) {
    LIGHT(0), DARK(1), DEFAULT(2);

    companion object {
        fun parse(type: Int): Theme {
            Theme.values().forEach { theme ->
                if (theme.type == type) return theme
            }
            return DEFAULT
        }
    }
}
