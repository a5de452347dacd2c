/*
 * Navigation callbacks: open a cart-confirm modal with a G19ScreenParam, or navigate onward.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam

class G16FavoritesScreenNavigate(
    val showG19CartConfirmModal: (G19ScreenParam) -> Unit,
    val navigateToG33Screen: () -> Unit,
)
