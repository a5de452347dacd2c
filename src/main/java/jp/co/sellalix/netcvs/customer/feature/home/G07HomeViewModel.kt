/*
 * Loads and holds the data for a home screen: string resources, delivery status, the shelf order
 * and one goods row per shelf. It exposes them as a single immutable state in a StateFlow, while
 * one-shot errors go out through a SharedFlow that replays the last event. initUiAsync drives the
 * first load. It starts independent fetches, clears stored purchase input, then waits for delivery
 * info, the shelf list and point info; the shelf list in turn launches one loader per shelf id.
 * Required loads retry through RetryCheck and emit ApiError on final failure, while optional rows
 * log the error and fall back to empty lists. Later dialogs are queued in the state and popped one
 * at a time.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.analytics.KarteKey
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.HomeRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.AddToCartUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07CouponListUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07DeliveryInfoUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07FeatureDataUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07FeatureShelfTypeUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07PopularCategoryUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07ShelfNameListUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetGoodsListForGoodsRowUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateFavoriteUseCase
import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.model.FairDisplayType
import jp.co.sellalix.netcvs.customer.core.model.G07HomeShelfId
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.GoodsRowData
import jp.co.sellalix.netcvs.customer.core.model.GoodsShelfTitle
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.model.getLoadingListState
import jp.co.sellalix.netcvs.customer.core.model.karte.KarteActionIdType
import jp.co.sellalix.netcvs.customer.core.model.ram.G13NavigationArgs
import jp.co.sellalix.netcvs.customer.core.ui.StringResourceG86
import jp.co.sellalix.netcvs.customer.core.ui.StringResourceG91
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The repositories and use cases are the only data sources. savedStateHandle holds the dialog and
 * "showG89" flags, so they persist as long as that handle does, which can outlive this instance.
 */
