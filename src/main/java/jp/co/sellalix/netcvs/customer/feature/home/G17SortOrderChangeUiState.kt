/*
 * Holds the sort-order screen state: the string resources and the selected sort type. The five
 * SortTypeItem values are built once per instance from those two fields, so changing the selection
 * means copying the state. isChecked is true only on the item whose type equals selectedType; with
 * the default New, only new is checked. A selectedType outside these five checks none of them.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

/**
 * G17 並び順変更画面のUi状態
 * @param strResMap 文字列リソース
 * @param selectedType 選択中のソートタイプ
 */
data class G17SortOrderChangeUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val selectedType: SortType = SortType.New,
) : StringResourceState {

    /**
     * Like the four items below, this one is computed when the instance is built. A copy with new
     * strResMap or selectedType rebuilds its title and isChecked.
     */
    val recommend = SortTypeItem(
        title = getStrRes(StringResourceG17.CS_G17_002),
        type = SortType.Recommend,
        isChecked = selectedType == SortType.Recommend,
    )

    val trend = SortTypeItem(
        title = getStrRes(StringResourceG17.CS_G17_003),
        type = SortType.Trend,
        isChecked = selectedType == SortType.Trend,
    )

    val new = SortTypeItem(
        title = getStrRes(StringResourceG17.CS_G17_004),
        type = SortType.New,
        isChecked = selectedType == SortType.New,
    )

    val priceCheap = SortTypeItem(
        title = getStrRes(StringResourceG17.CS_G17_005),
        type = SortType.PriceCheap,
        isChecked = selectedType == SortType.PriceCheap,
    )

    val priceExpensive = SortTypeItem(
        title = getStrRes(StringResourceG17.CS_G17_006),
        type = SortType.PriceExpensive,
        isChecked = selectedType == SortType.PriceExpensive,
    )
}
