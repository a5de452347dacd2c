package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.GoodsRowData
import jp.co.sellalix.netcvs.customer.core.model.GoodsShelfTitle
import jp.co.sellalix.netcvs.customer.core.model.LoadingListState
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.GoodsRow
import jp.co.sellalix.netcvs.customer.core.ui.LoadingAnimation
import jp.co.sellalix.netcvs.customer.core.ui.goodsPanelBottomPadding
import jp.co.sellalix.netcvs.customer.feature.error.G86BadRequestErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86CigaretteSubtotalOverDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86DateOfBirthRegistrationDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86FavoriteRegistrationExceededDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86SubtotalOverMaxPriceDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89LoginInductionDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.ToG89From

@Composable
private fun RecommendGoodsArea(
    // 文字列リソースのマップ
    strResMap: Map<StringResource, String>,
    // 商品棚の最大商品数
    maxGoodsCount: Int,
    // おすすめ商品(商品区分8)のローディング状態
    division8LoadingState: LoadingListState,
    // おすすめ商品(商品区分9)のローディング状態
    division9LoadingState: LoadingListState,
    // おすすめ商品(商品区分8)商品リスト
    recommendGoodsListDivision8: List<GoodsPanelData>,
    // おすすめ商品(商品区分9)商品リスト
    recommendGoodsListDivision9: List<GoodsPanelData>,
    // 関連商品リストの商品名タップ時のイベント
    onClickAnotherGoods: (StageId, G18ScreenParam) -> Unit,
    // 「お気に入りアイコン」押下時のイベント
    onClickRecommendFavorite: (String?, StageId, Boolean) -> Unit,
    // カートボタン押下時のイベント
    onClickGoodsRowCartButton: (
        data: GoodsPanelData,
        stageId: StageId
    ) -> Unit
) {
    // おすすめ商品(商品区分8)の商品棚
    if (division8LoadingState == LoadingListState.Loading) {
        // While loading, the animation takes the place of the shelf. When loading has ended and
        // the list is empty, nothing is drawn for this shelf.
        LoadingAnimation()
    } else if (!recommendGoodsListDivision8.isEmpty()) {
        val goodsRowData = GoodsRowData(
            goodsShelfTitle = GoodsShelfTitle.Division8,
            goodsList = recommendGoodsListDivision8
        )
        // Every callback from the division 8 shelf is tagged RECOMMEND_CATEGORY, so the caller can
        // tell its taps from the division 9 shelf's.
        GoodsRow(
            goodsRowData = goodsRowData,
            maxGoodsCount = maxGoodsCount,
            strResMap = strResMap,
            onClickGoods = { onClickAnotherGoods(StageId.RECOMMEND_CATEGORY, it) },
            onClickFavoriteButton = { goodsCode, isFavorite ->
                onClickRecommendFavorite(
                    goodsCode,
                    StageId.RECOMMEND_CATEGORY,
                    isFavorite
                )
            },
            onClickCartButton = { goodsPanelData -> onClickGoodsRowCartButton(goodsPanelData, StageId.RECOMMEND_CATEGORY) },
            modifier = Modifier.padding(top = 37.dp),
            titleHorizontalPadding = 18.dp
        )
    }

    // おすすめ商品(商品区分9)の商品棚
    if (division9LoadingState == LoadingListState.Loading) {
        // The division 9 shelf has its own loading state, so one shelf can show the animation
        // while the other shows goods.
        LoadingAnimation()
    } else if (!recommendGoodsListDivision9.isEmpty()) {
        val goodsRowData = GoodsRowData(
            goodsShelfTitle = GoodsShelfTitle.Division9,
            goodsList = recommendGoodsListDivision9
        )
        // The top gap is 47 minus goodsPanelBottomPadding, unlike the fixed 37dp on the division 8
        // shelf. For example, a padding of 7 gives a top padding of 40dp.
        GoodsRow(
            goodsRowData = goodsRowData,
            maxGoodsCount = maxGoodsCount,
            strResMap = strResMap,
            onClickGoods = { onClickAnotherGoods(StageId.RECOMMEND_TREND, it) },
            onClickFavoriteButton = { goodsCode, isFavorite ->
                onClickRecommendFavorite(
                    goodsCode,
                    StageId.RECOMMEND_TREND,
                    isFavorite
                )
            },
            onClickCartButton = { goodsPanelData -> onClickGoodsRowCartButton(goodsPanelData, StageId.RECOMMEND_TREND) },
            modifier = Modifier.padding(top = (47 - goodsPanelBottomPadding).dp),
            titleHorizontalPadding = 18.dp
        )
    }
}

// 画面イベントに応じたダイアログを表示する
@Composable
private fun ShowG18UIiEvent(
    state: G18GoodsDetailScreenState,
    event: G18ScreenEvent.Dialog,
    onDismiss: () -> Unit,
    g89Navigator: G89Navigator,
    navigateToG04: (G04ScreenParam) -> Unit
) {
    when (event) {
        // API errors from this dialog go to state.onApiError rather than to onDismiss.
        G18ScreenEvent.ShowDateOfBirthRegistrationDialog ->
            jp.co.sellalix.netcvs.customer.feature.error.G86DateOfBirthRegistrationDialog(
                onDismiss = onDismiss,
                deeplink = "goodsdetail_userinfo",
                navigateToG04 = navigateToG04,
                onApiError = { e -> state.onApiError(e) },
                commonNavigator = g89Navigator.commonNavigator,
            )
        is G18ScreenEvent.ShowCigaretteSubtotalOverDialog ->
            G86CigaretteSubtotalOverDialog(
                max = event.max,
                onDismiss = onDismiss
            )
        is G18ScreenEvent.ShowSubtotalOverMaxPriceDialog ->
            G86SubtotalOverMaxPriceDialog(
                max = event.max,
                onDismiss = onDismiss
            )
        G18ScreenEvent.FavoriteRegistrationExceeded -> {
            jp.co.sellalix.netcvs.customer.feature.error.G86FavoriteRegistrationExceededDialog(
                onDismiss = onDismiss
            )
        }

        G18ScreenEvent.G89LoginGuideDialog -> {
            // This call runs during composition, so it repeats on every recomposition while this
            // event is shown. It is paired with onDismissG89Dialog in the dismiss callback below.
            state.onShowG89Dialog()
            G89LoginInductionDialog(
                navigation = g89Navigator,
                from = ToG89From.Other
            ) {
                // The G89 dialog state is cleared first, and then the caller's onDismiss clears
                // the event. Every other dialog here only calls onDismiss.
                state.onDismissG89Dialog()
                onDismiss()
            }
        }

        is G18ScreenEvent.G86BadRequestErrorDialog -> {
            jp.co.sellalix.netcvs.customer.feature.error.G86BadRequestErrorDialog(
                error = event.error,
                dismiss = onDismiss
            )
        }
    }
}
