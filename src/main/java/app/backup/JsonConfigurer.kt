/*
 * Applies one fixed setting to a kotlinx.serialization Json builder.
 */
package app.backup

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        with(builder) { c = true }
    }
}
