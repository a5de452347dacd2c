/*
 * Navigates to the tutorial route and pops the back stack up to and including the launcher route,
 * so Back cannot return to the launcher.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavHostController
import jp.co.sellalix.netcvs.customer.feature.init.navigation.G02TutorialNavigation

class NavigateToG02Tutorial(
    private val navHostController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navHostController.navigate(G02TutorialNavigation.value) {
            popUpTo(G01LauncherNavigation.value) {
                inclusive = true
            }
        }
    }
}
