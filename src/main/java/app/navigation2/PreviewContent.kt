/*
 * Composable lambda that ignores its changed flag and calls d_2.a with T.d_2.U(1) and the given
 * Composer.
 */
package app.navigation2

import androidx.compose.runtime.Composer

import kotlin.jvm.internal.Lambda

class PreviewContent(
    arity: Int,
) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        com.bumptech.glide.d_2.a(T.d_2.U(1), composer)
    }
}
