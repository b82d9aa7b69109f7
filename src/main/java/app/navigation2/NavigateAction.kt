/*
 * Zero-argument navigation callback chosen by caseId. Case 0 opens "fakeLoading". Case 1 opens
 * "home" and pops up to and including "fakeLoading". Case 4 opens "premium?source=goal". Every
 * other case, including unknown ids, pops the back stack and discards popBackStack's Boolean
 * result.
 */
package app.navigation2

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

import kotlin.jvm.internal.Lambda

class NavigateAction(
    val navController: NavHostController,
    val caseId: Int,
) : Lambda<Unit>(0), Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (caseId) {
            0 -> navController.navigate("fakeLoading")
            1 -> navController.navigate("home", NavGraphBuilderAction.homeRouteThird as NavOptionsBuilder.() -> Unit)
            2 -> navController.popBackStack()
            3 -> navController.popBackStack()
            4 -> navController.navigate("premium?source=goal")
            5 -> navController.popBackStack()
            else -> navController.popBackStack()
        }
    }
}
