/*
 * Throwable holding a code, optional meta and messages; Throwable.message itself stays null.
 */
package app.welritec.error

import app.welritec.meta.ResponseMeta

data class WelritecDomainException(
    val meta: ResponseMeta?,
    val code: Int,
    val errorMessage: String?,
    val errorDescription: String?,
) : Throwable()
