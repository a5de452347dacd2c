/*
 * Holds one immutable snapshot of display state: a string resource map, goods panels, a login
 * flag, an optional HTML path, and liquor and cigarette message, modal and dismissal flags. Every
 * field has a default, so G11FeatureUiState() gives an empty state.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

/**
 * As a data class, it is changed by making a copy() with new values, and strResMap fills the
 * StringResourceState property.
 */
data class G11FeatureUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val goodsList: List<GoodsPanelData> = emptyList(),
    val loginFlag: Boolean = false,
    val htmlPath: String? = null,
    val showLiquorPurchaseMessage: Boolean = false,
    val liquorModalDispFlag: Boolean = false,
    val cigaretteModalDispFlag: Boolean = false,
    val showCigaretteLink: Boolean = false,
    val isDismissedLiquorModal: Boolean = false,
    val isDismissedCigaretteModal: Boolean = false,
) : StringResourceState
