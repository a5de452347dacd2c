/*
 * Holds the bottom app bar's Compose state in one object whose every field is a MutableState, so
 * composables that read a field recompose when it changes. Instances are built only by the
 * composable init, which remembers each holder at its call site. The values therefore survive
 * recomposition but start again from their defaults when that call site leaves the composition.
 * Callers read and write the fields directly, and nothing here links one field to another.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import androidx.compose.ui.graphics.Color

import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.TopLevelDestination

import androidx.compose.ui.unit.Dp

/**
 * The private constructor makes init the only way to create an instance, so every holder is a
 * remembered state rather than a new one on each recomposition.
 */
class BottomAppBarComposeState private constructor(
    val showLoginGuideDialog: MutableState<Boolean>,
    val currentTopLevelDestination: MutableState<TopLevelDestination?>,
    val previousTopLevelDestination: MutableState<TopLevelDestination?>,
    val currentRoute: MutableState<String>,
    val prevRoute: MutableState<String>,
    val navigating: MutableState<Boolean>,
    val needScrollToScreenTop: MutableState<Boolean>,
    val shouldDisplayBottomAppBar: MutableState<Boolean>,
    val showCouponArea: MutableState<Boolean>,
    val animationCouponArea: MutableState<Boolean>,
    val appUseStarted: MutableState<Boolean>,
    val backgroundColor: MutableState<Color>,
    val navigateToBack: MutableState<(() -> Unit)?>,
    val navigateToTop: MutableState<(() -> Unit)?>,
    val backButtonBottomPadding: MutableState<Dp?>,
    val closeButtonBottomPadding: MutableState<Dp?>,
    val shouldShowCloseButtonG13Flag: MutableState<Boolean>,
    val withBackButtonImePadding: MutableState<Boolean>,
) {
    companion object {
        /**
         * Must be called from composition. The remember calls below are matched by call order, so
         * they must run unconditionally and in the same order on every composition.
         */
        @Composable
        fun init(): BottomAppBarComposeState {
            // Both destinations start as null until other code stores one, and the two routes
            // likewise start as empty strings.
            val currentTopLevelDestination = remember {
                mutableStateOf<TopLevelDestination?>(null)
            }
            val previousTopLevelDestination = remember {
                mutableStateOf<TopLevelDestination?>(null)
            }
            val currentRoute = remember {
                mutableStateOf("")
            }
            val prevRoute = remember {
                mutableStateOf("")
            }
            // Every Boolean flag starts false, so the bar, the coupon area, the dialog and the
            // scroll request are all off until something sets them.
            val navigating = remember {
                mutableStateOf(false)
            }
            val showLoginGuideDialog = remember {
                mutableStateOf(false)
            }
            val needScrollToScreenTop = remember {
                mutableStateOf(false)
            }
            val shouldDisplayBottomAppBar = remember {
                mutableStateOf(false)
            }
            val showCouponArea = remember {
                mutableStateOf(false)
            }
            val animationCouponArea = remember {
                mutableStateOf(false)
            }
            val appUseStarted = remember {
                mutableStateOf(false)
            }
            // The background starts as white until another colour is written.
            val backgroundColor = remember {
                mutableStateOf(Color.White)
            }

            // Navigation callbacks are kept as state so another screen can swap them in. Null
            // means no callback has been supplied.
            val navigateToBack = remember {
                mutableStateOf<(() -> Unit)?>(null)
            }

            val navigateToTop = remember {
                mutableStateOf<(() -> Unit)?>(null)
            }

            // Padding stays null until a Dp is supplied.
            val backButtonBottomPadding = remember {
                mutableStateOf<Dp?>(null)
            }

            val closeButtonBottomPadding = remember {
                mutableStateOf<Dp?>(null)
            }

            val shouldShowCloseButtonG13Flag = remember {
                mutableStateOf(false)
            }

            val withBackButtonImePadding = remember {
                mutableStateOf(false)
            }

            // Named arguments pair each remembered holder with its field, so the two lists can be
            // reordered safely.
            return BottomAppBarComposeState(
                showLoginGuideDialog = showLoginGuideDialog,
                currentTopLevelDestination = currentTopLevelDestination,
                previousTopLevelDestination = previousTopLevelDestination,
                currentRoute = currentRoute,
                prevRoute = prevRoute,
                navigating = navigating,
                needScrollToScreenTop = needScrollToScreenTop,
                shouldDisplayBottomAppBar = shouldDisplayBottomAppBar,
                showCouponArea = showCouponArea,
                animationCouponArea = animationCouponArea,
                appUseStarted = appUseStarted,
                backgroundColor = backgroundColor,
                navigateToBack = navigateToBack,
                navigateToTop = navigateToTop,
                backButtonBottomPadding = backButtonBottomPadding,
                closeButtonBottomPadding = closeButtonBottomPadding,
                shouldShowCloseButtonG13Flag = shouldShowCloseButtonG13Flag,
                withBackButtonImePadding = withBackButtonImePadding,
            )
        }
    }
}
