/*
 * Models six top app bar variants as a closed set, each carrying the navigation callbacks it
 * exposes and, for some, a selected level-1 category; being sealed, a when over it can cover every
 * variant without an else branch.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy

/**
 * トップツールバーに使用するパラメーターのdata class
 */
sealed interface TopAppBarType {

    /**
     * Has the same fields as Type3, so only the class tells them apart; as data classes, instances
     * are equal only when every lambda is the same object.
     */
    data class Type1(
        val selectedCategoryCode: CategoryHierarchy.Level1,
        val navigateToG03DeliveryAddress: (G03ScreenParam) -> Unit,
        val navigateToG08StoreSelect: () -> Unit,
        val navigateToG09CouponBox: () -> Unit,
        val navigateToG10Notification: () -> Unit,
        val navigateToKeyWordSearch: () -> Unit
    ) : TopAppBarType

    data class Type2(
        val navigateToG03DeliveryAddress: (G03ScreenParam) -> Unit,
        val navigateToG08StoreSelect: () -> Unit,
        val navigateToG09CouponBox: () -> Unit,
        val navigateToG10Notification: () -> Unit,
        val navigateToKeyWordSearch: () -> Unit
    ) : TopAppBarType

    data class Type3(
        val selectedCategoryCode: CategoryHierarchy.Level1,
        val navigateToG03DeliveryAddress: (G03ScreenParam) -> Unit,
        val navigateToG08StoreSelect: () -> Unit,
        val navigateToG09CouponBox: () -> Unit,
        val navigateToG10Notification: () -> Unit,
        val navigateToKeyWordSearch: () -> Unit
    ) : TopAppBarType

    /**
     * Has no category and no address or store callbacks.
     */
    data class Type4(
        val navigateToG09CouponBox: () -> Unit,
        val navigateToG10Notification: () -> Unit,
        val navigateToKeyWordSearch: () -> Unit
    ) : TopAppBarType

    /**
     * Shares its two callbacks with Type6.
     */
    data class Type5(
        val navigateToG09CouponBox: () -> Unit,
        val navigateToG10Notification: () -> Unit
    ) : TopAppBarType

    data class Type6(
        val navigateToG09CouponBox: () -> Unit,
        val navigateToG10Notification: () -> Unit
    ) : TopAppBarType
}
