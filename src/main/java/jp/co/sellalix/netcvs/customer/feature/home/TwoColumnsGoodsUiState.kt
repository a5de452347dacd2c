/*
 * Describes the immutable state of a two-column goods list: the loaded goods panels, the offset
 * for the next page, flags for loading and load-more errors, login status, and display flags for
 * liquor and cigarette modals, links and messages, each paired with its own already-shown flag.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.NextGoodsListOffset
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

/**
 * A fresh instance has no goods, a null next offset, a display limit of zero and every flag false.
 * All properties are vals, so any change needs a new instance, such as one made with copy().
 */
data class TwoColumnsGoodsUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val isLoadMoreErrorFlag: Boolean = false,
    val goodsList: List<GoodsPanelData> = emptyList(),
    val nextGoodsListOffset: NextGoodsListOffset? = null,
    val showLoadingIndicator: Boolean = false,

    val maxNumberOfDisplay: Int = 0,

    val loginFlag: Boolean = false,

    val liquorModalDisplayFlag: Boolean = false,
    val cigaretteModalDisplayFlag: Boolean = false,

    val showCigaretteLink: Boolean = false,
    val showLiquorPurchaseMessage: Boolean = false,

    val alreadyShowCigaretteDialog: Boolean = false,
    val alreadyShowLiquorDialog: Boolean = false,
    val alreadyShowCigaretteLink: Boolean = false,
    val alreadyShowLiquorPurchaseMessage: Boolean = false
): StringResourceState
