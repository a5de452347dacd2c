/*
 * Holds the state that the goods detail screen renders, including the recommendation and
 * browsing-history lists with their own loading states. Every value in the class body is computed
 * once, at construction, from goodsDetail, s3Url and strResMap. A change made through copy()
 * therefore builds a fresh instance and recomputes these values from the new inputs.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.CigaretteMessageInfo
import jp.co.sellalix.netcvs.customer.core.model.GoodsDetailedInfo
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.LiquorMessageInfo
import jp.co.sellalix.netcvs.customer.core.model.LiquorSalesManagerSignInfo
import jp.co.sellalix.netcvs.customer.core.model.LoadingListState
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

/**
 * Each of the three panel lists has its own LoadingListState, so one list can show loaded data
 * while another still reports Loading.
 */
data class G18GoodsDetailUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val goodsDetail: GoodsDetailedInfo? = null,
    val liquorMessage: LiquorMessageInfo? = null,
    val liquorSalesManagerSign: LiquorSalesManagerSignInfo? = null,
    val cigaretteMessage: CigaretteMessageInfo? = null,
    val recommendGoodsListDivision8: List<GoodsPanelData> = emptyList(),
    val recommendGoodsListDivision8LoadingState: LoadingListState = LoadingListState.Loading,
    val recommendGoodsListDivision9: List<GoodsPanelData> = emptyList(),
    val recommendGoodsListDivision9LoadingState: LoadingListState = LoadingListState.Loading,
    val browsedGoodsList: List<GoodsPanelData> = emptyList(),
    val browsedGoodsListLoadingState: LoadingListState = LoadingListState.Loading,
    val isFooterFavorite: Boolean = false,
    val noteOnPurchasingCigarettesTitle: String = "",
    val noteOnPurchasingCigarettesMessage: String = "",
    val s3Url: String = "",
    val maxGoodsCount: Int = 12,
) : StringResourceState {
    /**
     * Combines the detail with s3Url into a panel, so a changed s3Url only takes effect in a new
     * instance.
     */
    val goodsPanelData: GoodsPanelData? =
        if (goodsDetail != null) GoodsPanelData.of(goodsDetail, s3Url) else null

    /**
     * Without a loaded detail this is false, so the liquor confirmation area stays hidden until
     * data arrives.
     */
    val showLiquorConfirmArea: Boolean = goodsDetail?.liquorFlag ?: false

    val showCigaretteArea: Boolean = goodsDetail?.cigaretteFlag ?: false

    /**
     * Falls back to an empty string when the detail or its nutrient data is absent.
     */
    val nutrientDisplayUnit: String = goodsDetail?.nutrient?.displayUnit ?: ""

    /**
     * Is null when either the detail or its nutrient data is missing. The fourteen labels,
     * CS_G18_017 through CS_G18_030, are passed by position, so their order must match
     * convertSingleLine's parameters.
     */
    val nutrientMessage: String? = goodsDetail?.nutrient?.convertSingleLine(
        getStrRes(StringResourceG18.CS_G18_017),
        getStrRes(StringResourceG18.CS_G18_018),
        getStrRes(StringResourceG18.CS_G18_019),
        getStrRes(StringResourceG18.CS_G18_020),
        getStrRes(StringResourceG18.CS_G18_021),
        getStrRes(StringResourceG18.CS_G18_022),
        getStrRes(StringResourceG18.CS_G18_023),
        getStrRes(StringResourceG18.CS_G18_024),
        getStrRes(StringResourceG18.CS_G18_025),
        getStrRes(StringResourceG18.CS_G18_026),
        getStrRes(StringResourceG18.CS_G18_027),
        getStrRes(StringResourceG18.CS_G18_028),
        getStrRes(StringResourceG18.CS_G18_029),
        getStrRes(StringResourceG18.CS_G18_030),
    )

    /**
     * Passes ten positional labels, CS_G18_033 through CS_G18_042, and is null when the raw
     * material data is absent.
     */
    val materialMessage: String? = goodsDetail?.rawMaterial?.convertSingleLine(
        getStrRes(StringResourceG18.CS_G18_033),
        getStrRes(StringResourceG18.CS_G18_034),
        getStrRes(StringResourceG18.CS_G18_035),
        getStrRes(StringResourceG18.CS_G18_036),
        getStrRes(StringResourceG18.CS_G18_037),
        getStrRes(StringResourceG18.CS_G18_038),
        getStrRes(StringResourceG18.CS_G18_039),
        getStrRes(StringResourceG18.CS_G18_040),
        getStrRes(StringResourceG18.CS_G18_041),
        getStrRes(StringResourceG18.CS_G18_042),
    )

    val originCountry: String? = goodsDetail?.originCountry

    val showAllergenArea: Boolean = goodsDetail?.allergenDisplayFlag ?: false

    /**
     * Requires showAllergenArea and a flag other than a single space. For example, " " gives
     * false, while "1" or "" gives true.
     */
    val showAllergenArea21: Boolean = showAllergenArea && goodsDetail?.specificMaterialsEquivalentFlag != " "
}
