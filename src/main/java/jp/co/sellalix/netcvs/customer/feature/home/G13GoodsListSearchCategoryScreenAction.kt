/*
 * Groups the click callbacks that the category goods list UI raises as function-typed properties,
 * so each handler can be a separate function object, such as the G13OnClick classes in this
 * package.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam

internal interface G13GoodsListSearchCategoryScreenAction {

    /** タバコリンククリック */
    val onClickCigaretteLink: () -> Unit

    /** 商品パネルクリック */
    val onClickGoods: (G18ScreenParam) -> Unit

    /** カートアイコンクリック */
    val onClickCartIcon: (GoodsPanelData) -> Unit

    /** お気に入りボタンクリック */
    val onClickFavoriteButton: (String, Boolean) -> Unit

    /** 並び替えボタンクリック */
    val onClickSortChange: () -> Unit
}
