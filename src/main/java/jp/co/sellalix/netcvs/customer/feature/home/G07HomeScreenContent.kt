/*
 * Draws the scrolling home screen from a G07HomeUiState and forwards every tap to callbacks
 * supplied at construction, keeping no state of its own. A fixed header comes first: the key
 * visual, the nanaco point area for logged-in users, delivery info and popular categories, then a
 * divider. The remaining shelves follow in the order given by sortedShelfNameList, each id mapped
 * to its own area and to the matching row data and loading state in the UI state. Because the
 * class is itself a composable function value, callers invoke an instance inside composition.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition

import jp.co.sellalix.netcvs.customer.core.model.FeatureCategory
import jp.co.sellalix.netcvs.customer.core.model.G07HomeShelfId
import jp.co.sellalix.netcvs.customer.core.model.GoodsCategory
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.GoodsShelfTitle
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam

/**
 * Each parameter is one of four things: the shared scroll and padding setup, the UI state to draw,
 * the optional loading animation handed to every area, or a callback. The same onClickGoods,
 * onClickFavorite and onClickCartButton callbacks go to every goods shelf, and their signatures
 * carry a shelf id, which is what lets the receiver tell shelves apart. navigateToFeatureScreen is
 * shared by the key visual, fair banner and fair shelf areas.
 */
