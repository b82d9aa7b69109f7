/*
 * Event with the fixed action params_on_launch whose params are exactly the map given at
 * construction.
 */
package com.draronex.cyvifen.presentation.analytics

class ParamsOnLaunch(data: Map<String, Any>) : AnalyticsEvent() {
    override val action: String
        get() = "params_on_launch"

    override val params: Map<String, Any> = data
}
