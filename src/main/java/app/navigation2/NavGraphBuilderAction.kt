/*
 * Supplies the configuration blocks handed to Compose navigation builders: a 200 ms fade in and
 * fade out, argument declarations, and popUpTo options. Arguments are declared either as Long or
 * as a nullable String that defaults to "unknown". Each shared instance in the companion object
 * holds one caseId, and invoke switches on it. invoke casts the receiver to the builder that case
 * expects, so passing an instance to the wrong builder throws ClassCastException. The
 * NavOptionsBuilder cases call popUpTo with a route name and hand it another instance, one whose
 * case sets inclusive.
 */
package app.navigation2

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

import kotlin.jvm.internal.Lambda

// Action lambdas for Compose navigation builders
@Suppress("UNCHECKED_CAST")
class NavGraphBuilderAction(arity: Int, val caseId: Int) : Lambda<Any?>(arity),
    Function1<Any?, Any?> {

    /**
     * Field names do not follow the case numbers they hold. For example, popUpToFirst is case 9
     * and premiumRoute is case 8, so check invoke before reusing one. Cross-references between
     * instances are read only when invoke runs, so the order of these fields does not affect them.
     */
    companion object {
        @JvmField val enterTransition = NavGraphBuilderAction(1, 0)
        @JvmField val exitTransition = NavGraphBuilderAction(1, 1)
        @JvmField val idArgument = NavGraphBuilderAction(1, 2)
        @JvmField val typeArgument = NavGraphBuilderAction(1, 3)
        @JvmField val lazyArgument = NavGraphBuilderAction(1, 4)
        @JvmField val sourceArgument = NavGraphBuilderAction(1, 5)
        @JvmField val goalArgument = NavGraphBuilderAction(1, 6)
        @JvmField val unknownArgument = NavGraphBuilderAction(1, 7)
        @JvmField val premiumRoute = NavGraphBuilderAction(1, 8)
        @JvmField val popUpToFirst = NavGraphBuilderAction(1, 9)
        @JvmField val homeRoute = NavGraphBuilderAction(1, 10)
        @JvmField val popUpToSecond = NavGraphBuilderAction(1, 11)
        @JvmField val homeRouteSecond = NavGraphBuilderAction(1, 12)
        @JvmField val popUpToThird = NavGraphBuilderAction(1, 13)
        @JvmField val fakeLoadingRoute = NavGraphBuilderAction(1, 14)
        @JvmField val homeRouteThird = NavGraphBuilderAction(1, 15)
        @JvmField val popUpToFourth = NavGraphBuilderAction(1, 16)
        @JvmField val homeRouteFourth = NavGraphBuilderAction(1, 17)
        @JvmField val popUpToFifth = NavGraphBuilderAction(1, 18)
        @JvmField val defaultArgument = NavGraphBuilderAction(1, 19)
        @JvmField val defaultPopUp = NavGraphBuilderAction(1, 20)
    }

    /**
     * Cases 0 and 1 ignore the receiver and return a new transition. Every other case mutates its
     * builder and returns Unit, which is what the builder blocks expect.
     */
    override fun invoke(receiver: Any?): Any {
        return when (caseId) {
            0 -> fadeIn(tween(200))
            1 -> fadeOut(tween(200))
            2 -> {
                val builder = receiver as NavArgumentBuilder
                builder.type = NavType.LongType
                Unit
            }
            3 -> {
                val builder = receiver as NavArgumentBuilder
                builder.type = NavType.LongType
                Unit
            }
            4 -> {
                val builder = receiver as NavArgumentBuilder
                builder.type = NavType.LongType
                Unit
            }
            5 -> {
                val builder = receiver as NavArgumentBuilder
                builder.type = NavType.LongType
                Unit
            }
            6 -> {
                val builder = receiver as NavArgumentBuilder
                builder.type = NavType.LongType
                Unit
            }
            // This is the only String argument. An absent value falls back to "unknown", and null
            // is accepted. ScreenRouteContent case 1 reads "source" with the same "unknown"
            // fallback.
            7 -> {
                val builder = receiver as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = "unknown"
                builder.nullable = true
                Unit
            }
            // Cases 8, 10, 12, 14 and 17 are identical. Each makes the pop inclusive, so the named
            // route itself is removed along with every entry above it.
            8 -> {
                val builder = receiver as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            9 -> {
                val builder = receiver as NavOptionsBuilder
                // The cast to a receiver lambda type works because, at runtime, a
                // PopUpToBuilder.() -> Unit is a Function1, which this class implements.
                builder.popUpTo("premium", premiumRoute as PopUpToBuilder.() -> Unit)
                Unit
            }
            10 -> {
                val builder = receiver as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            11 -> {
                val builder = receiver as NavOptionsBuilder
                builder.popUpTo("home", homeRoute as PopUpToBuilder.() -> Unit)
                Unit
            }
            12 -> {
                val builder = receiver as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            13 -> {
                val builder = receiver as NavOptionsBuilder
                builder.popUpTo("home", homeRouteSecond as PopUpToBuilder.() -> Unit)
                Unit
            }
            14 -> {
                val builder = receiver as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            15 -> {
                val builder = receiver as NavOptionsBuilder
                // NavigateAction case 1 uses this case. Navigating home pops up to and including
                // "fakeLoading", so the loading screen does not stay on the back stack.
                builder.popUpTo("fakeLoading", fakeLoadingRoute as PopUpToBuilder.() -> Unit)
                Unit
            }
            16 -> {
                val builder = receiver as NavArgumentBuilder
                builder.type = NavType.LongType
                Unit
            }
            17 -> {
                val builder = receiver as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            18 -> {
                val builder = receiver as NavOptionsBuilder
                builder.popUpTo("home", homeRouteFourth as PopUpToBuilder.() -> Unit)
                Unit
            }
            19 -> {
                val builder = receiver as NavArgumentBuilder
                builder.type = NavType.LongType
                Unit
            }
            else -> {
                // caseId 20 (defaultPopUp) lands here, as does any other unlisted id, and declares
                // a Long argument despite the field's name.
                val builder = receiver as NavArgumentBuilder
                builder.type = NavType.LongType
                Unit
            }
        }
    }
}
