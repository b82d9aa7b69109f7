/*
 * Builds an error message string only when invoked, picking one of three templates by kind and
 * rendering the given throwable into it.
 */
package welritec.flow

import functions.LazyProvider
import kotlin.jvm.internal.Lambda
import text.LayoutUtils

class ErrorMessageSupplier(private val kind: Int, private val error: Throwable?) : Lambda<String>(0),
    LazyProvider {
    override fun invoke(): String {
        return when (kind) {
            0 -> "loadInvoiceDetails onFailure error = $error"
            1 -> "showError error(${error?.let(LayoutUtils::describe)})"
            else -> "Throwable: ${LayoutUtils.describe(error)}"
        }
    }
}
