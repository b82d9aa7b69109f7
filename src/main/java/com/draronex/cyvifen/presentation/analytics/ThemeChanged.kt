/*
 * Analytics event whose action string marks a change of theme.
 */
package com.draronex.cyvifen.presentation.analytics

class ThemeChanged : AnalyticsEvent() {
    override val action = "theme_changed"
}
