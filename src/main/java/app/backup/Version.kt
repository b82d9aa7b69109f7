/*
 * Holds only the version field read from backup JSON.
 */
package app.backup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName("com.draronex.cyvifen.domain.backup.Version") data class Version(val version: String)
