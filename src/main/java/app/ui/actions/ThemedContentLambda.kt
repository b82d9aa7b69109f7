/*
 * A two-argument content function with two shared instances in the companion: variant 0 calls
 * d_2.a, and variant 1 calls MainContent.render. Both variants skip the work when the flags allow
 * it.
 */
package app.ui.actions

import kotlin.jvm.internal.Lambda
import runtime.BankInfoSerializer
import screens.MainContent

class ThemedContentLambda(arity: Int, @JvmField val variant: Int) : Lambda<Unit>(arity), Function2<BankInfoSerializer, Int, Unit> {

    override fun invoke(p1: BankInfoSerializer, p2: Int) {
        if (variant == 0) {
            // Skipping happens only when the flag bits masked by 11 equal 2 and p1 reports
            // skipping. For example, p2 = 6 gives 6 and 11 = 2, so it skips, while p2 = 3 gives 3,
            // so the content runs.
            if ((p2 and 0x0000000b) == 2 && p1.getSkipping()) {
                p1.skipToGroupEnd()
            } else {
                com.bumptech.glide.d_2.a(0, p1)
            }
        } else {
            if ((p2 and 0x0000000b) == 2 && p1.getSkipping()) {
                p1.skipToGroupEnd()
            } else {
                val content = ThemedContentSingletons.content
                MainContent.render(false, p1, 48)
            }
        }
    }

    companion object {
        @JvmField
        val plainInstance = ThemedContentLambda(2, 0)

        @JvmField
        val wrappedInstance = ThemedContentLambda(2, 1)
    }
}
