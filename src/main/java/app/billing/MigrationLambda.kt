/*
 * Configures the navigation transaction passed as the argument. Both kinds first apply
 * CategoryMapper.setupTransaction with holder. Kind 0 then targets StartFragment with
 * com.bumptech.glide.c_2.p(). Any other kind targets ResultFragment with null.
 */
package app.billing

import P1.a_2
import kotlin.jvm.internal.Lambda
import result.ResultFragment
import start.StartFragment

class MigrationLambda(
    @JvmField val holder: CategoryMapper,
    @JvmField val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        // A non-a_2 argument fails with ClassCastException before any setup runs.
        val transaction = p as a_2
        when (kind) {
            0 -> {
                CategoryMapper.setupTransaction(holder, transaction)
                transaction.i(com.bumptech.glide.c_2.p(), StartFragment::class.java)
            }
            else -> {
                CategoryMapper.setupTransaction(holder, transaction)
                transaction.i(null, ResultFragment::class.java)
            }
        }
    }
}