public class G07HomeScreenContent(
    private val scrollState: ScrollState,
    private val innerPadding: PaddingValues,
    private val uiState: G07HomeUiState,
    private val loadingAnim: LottieComposition?,
    private val navigateToFeatureScreen: (featureCategory: FeatureCategory) -> Unit,
    private val onClickCampaignListLink: () -> Unit,
    private val onClickChangeDeliveryAddressLink: () -> Unit,
    private val onClickChangeStoreLink: () -> Unit,
    private val navigateToG14SearchScreen: () -> Unit,
    private val onClickPopularCategory: (category: GoodsCategory) -> Unit,
    private val onClickGoods: (shelfId: G07HomeShelfId, detailScreenParam: G18ScreenParam) -> Unit,
    private val onClickFavorite: (shelfTitle: GoodsShelfTitle, shelfId: G07HomeShelfId, productCode: String, isFavorite: Boolean) -> Unit,
    private val onClickCartButton: (shelfId: G07HomeShelfId, goodsPanelData: GoodsPanelData) -> Unit,
    private val navigateToG15OrderHistoryScreen: () -> Unit,
    private val navigateToG16FavoritesScreen: () -> Unit,
    private val navigateToG28SeeMoreDetailScreen: (goodsShelfTitle: GoodsShelfTitle, selectedSortType: SortType) -> Unit,
    private val navigateToG09CouponScreen: () -> Unit,
) : @Composable () -> Unit {

    /**
     * Reads uiState and the callbacks directly during composition without remembering anything
     * itself, so any state that must survive recomposition lives in scrollState or with the
     * caller.
     */
    @Composable
    override fun invoke(): Unit {

        // Modifier order matters here. verticalScroll comes before padding, so innerPadding and
        // the navigation bar inset apply inside the scrolled content and scroll away with it
        // rather than staying fixed. Putting padding ahead of verticalScroll would shrink the
        // scroll viewport instead. scrollState belongs to the caller, which lets code outside this
        // class read or move the scroll position.
        Column(
            modifier = Modifier
                    .verticalScroll(scrollState)
                    .fillMaxWidth()
                    .padding(innerPadding)
                    .navigationBarsPadding(),
        ) {
            //キービジュアルエリア
            KeyVisualArea(
                items = uiState.keyVisualItems,
                loadingState = uiState.keyVisualItemsLoadingState,
                loadingAnim = loadingAnim,
                onClickKeyVisualItem = navigateToFeatureScreen,
            )

            // Only an isLoggedIn exactly equal to true shows the area. A value of false, or null
            // where the type allows it, leaves the area out, and nothing takes its space. Its
            // texts come from uiState.getStrRes with fixed resource keys.
            if (uiState.isLoggedIn == true) {
                //nanacoポイントのエリア（ログインしている場合のみ表示）
                NanacoPointArea(
                    nanacoPointTitle = uiState.getStrRes(StringResourceG07.CS_G07_051),
                    pointSuffix = uiState.getStrRes(StringResourceG07.CS_G07_052),
                    campaignListText = uiState.getStrRes(StringResourceG07.CS_G07_053),
                    nanacoPointInfo = uiState.nanacoPointInfo,
                    onClickCampaignListLink = onClickCampaignListLink,
                )
            }

            //DS情報エリア
            DeliveryInfoArea(
                deliveryInfo = uiState.deliveryInfo,
                deliveryInfoLoadingState = uiState.deliveryInfoLoadingState,
                onClickChangeDeliveryAddressLink = onClickChangeDeliveryAddressLink,
                onClickChangeStoreLink = onClickChangeStoreLink,
                loadingAnim = loadingAnim,
                strResMap = uiState.strResMap,
            )

            //人気カテゴリのエリア
            PopularCategoryArea(
                title = uiState.getStrRes(StringResourceG07.CS_G07_019),
                topEndLinkText = uiState.getStrRes(StringResourceG07.CS_G07_020),
                onClickTopEndLink = navigateToG14SearchScreen,
                items = uiState.popularCategories,
                onClickCategory = onClickPopularCategory,
                loadingState = uiState.popularCategoriesLoadingState,
                loadingAnim = loadingAnim,
            )

            // Separates the fixed header areas from the ordered shelves below. It is drawn once
            // whatever sortedShelfNameList holds, even when that list is empty.
            Divider(modifier = Modifier.padding(vertical = 20.dp))

            // Shelves are emitted in list order, so reordering sortedShelfNameList reorders the
            // screen; for example, [RECOMMEND, NEW] draws the for-you shelf above new arrivals. A
            // duplicated id draws its shelf twice, and an empty list leaves only the header.
            // KEYVISUAL, DELIVERY and CATEGORY map to nothing because those areas are already
            // drawn above the divider, so their place in the list has no effect. Ids without a
            // branch fall to else and are skipped silently, so a new shelf id needs its own branch
            // here to appear.
            uiState.sortedShelfNameList.forEach { shelfId ->
                when (shelfId) {
                    //キービジュアルエリア
                    G07HomeShelfId.KEYVISUAL -> Unit

                    //DS情報エリア
                    G07HomeShelfId.DELIVERY -> Unit

                    //人気カテゴリのエリア
                    G07HomeShelfId.CATEGORY -> Unit

                    // Six shelves use GoodsRowArea: NEW, TREND, FAVORITE, BROWSINGHISTORY,
                    // ORDERHISTORY and RECOMMEND. They share the same callbacks, maxGoodsCount and
                    // navigation targets and differ only in the row data and loading state pair
                    // read from uiState and in the shelfId passed through. Keep each data field
                    // paired with its own loading state when editing a branch, since the two are
                    // read from separate fields and nothing here checks that they belong together.
                    G07HomeShelfId.NEW -> {
                        //新商品陳列棚
                        GoodsRowArea(
                            goodsRowData = uiState.newArrivalRowData,
                            maxGoodsCount = uiState.maxGoodsCount,
                            strResMap = uiState.strResMap,
                            onClickGoods = onClickGoods,
                            onClickFavorite = onClickFavorite,
                            onClickCartButton = onClickCartButton,
                            loadingState = uiState.newArrivalsLoadingState,
                            loadingAnim = loadingAnim,
                            navigateToG15 = navigateToG15OrderHistoryScreen,
                            navigateToG16 = navigateToG16FavoritesScreen,
                            navigateToG28 = navigateToG28SeeMoreDetailScreen,
                            isLoggedIn = uiState.isLoggedIn,
                            shelfId = shelfId,
                        )
                    }
                    //おすすめ陳列棚
                    G07HomeShelfId.TREND -> {
                        // TREND reads the store recommendation fields, while RECOMMEND further
                        // down reads the for-you recommendation fields, so the field names do not
                        // follow the shelf ids. COUPON, FAIRBANNER and FAIRSHELF below use their
                        // own areas, and FAIRSHELF takes a list of rows and no shelfId.
                        GoodsRowArea(
                            goodsRowData = uiState.storeRecommendationRowData,
                            maxGoodsCount = uiState.maxGoodsCount,
                            strResMap = uiState.strResMap,
                            onClickGoods = onClickGoods,
                            onClickFavorite = onClickFavorite,
                            onClickCartButton = onClickCartButton,
                            loadingState = uiState.storeRecommendationListLoadingState,
                            loadingAnim = loadingAnim,
                            navigateToG15 = navigateToG15OrderHistoryScreen,
                            navigateToG16 = navigateToG16FavoritesScreen,
                            navigateToG28 = navigateToG28SeeMoreDetailScreen,
                            isLoggedIn = uiState.isLoggedIn,
                            shelfId = shelfId,
                        )
                    }
                    //クーポン陳列棚
                    G07HomeShelfId.COUPON -> {
                        //クーポンエリア
                        CouponArea(
                            title = uiState.getStrRes(StringResourceG07.CS_G07_021),
                            topEndLinkText = uiState.getStrRes(StringResourceG07.CS_G07_022),
                            onClickTopEndLink = navigateToG09CouponScreen,
                            items = uiState.coupons,
                            effectiveDateLabel = uiState.getStrRes(StringResourceG07.CS_G07_023),
                            effectiveDateSuffix = uiState.getStrRes(StringResourceG07.CS_G07_024),
                            availablePeriodOfTimeLabel = uiState.getStrRes(StringResourceG07.CS_G07_025),
                            loadingState = uiState.couponsLoadingState,
                            loadingAnim = loadingAnim,
                        )
                    }
                    //フェアバナー陳列棚
                    G07HomeShelfId.FAIRBANNER -> {
                        //特集エリア
                        FeatureContentTypeArea(
                            items = uiState.featureContentTypeDataList,
                            onClick = navigateToFeatureScreen,
                            loadingState = uiState.featureContentTypeDataListLoadingState,
                            loadingAnim = loadingAnim,
                        )
                    }
                    //フェア陳列棚
                    G07HomeShelfId.FAIRSHELF -> {
                        //特集エリア
                        FeatureShelfTypeArea(
                            goodsRowDataList = uiState.featureShelfTypeRowDataList,
                            maxGoodsCount = uiState.maxGoodsCount,
                            strResMap = uiState.strResMap,
                            navigateToG11 = navigateToFeatureScreen,
                            onClickGoods = onClickGoods,
                            onClickFavoriteButton = onClickFavorite,
                            onClickCartButton = onClickCartButton,
                            loadingState = uiState.featureShelfTypeRowDataListLoadingState,
                            loadingAnim = loadingAnim,
                            isLoggedIn = uiState.isLoggedIn,
                        )
                    }
                    //お気に入り陳列棚
                    G07HomeShelfId.FAVORITE -> {
                        //お気に入りエリア
                        GoodsRowArea(
                            goodsRowData = uiState.favoriteGoodsRowData,
                            maxGoodsCount = uiState.maxGoodsCount,
                            strResMap = uiState.strResMap,
                            onClickGoods = onClickGoods,
                            onClickFavorite = onClickFavorite,
                            onClickCartButton = onClickCartButton,
                            loadingState = uiState.favoriteListLoadingState,
                            loadingAnim = loadingAnim,
                            navigateToG15 = navigateToG15OrderHistoryScreen,
                            navigateToG16 = navigateToG16FavoritesScreen,
                            navigateToG28 = navigateToG28SeeMoreDetailScreen,
                            isLoggedIn = uiState.isLoggedIn,
                            shelfId = shelfId,
                        )
                    }
                    //閲覧履歴陳列棚
                    G07HomeShelfId.BROWSINGHISTORY -> {
                        //閲覧履歴エリア
                        GoodsRowArea(
                            goodsRowData = uiState.checkedGoodsRowData,
                            maxGoodsCount = uiState.maxGoodsCount,
                            strResMap = uiState.strResMap,
                            onClickGoods = onClickGoods,
                            onClickFavorite = onClickFavorite,
                            onClickCartButton = onClickCartButton,
                            loadingState = uiState.checkedGoodsListLoadingState,
                            loadingAnim = loadingAnim,
                            navigateToG15 = navigateToG15OrderHistoryScreen,
                            navigateToG16 = navigateToG16FavoritesScreen,
                            navigateToG28 = navigateToG28SeeMoreDetailScreen,
                            isLoggedIn = uiState.isLoggedIn,
                            shelfId = shelfId,
                        )
                    }
                    //購入済み陳列棚
                    G07HomeShelfId.ORDERHISTORY -> {
                        //購入済みエリア
                        GoodsRowArea(
                            goodsRowData = uiState.orderedGoodsRowData,
                            maxGoodsCount = uiState.maxGoodsCount,
                            strResMap = uiState.strResMap,
                            onClickGoods = onClickGoods,
                            onClickFavorite = onClickFavorite,
                            onClickCartButton = onClickCartButton,
                            loadingState = uiState.orderedGoodsListLoadingState,
                            loadingAnim = loadingAnim,
                            navigateToG15 = navigateToG15OrderHistoryScreen,
                            navigateToG16 = navigateToG16FavoritesScreen,
                            navigateToG28 = navigateToG28SeeMoreDetailScreen,
                            isLoggedIn = uiState.isLoggedIn,
                            shelfId = shelfId,
                        )
                    }
                    //あなた向けおすすめ陳列棚
                    G07HomeShelfId.RECOMMEND -> {
                        //おすすめエリア
                        GoodsRowArea(
                            goodsRowData = uiState.forYouRecommendationRowData,
                            maxGoodsCount = uiState.maxGoodsCount,
                            strResMap = uiState.strResMap,
                            onClickGoods = onClickGoods,
                            onClickFavorite = onClickFavorite,
                            onClickCartButton = onClickCartButton,
                            loadingState = uiState.forYouRecommendationListLoadingState,
                            loadingAnim = loadingAnim,
                            navigateToG15 = navigateToG15OrderHistoryScreen,
                            navigateToG16 = navigateToG16FavoritesScreen,
                            navigateToG28 = navigateToG28SeeMoreDetailScreen,
                            isLoggedIn = uiState.isLoggedIn,
                            shelfId = shelfId,
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

}
