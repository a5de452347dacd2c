/*
 * Sealed set of modal destinations, so a when over ModalDestination must cover all three cases,
 * each carrying its own data and callbacks.
 */
package jp.co.sellalix.netcvs.customer.app

import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.SortType

sealed interface ModalDestination {
    /**
     * sortType may be null, but the callback always receives a non-null SortType.
     */
    data class G17SortOrderChangeDestination(
        val sortType: SortType?,
        val onSelectedSortType: (SortType) -> Unit
    ) : ModalDestination

    data class G19CartConfirmDestination(
        val screenParam: G19ScreenParam,
        val isCartGraph:Boolean
    ) : ModalDestination

    data class G27OrderStateDestination(
        val hideOrderStatusButton: () -> Unit
    ) : ModalDestination
}