class G07HomeViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val goodsRepository: GoodsRepository,
    private val homeRepository: HomeRepository,
    private val memberRepository: MemberRepository,
    private val propertyRepository: PropertyRepository,
    private val ramRepository: RamRepository,
    internal val deliveryRepository: DeliveryRepository,
    private val orderRepository: OrderRepository,
    private val getG07ShelfNameListUseCase: GetG07ShelfNameListUseCase,
    private val getG07DeliveryInfoUseCase: GetG07DeliveryInfoUseCase,
    private val getG07PopularCategoryUseCase: GetG07PopularCategoryUseCase,
    private val getG07CouponListUseCase: GetG07CouponListUseCase,
    private val getG07FeatureDataUseCase: GetG07FeatureDataUseCase,
    private val getG07FeatureShelfTypeUseCase: GetG07FeatureShelfTypeUseCase,
    private val getGoodsListForGoodsRowUseCase: GetGoodsListForGoodsRowUseCase,
    private val updateFavoriteUseCase: UpdateFavoriteUseCase,
    private val addToCartUseCase: AddToCartUseCase,
    internal val retryCheck: RetryCheck
) : ViewModel() {

    /**
     * Starts from G07HomeUiState.loading. Several loaders write to it concurrently, so every
     * change goes through update or a compareAndSet loop on a copy; each loader then replaces only
     * its own fields.
     */
    private val _uiState = MutableStateFlow<G07HomeUiState>(G07HomeUiState.loading)

    val uiState: StateFlow<G07HomeUiState> = _uiState.asStateFlow()

    // region: operation of ViewModel

    internal val _uiEvent = MutableSharedFlow<G07HomeUiEvent>(replay = 1)

    /**
     * Read-only view of the event stream. With replay = 1, a collector that subscribes again
     * receives the most recent event a second time until clearUiEventCache drops it.
     */
    val uiEvent: SharedFlow<G07HomeUiEvent> = _uiEvent.asSharedFlow()

    /**
     * Turns UpdateFavoriteUseCase's error hooks into UI events. An unexpected error is wrapped as
     * the Other API exception, so the screen handles it like any other ApiError.
     */
    private val onUpdateFavoriteErrorCallback = object : UpdateFavoriteUseCase.OnErrorCallback {
        override suspend fun showApiErrorDialog(throwable: Throwable) {
            _uiEvent.emit(G07HomeUiEvent.ApiError(throwable))
        }

        override suspend fun showFavoriteRegistrationExceededDialog() {
            _uiEvent.emit(G07HomeUiEvent.ShowFavoriteRegistrationExceededDialog)
        }

        override suspend fun showLoginGuideDialog() {
            _uiEvent.emit(G07HomeUiEvent.ShowLoginGuideDialog)
        }

        override suspend fun showUnexpectedErrorDialog() {
            _uiEvent.emit(G07HomeUiEvent.ApiError(SevenNowApiException.Other()))
        }
    }

    /**
     * Turns each AddToCartUseCase error hook into its own event. A bad request passes the
     * exception through unchanged, and both limit dialogs carry the max Price the use case
     * supplies.
     */
    private val onAddToCartErrorCallback = object : AddToCartUseCase.OnErrorCallback {
        override suspend fun showApiErrorDialog(throwable: Throwable) {
            _uiEvent.emit(G07HomeUiEvent.ApiError(throwable))
        }

        override suspend fun showBadRequestErrorDialog(
            badRequest: SevenNowApiException.BadRequest
        ) {
            _uiEvent.emit(G07HomeUiEvent.G86BadRequestErrorDialog(badRequest))
        }

        override suspend fun showCigaretteSubtotalOverDialog(max: Price) {
            _uiEvent.emit(G07HomeUiEvent.ShowCigaretteSubtotalOverDialog(max))
        }

        override suspend fun showDateOfBirthRegistrationDialog() {
            _uiEvent.emit(G07HomeUiEvent.ShowDateOfBirthRegistrationDialog)
        }

        override suspend fun showLoginGuideDialog() {
            _uiEvent.emit(G07HomeUiEvent.ShowLoginGuideDialog)
        }

        override suspend fun showSubtotalOverMaxPriceDialog(max: Price) {
            _uiEvent.emit(G07HomeUiEvent.ShowSubtotalOverMaxPriceDialog(max))
        }
    }
    // endregion

    init {
        // Runs in order: string resources are fetched and stored first; getMaxGoodsCount then
        // starts its own coroutine without waiting for it; the search-category screen id is
        // written last.
        viewModelScope.launch {
            getStringResources(
                StringResourceG07.values().toList() + StringResourceG86.values() + StringResourceG91.values()
            )
            getMaxGoodsCount()
            updateKarteScreenIdForSearchCategory()
        }
        // Runs synchronously in the constructor, outside the coroutine above. A stored true queues
        // the login guide dialog, while null or false queue nothing.
        if (savedStateHandle.get<Boolean>("showG89") == true) {
            addDialogEvent(G07HomeUiEvent.ShowLoginGuideDialog)
        }
    }

    private suspend fun getStringResources(strResList: List<StringResource>) {
        // The returned map replaces strResMap as a whole rather than being merged with an earlier
        // one.
        val strResMap = propertyRepository.getStringResources(strResList)
        _uiState.update { it.copy(strResMap = strResMap) }
    }

    /**
     * Runs the fetch in viewModelScope rather than the caller's scope, so cancelling the caller
     * does not cancel the repository call. A failure is reported as a UI event and gives null.
     */
    suspend fun getDeliveryAddressList(): DeliveryAddressList? = suspendCoroutine { continuation ->
        viewModelScope.launch {
            // suspendCoroutine keeps the caller suspended until this continuation is resumed, so
            // the helper must resume it exactly once.
            getDeliveryAddressListInlined(continuation)
        }
    }

    /**
     * 配送情報取得。
     *
     * @param isNavigating 画面遷移中フラグ
     */
    internal suspend fun getDeliveryInfo(isNavigating: Boolean): Boolean {
        // On success the status is stored and its loading state set to Complete. On failure
        // retryCheck gets the exception and a lambda that repeats this whole call, and its Result
        // decides the outcome. A final failure emits ApiError and is rethrown inside
        // recoverCatching, which leaves the result failed, so the method returns false.
        val result = runCatching { getG07DeliveryInfoUseCase.invoke(isNavigating) }
        return result
            .onSuccess { deliveryStatus ->
                _uiState.update {
                    // Only success moves deliveryInfoLoadingState to Complete. After a failure it
                    // keeps its previous value.
                    it.copy(
                        deliveryInfo = deliveryStatus,
                        deliveryInfoLoadingState = LoadingState.Complete
                    )
                }
            }
            .recoverCatching { exception ->
                Timber.d("CGO302 onFailure $exception")
                // The retry lambda calls this method recursively, so a retried attempt can itself
                // retry and emit its own ApiError.
                retryCheck.invoke(exception) { getDeliveryInfo(isNavigating) }
                    .onFailure { _uiEvent.emit(G07HomeUiEvent.ApiError(it)) }
                    .getOrThrow()
            }
            .isSuccess
    }

    /**
     * フェアバナー情報を取得します。
     *
     * @param isNavigating 画面遷移中フラグ
     */
    internal suspend fun getFairBannerInfo(isNavigating: Boolean) {
        val result = runCatching { getG07FeatureDataUseCase.invoke(FairDisplayType.Banner, isNavigating) }
        // Any failure is logged and becomes an empty list. That makes a failed call and an empty
        // response give the same derived loading state.
        val fairBannerList = result.onFailure { Timber.d(it) }.getOrNull() ?: emptyList()
        _uiState.update {
            it.copy(
                featureContentTypeDataList = fairBannerList,
                featureContentTypeDataListLoadingState = fairBannerList.getLoadingListState()
            )
        }
    }

    /**
     * フェアシェルフ情報を取得します。
     *
     * @param isNavigating 画面遷移中フラグ
     */
    internal suspend fun getFairShelfInfo(isNavigating: Boolean) {
        val result = runCatching { getG07FeatureShelfTypeUseCase.invoke(isNavigating) }
        // Same fallback as the banner loader: a failure is logged, the list is emptied, and the
        // loading state is derived from the list.
        val fairShelfList = result.onFailure { Timber.d(it) }.getOrNull() ?: emptyList()
        _uiState.update {
            it.copy(
                featureShelfTypeRowDataList = fairShelfList,
                featureShelfTypeRowDataListLoadingState = fairShelfList.getLoadingListState()
            )
        }
    }

    /**
     * お気に入り商品取得（ログイン中のみ）。
     */
    internal suspend fun getFavoriteInfo(
        s3Url: String,
        isNavigating: Boolean
    ) {
        val result = runCatching {
            // A guest gets an empty row without any repository call, which counts as a result
            // rather than a failure.
            if (!isLoggedIn()) return@runCatching GoodsRowData.empty()

            // "g07" is passed as the screen id, as in the other calls from this class.
            val response = goodsRepository.getFavoriteGoods("g07", isNavigating)

            // Only enterStoreHandlingGoodsList from the response is shown, each item turned into a
            // panel with the shared s3Url.
            GoodsRowData(
                GoodsShelfTitle.Division3,
                response.enterStoreHandlingGoodsList.map { GoodsPanelData.of(it, s3Url) }
            )
        }
        // Any exception, including one from isLoggedIn, ends in an empty row. The loading state
        // follows that row's goods list.
        val favoriteGoodsRowData = result.onFailure { Timber.d(it) }.getOrNull() ?: GoodsRowData.empty()
        _uiState.update {
            it.copy(
                favoriteGoodsRowData = favoriteGoodsRowData,
                favoriteListLoadingState = favoriteGoodsRowData.goodsList.getLoadingListState()
            )
        }
    }

    /**
     * 閲覧履歴商品取得。
     *
     * @param isNavigating 画面遷移中フラグ
     */
    internal suspend fun getGoodsBrowsingHistory(isNavigating: Boolean, s3Url: String) {
        val result = runCatching {
            val codeList = goodsRepository.getRecentBrowsedGoodsCode()
            // With no recently browsed codes the goods fetch is skipped and the row is empty.
            if (codeList.isEmpty()) return@runCatching GoodsRowData.empty()

            // The stored codes are sent with BrowsingHistory sort, so the row's order comes from
            // that sort rather than from the local code list.
            val response = getGoodsListForGoodsRowUseCase.invoke(
                isNavigating = isNavigating,
                screenId = "g07",
                segment = "browsing_history",
                sort = SortType.BrowsingHistory,
                goodsCodeList = codeList
            )

            // Division4 is the title that updateFavorite later matches to find this row in the
            // state.
            GoodsRowData(
                GoodsShelfTitle.Division4,
                response.goodsList.map { GoodsPanelData.of(it, s3Url) }
            )
        }
        val browsingHistoryRowData = result.onFailure { Timber.d(it) }.getOrNull() ?: GoodsRowData.empty()
        _uiState.update {
            it.copy(
                checkedGoodsRowData = browsingHistoryRowData,
                checkedGoodsListLoadingState = browsingHistoryRowData.goodsList.getLoadingListState()
            )
        }
    }

    /**
     * キービジュアル商品取得。
     *
     * @param isNavigating 画面遷移中フラグ
     */
    internal suspend fun getKeyVisualItems(isNavigating: Boolean) {
        // This is the same use case as the fair banner, but with the Carousel display type, and
        // the result goes into keyVisualItems.
        val result = runCatching { getG07FeatureDataUseCase.invoke(FairDisplayType.Carousel, isNavigating) }
        val keyVisualItems = result.onFailure { Timber.d(it) }.getOrNull() ?: emptyList()
        _uiState.update {
            it.copy(
                keyVisualItems = keyVisualItems,
                keyVisualItemsLoadingState = keyVisualItems.getLoadingListState()
            )
        }
    }

    /**
     * 商品棚を取得。
     *
     * @param isNavigating 画面遷移中フラグ
     */
    internal suspend fun getMutableShelves(isNavigating: Boolean): Boolean {
        // coroutineScope makes each per-shelf launch a child, so this returns only after every
        // started row loader has finished. The loaders catch their own fetch errors, so one
        // failing row does not fail the others.
        return coroutineScope {
            runCatching { getG07ShelfNameListUseCase.invoke() }
                .onSuccess { shelfIds ->
                    _uiState.update { it.copy(sortedShelfNameList = shelfIds) }
                    // The base URL is read once and shared by every row loader. A missing property
                    // becomes an empty string.
                    val s3Url = getProperty("s3.url").orEmpty()
                    // Loaders start in list order but finish in any order. An id listed twice
                    // starts its loader twice, and ids not matched below load nothing.
                    shelfIds.forEach { shelfId ->
                        when (shelfId) {
                            G07HomeShelfId.FAIRBANNER -> launch { getFairBannerInfo(isNavigating) }
                            G07HomeShelfId.FAIRSHELF -> launch { getFairShelfInfo(isNavigating) }
                            G07HomeShelfId.COUPON -> launch { updateCouponArea(isNavigating) }
                            G07HomeShelfId.TREND -> launch { getStoreRecommendationList(isNavigating, s3Url) }
                            G07HomeShelfId.NEW -> launch { getNewArrivals(isNavigating, s3Url) }
                            G07HomeShelfId.FAVORITE -> launch { getFavoriteInfo(s3Url, isNavigating) }
                            G07HomeShelfId.BROWSINGHISTORY -> launch { getGoodsBrowsingHistory(isNavigating, s3Url) }
                            G07HomeShelfId.ORDERHISTORY -> launch { getOrderedGoodsInfo(s3Url, isNavigating) }
                            G07HomeShelfId.RECOMMEND -> launch { getRecommendGoodsInfo(s3Url, isNavigating) }
                            else -> Unit
                        }
                    }
                }
                .recoverCatching { exception ->
                    Timber.w("API_CGO300 onFailure $exception")
                    // A retry runs getMutableShelves again inside this scope. It refetches the
                    // shelf list and relaunches every row loader it names.
                    retryCheck.invoke(exception) { getMutableShelves(isNavigating) }
                        .onFailure { _uiEvent.emit(G07HomeUiEvent.ApiError(it)) }
                        .getOrThrow()
                }
                .isSuccess
        }
    }

    /**
     * nanacoポイント情報を取得します。
     *
     * @param pointUseTargetAmountFlg 「ポイント利用対象金額」取得フラグ
     */
    internal suspend fun getNanacoPointInfo(pointUseTargetAmountFlg: Boolean): Boolean {
        // The flag is passed through to the repository unchanged; the state only changes when the
        // fetch or a retry succeeds.
        val result = runCatching { orderRepository.getNanacoPointInfo(pointUseTargetAmountFlg) }
        return result
            .onSuccess { nanacoPoint ->
                _uiState.update { it.copy(nanacoPointInfo = nanacoPoint) }
            }
            .recoverCatching { exception ->
                retryCheck.invoke(exception) { getNanacoPointInfo(pointUseTargetAmountFlg) }
                    .onFailure { _uiEvent.emit(G07HomeUiEvent.ApiError(it)) }
                    .getOrThrow()
            }
            .isSuccess
    }

    /**
     * ログイン状態なら nanacoポイント情報を取得します。
     */
    internal suspend fun getNanacoPointInfoIfLoggedIn(): Boolean {
        // A guest counts as success without any fetch, so the all() check in initUiAsync is not
        // failed just because nobody is logged in.
        if (!isLoggedIn()) return true
        return getNanacoPointInfo(pointUseTargetAmountFlg = false)
    }

    /**
     * 店舗おすすめ商品棚を取得。
     *
     * @param isNavigating 画面遷移中フラグ
     */
    internal suspend fun getStoreRecommendationList(isNavigating: Boolean, s3Url: String) {
        // Fetches the "trend" segment with Trend sort. Division2 carries the response's
        // additionalDispGoodsFlag into the row title.
        val result = runCatching {
            val response =
                getGoodsListForGoodsRowUseCase.invoke(
                    isNavigating = isNavigating,
                    screenId = "g07",
                    segment = "trend",
                    sort = SortType.Trend
                )

            GoodsRowData(
                GoodsShelfTitle.Division2(response.additionalDispGoodsFlag),
                response.goodsList.map { GoodsPanelData.of(it, s3Url) }
            )
        }
        val storeRecommendationRowData = result.onFailure { Timber.d(it) }.getOrNull() ?: GoodsRowData.empty()
        _uiState.update {
            it.copy(
                storeRecommendationRowData = storeRecommendationRowData,
                storeRecommendationListLoadingState = storeRecommendationRowData.goodsList.getLoadingListState()
            )
        }
    }

    /**
     * 新着商品商品棚を取得。
     *
     * @param isNavigating 画面遷移中フラグ
     */
    internal suspend fun getNewArrivals(isNavigating: Boolean, s3Url: String) {
        // Fetches the "new" segment with Random sort. Division1 carries the
        // additionalDispGoodsFlag in the same way as the trend row.
        val result = runCatching {
            val response =
                getGoodsListForGoodsRowUseCase.invoke(
                    isNavigating = isNavigating,
                    screenId = "g07",
                    segment = "new",
                    sort = SortType.Random
                )

            GoodsRowData(
                GoodsShelfTitle.Division1(response.additionalDispGoodsFlag),
                response.goodsList.map { GoodsPanelData.of(it, s3Url) }
            )
        }
        val newArrivalRowData = result.onFailure { Timber.d(it) }.getOrNull() ?: GoodsRowData.empty()
        _uiState.update {
            it.copy(
                newArrivalRowData = newArrivalRowData,
                newArrivalsLoadingState = newArrivalRowData.goodsList.getLoadingListState()
            )
        }
    }

    /**
     * 注文履歴商品取得（ログイン中のみ）。
     *
     * @param isNavigating 画面遷移中フラグ
     */
    internal suspend fun getOrderedGoodsInfo(s3Url: String, isNavigating: Boolean) {
        val result = runCatching {
            if (!isLoggedIn()) return@runCatching GoodsRowData.empty()

            // A null response is treated as an empty list, which gives an empty row rather than a
            // failure.
            val response = homeRepository.getOrderHistoryGoodsInfoList(isNavigating)

            GoodsRowData(
                GoodsShelfTitle.Division5,
                response.orEmpty().map { GoodsPanelData.of(it, s3Url) }
            )
        }
        val orderedGoodsRowData = result.onFailure { Timber.d(it) }.getOrNull() ?: GoodsRowData.empty()
        _uiState.update {
            it.copy(
                orderedGoodsRowData = orderedGoodsRowData,
                orderedGoodsListLoadingState = orderedGoodsRowData.goodsList.getLoadingListState()
            )
        }
    }

    /**
     * 人気カテゴリ情報取得。
     *
     * @param isNavigating 画面遷移中フラグ
     */
    internal suspend fun getPopularCategories(isNavigating: Boolean) {
        val result = runCatching { getG07PopularCategoryUseCase.invoke(isNavigating) }
        val popularCategories = result.onFailure { Timber.d(it) }.getOrNull() ?: emptyList()
        _uiState.update {
            it.copy(
                popularCategories = popularCategories,
                popularCategoriesLoadingState = popularCategories.getLoadingListState()
            )
        }
    }

    /**
     * あなたへのレコメンド商品取得（ログイン中のみ）。
     *
     * @param isNavigating 画面遷移中フラグ
     */
    internal suspend fun getRecommendGoodsInfo(s3Url: String, isNavigating: Boolean) {
        val result = runCatching {
            if (!isLoggedIn()) return@runCatching GoodsRowData.empty()

            // Fetch errors here fall back to an empty row like the other optional rows.
            val response = goodsRepository.getRecommendList("1", null, isNavigating)

            GoodsRowData(
                GoodsShelfTitle.Division6,
                response.map { GoodsPanelData.of(it, s3Url) }
            )
        }
        val forYouRecommendationRowData = result.onFailure { Timber.d(it) }.getOrNull() ?: GoodsRowData.empty()
        _uiState.update {
            it.copy(
                forYouRecommendationRowData = forYouRecommendationRowData,
                forYouRecommendationListLoadingState = forYouRecommendationRowData.goodsList.getLoadingListState()
            )
        }
    }

    /**
     * Loads coupons with the same empty-list fallback as the other optional sections;
     * couponsLoadingState is derived from the resulting list.
     */
    internal suspend fun updateCouponArea(isNavigating: Boolean) {
        val result = runCatching { getG07CouponListUseCase.invoke(isNavigating) }
        val couponList = result.onFailure { Timber.d(it) }.getOrNull() ?: emptyList()
        _uiState.update {
            it.copy(
                coupons = couponList,
                couponsLoadingState = couponList.getLoadingListState()
            )
        }
    }

    /**
     * 最大取得表示件数取得。
     */
    private fun getMaxGoodsCount() = viewModelScope.launch {
        // A missing code-master value falls back to "12", giving 12, while a stored "20" gives 20.
        // The value must parse as an Int.
        val maxCount = (propertyRepository.getCodeMasterValue1("0123") ?: "12").toInt()
        _uiState.update { it.copy(maxGoodsCount = maxCount) }
    }

    /**
     * プロパティの値を取得。
     */
    suspend fun getProperty(key: String): String? {
        // Thin pass-through used by getMutableShelves for "s3.url".
        return propertyRepository.getProperty(key)
    }

    /**
     * 画面の初期表示に必要な情報を取得します。
     * 非同期で取得したすべての結果が成功した場合に true を返します。
     */
    fun initUiAsync(isNavigating: Boolean): Deferred<Boolean> = viewModelScope.async {

        // These two launches are children of the async. The Deferred completes only after they
        // finish too, but their outcomes do not affect the returned Boolean.
        launch { getKeyVisualItems(isNavigating) }
        launch { getPopularCategories(isNavigating) }

        // RAM 初期化
        clearRamPurchaseConfirmScreenInputData()

        // The three loads run concurrently, and their results are joined with all. For example,
        // [true, false, true] gives false. Clearing the stored input above finishes before any of
        // them starts.
        listOf(
            async { getDeliveryInfo(isNavigating) },
            async { getMutableShelves(isNavigating) },
            async { getNanacoPointInfoIfLoggedIn() }
        ).awaitAll().all { it }
    }

    // region: operation of toolbar

    val notificationSettingFlag: Boolean
        get() = ramRepository.notificationSettingFlag

    /**
     * Writes straight to the RAM repository; the getter above reads the same value back.
     */
    fun updateNotificationSettingFlag(value: Boolean) {
        ramRepository.updateNotificationSettingFlag(value)
    }

    // endregion

    // region: flag about navigation to other screen

    suspend fun getLoginSkipSetting(): Boolean = coroutineScope {
        // Returns true whenever the setting is read, whether or not a dialog gets queued. A
        // failure goes through retryCheck and emits ApiError when it gives up.
        runCatching { memberRepository.getLoginSkipSetting() }
            .onSuccess { isLoginSkipSet ->
                // 既にログインスキップの設定の入っている人以外
                if (isLoginSkipSet.not()) {
                    // The confirm dialog is queued in the state rather than emitted as an event,
                    // so it waits its turn behind dialogs already queued.
                    val dialogEvent = G07HomeUiEvent.ShowLoginSkipConfirmDialog
                    _uiState.update { it.copy(queuedDialogs = it.queuedDialogs + dialogEvent) }
                }
            }
            .recoverCatching { exception ->
                retryCheck.invoke(exception) { getLoginSkipSetting() }
                    .onFailure { _uiEvent.emit(G07HomeUiEvent.ApiError(it)) }
                    .getOrThrow()
            }
            .isSuccess
    }

    /**
     * Asks the repository every time; several loaders call it independently during one load.
     */
    suspend fun isLoggedIn(): Boolean = memberRepository.isLoggedIn()

    /**
     * As on the other goods screens, an age type of "02" or none means no date of birth is registered.
     */
    fun isDateOfBirthRegistered(): Boolean = ramRepository.ageType.let { it != null && it != "02" }

    /**
     * Compare-and-set loop. The login status is written only if the state still equals the
     * snapshot taken before the suspending isLoggedIn call; otherwise both the read and the check
     * repeat.
     */
    fun getLoginStatus() = viewModelScope.launch {
        do {
            val oldState = _uiState.value
            val isLoggedInActual = isLoggedIn()
            val result = _uiState.compareAndSet(expect = oldState, update = oldState.copy(isLoggedIn = isLoggedInActual))
        } while (result.not())
    }

    private fun clearRamPurchaseConfirmScreenInputData() {
        // The arguments to copy are positional. Adding or reordering the properties of the input
        // data class would shift which values survive.
        val ramData = ramRepository.purchaseConfirmScreenInputData
        // 9番目と10番目の項目以外をクリアする
        val newData = ramData.copy(
            null, null, null, null, null, null, null, null,
            ramData.component9(), ramData.component10(),
            null, null
        )
        // The cleared data is written back before initUiAsync starts its three awaited loads.
        ramRepository.updatePurchaseConfirmScreenInputData(newData)
    }

    fun markInitStateAsDone() {
        // Only ever sets the flag to true; nothing in this class clears it.
        _uiState.update { it.copy(hasInitialized = true) }
    }

    // endregion

    // region: events in home, sub, popular in G07, about member registration

    fun addDialogEvent(dialogEvent: G07HomeUiEvent.Dialog) {
        // Appends to the end of the queue, so dialogs come out first-in, first-out through
        // popQueuedDialogOrNull.
        _uiState.update { it.copy(queuedDialogs = it.queuedDialogs + dialogEvent) }
    }

    suspend fun addToCartOrNot(goods: GoodsPanelData): G19ScreenParam? {
        // Returns the use case's parameter for the next screen, or null. Errors are reported
        // through the callback events rather than thrown.
        return addToCartUseCase.invoke(goods.code, goods.isLiquor, onAddToCartErrorCallback)
    }

    fun popQueuedDialogOrNull(): G07HomeUiEvent.Dialog? {
        // For example, a queue of [A, B] returns A and leaves [B]. An empty queue returns null and
        // leaves the state unchanged.
        val event = uiState.value.queuedDialogs.firstOrNull()
        event?.let { _uiState.update { state -> state.copy(queuedDialogs = state.queuedDialogs.drop(1)) } }
        return event
    }

    fun clearUiEventCache() {
        // Clears the replayed event, so a collector that subscribes again does not handle the same
        // event twice.
        _uiEvent.resetReplayCache()
    }

    fun updateRamKarteCart(shelfId: String) {
        // Stores this screen id and the given shelf id in RAM for later cart tracking.
        ramRepository.updateKarteScreenIdForCart("g07")
        ramRepository.updateKarteShelfIdForCart(shelfId)
    }

    fun updateRamKarteViewItem(shelfId: String) {
        // Stores this screen id and the given shelf id in RAM for later view-item tracking.
        ramRepository.updateKarteScreenIdForViewItem("g07")
        ramRepository.updateKarteShelfIdForViewItem(shelfId)
    }

    suspend fun updateFavorite(
        shelfTitle: GoodsShelfTitle,
        shelfId: String,
        goodsCode: String,
        currentFavoriteState: Boolean
    ) {
        // If the use case reports failure, the state is left unchanged. Its error dialogs come
        // through onUpdateFavoriteErrorCallback.
        val result = updateFavoriteUseCase.invoke(goodsCode, currentFavoriteState, "g07", shelfId, onUpdateFavoriteErrorCallback)
        if (result.not()) return
        val newGoodsCode = goodsCode
        // Compare-and-set loop: the change is rebuilt from a fresh snapshot each time, so
        // concurrent row loads are not overwritten.
        do {
            val oldState = _uiState.value
            // Divisions 1, 2 and 7 are matched by type and 3 to 6 by equality. Any other title
            // returns from the function without changing the state.
            val newState = when (shelfTitle) {
                is GoodsShelfTitle.Division1 -> {
                    val newList = oldState.newArrivalRowData.getFavoriteChanged(newGoodsCode)
                    oldState.copy(newArrivalRowData = newList)
                }
                is GoodsShelfTitle.Division2 -> {
                    val newList = oldState.storeRecommendationRowData.getFavoriteChanged(newGoodsCode)
                    oldState.copy(storeRecommendationRowData = newList)
                }
                GoodsShelfTitle.Division3 -> {
                    val newList = oldState.favoriteGoodsRowData.getFavoriteChanged(newGoodsCode)
                    oldState.copy(favoriteGoodsRowData = newList)
                }
                GoodsShelfTitle.Division4 -> {
                    val newList = oldState.checkedGoodsRowData.getFavoriteChanged(goodsCode)
                    oldState.copy(checkedGoodsRowData = newList)
                }
                GoodsShelfTitle.Division5 -> {
                    val newList = oldState.orderedGoodsRowData.getFavoriteChanged(goodsCode)
                    oldState.copy(orderedGoodsRowData = newList)
                }
                GoodsShelfTitle.Division6 -> {
                    val newList = oldState.forYouRecommendationRowData.getFavoriteChanged(goodsCode)
                    oldState.copy(forYouRecommendationRowData = newList)
                }
                is GoodsShelfTitle.Division7 -> {
                    // rowIndex must be a valid index into featureShelfTypeRowDataList, or this
                    // access throws.
                    val favoriteChanged =
                        oldState.featureShelfTypeRowDataList[shelfTitle.rowIndex].getFavoriteChanged(goodsCode)
                    val newRowDataList = oldState.featureShelfTypeRowDataList.mapIndexed { index, oldRowData ->
                        if (index == shelfTitle.rowIndex) favoriteChanged else oldRowData
                    }
                    oldState.copy(featureShelfTypeRowDataList = newRowDataList)
                }
                else -> return
            }
            // Fails when another update landed after oldState was read, and the loop then
            // recomputes from the new state.
            val result = _uiState.compareAndSet(expect = oldState, update = newState)
        } while (result.not())
    }

    fun pluginNativeAppIdentify(subscribe: Boolean) {
        // Forwards the subscribe flag to the tracker unchanged.
        DefaultKarteTracker.pluginNativeAppIdentify(subscribe)
    }

    private fun updateKarteScreenIdForSearchCategory() {
        // Records this screen as the source for search-category tracking, called once from init.
        ramRepository.updateKarteScreenIdForSearchCategory("g07")
    }

    fun updateKarteScreenIdForSearchWord() {
        // Sets the same screen id for both search-word and search-not-found tracking.
        ramRepository.updateKarteScreenIdForSearchWord("g07")
        ramRepository.updateKarteScreenIdForSearchNotFound("g07")
    }

    /**
     * Read from RAM on every access, so it reflects the latest update, including the reset below.
     */
    val g13NavigationArgs: G13NavigationArgs get() {
        return ramRepository.g13NavigationArgs
    }

    fun consumeScrollToScreenTopIfNeeded() {
        // Writes G13NavigationArgs(false) back, so a scroll request is acted on once and then
        // consumed.
        ramRepository.updateG13NavigationArgs(
            G13NavigationArgs(false)
        )
    }

    /**
     * RAM で保持する G13 のカテゴリコードとソート種別をクリアします。
     */
    fun clearRamG13CategoryAndSort() {
        ramRepository.updateG13CategoryCode(null)
        ramRepository.updateG13SortType(null)
    }

    fun setShowG89Flag(value: Boolean) {
        // init reads this flag, so it only has an effect when a view model is next created with
        // this handle.
        savedStateHandle["showG89"] = value
    }

    // endregion

    // region: operation of dialog

    fun shouldShowWorkInEnterStoreAlertDialog(): Boolean =
        !(savedStateHandle.get<Boolean>("WorkInEnterStoreAlertDialogShown") ?: false)

    /**
     * Once set, shouldShowWorkInEnterStoreAlertDialog returns false for as long as this saved
     * state lasts.
     */
    fun markWorkInEnterStoreAlertDialogAsShown() {
        savedStateHandle["WorkInEnterStoreAlertDialogShown"] = true
    }

    /**
     * An absent flag reads as false, so the guide dialog is shown until
     * markDeliveryAddressChangeGuideDialogAsShown is called.
     */
    fun shouldShowDeliveryAddressChangeGuideDialog(): Boolean =
        !(savedStateHandle.get<Boolean>("DeliveryAddressChangeGuideDialogShown") ?: false)

    /**
     * Stored in saved state, so the shown mark persists as long as that saved state does.
     */
    fun markDeliveryAddressChangeGuideDialogAsShown() {
        savedStateHandle["DeliveryAddressChangeGuideDialogShown"] = true
    }

    // endregion

    // region: operation of view event tag

    /**
     * View イベント処理
     */
    fun trackViewEvent() = viewModelScope.launch {
        // Missing delivery info or reception status gives "" for the store-status extra.
        val receptionStatusValue = _uiState.value.deliveryInfo?.receptionStatus?.value ?: ""
        // The login state is fetched fresh rather than taken from uiState, which may not have been
        // updated yet.
        val isLoggedInActual = memberRepository.isLoggedIn()
        // Store number and name may be null when no store info is held in RAM, and they are passed
        // on as null.
        val storeNo = ramRepository.enterStoreInfo?.storeNo
        val storeName = ramRepository.enterStoreInfo?.storeName
        // extra 情報
        val extras = mapOf(KarteKey.STORE_STATUS.key to receptionStatusValue)
        // Karte に登録
        DefaultKarteTracker.view(
            "ホーム",
            isLoggedInActual,
            storeNo,
            storeName,
            extras
        )
    }

    // endregion

    // region: operation of Karte

    /**
     * カルテタグ操作
     */
    fun trackSearchCategory(categoryName: String) = viewModelScope.launch {
        // Karte に登録
        DefaultKarteTracker.searchCategory(
            memberRepository.isLoggedIn(),
            categoryName,
            "g07",
            KarteActionIdType.CATEGORY_AREA_OF_HOME_POPULAR
        )
    }

    /**
     * リンクURLを取得
     * @param onUrlFetched 取得したURLを受け取るコールバック
     */
    fun fetchCampaignListLinkUrl(onUrlFetched: (String) -> Unit) = viewModelScope.launch {
        // The base URL and the code-master value are joined without a separator, and each missing
        // value becomes an empty string.
        val s3BaseUrl = propertyRepository.getProperty("s3.url").orEmpty()
        val campaignListLinkUrl = propertyRepository.getCodeMasterValue1("0201").orEmpty()
        // The callback runs inside viewModelScope, and only after both properties have been read.
        onUrlFetched.invoke(s3BaseUrl + campaignListLinkUrl)
    }

    // endregion
}
