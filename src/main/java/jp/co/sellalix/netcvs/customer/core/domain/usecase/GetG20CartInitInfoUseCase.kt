/*
 * Builds everything the cart screen needs on first display. initCartList fetches the cart's
 * initial view info, checks login, fetches recommendations only for logged-in users, reports the
 * view to KARTE, maps added and picked goods to panel data using the CDN base URL, and derives an
 * alert error code and dialog flags. initCartListByEventNo6 reuses the same fetch and mapping but
 * leaves recommendations empty and the dialog at its defaults. The top-level helpers return new
 * lists built with copy rather than changing panel data in place.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.CartInitGoodsInfo
import jp.co.sellalix.netcvs.customer.core.model.CartInitialViewInfo
import jp.co.sellalix.netcvs.customer.core.model.CartViewControlInfo
import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.GoodsRowData
import jp.co.sellalix.netcvs.customer.core.model.GoodsShelfTitle
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsPanelDataAspectRatio1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class GetG20CartInitInfoUseCase(
    private val cartRepository: CartRepository,
    private val goodsRepository: GoodsRepository,
    private val memberRepository: MemberRepository,
    private val ramRepository: RamRepository,
    private val propertyRepository: PropertyRepository,
    private val retryCheck: RetryCheck,
): CoroutineScope {

    /**
     * The suspendCoroutine wrappers below launch their repository calls on this IO dispatcher and
     * resume the waiting caller from there.
     */
    override val coroutineContext = Dispatchers.IO

    suspend fun initCartList(
        registerDivision: String?,
    ): G20CartInitInfo {
        // 1. 初期表示で利用する情報を取得
        val cartInfo = initCartInfo(true).getOrThrow()

        // 2. ログイン判定
        val isLoggedIn = memberRepository.isLoggedIn()


        // Picked goods are placed before added goods when building the recommendation input, so a
        // goods code present in both lists is sent twice.
        val goodsListFromCart = cartInfo.cartInfo?.addGoodsInfoList ?: listOf()
        // 商品カート内の商品をレコメンド対象に追加。
        val pickedGoodsListFromCart = cartInfo.cartInfo?.pickedGoodsList ?: listOf()
        // 2-1. 未ログイン時は空を返す
        val recommendList = if (!isLoggedIn) {
            // A logged-out user gets an empty row, and no recommendation request is made.
            GoodsRowData.empty()
        } else {
            // 3. レコメンド情報を取得
            val goodsList = (pickedGoodsListFromCart + goodsListFromCart)
            getRecommendGoods(goodsList)
        }

        // KARTEへカート画面の表示を送信
        linkToKarte(isLoggedIn)

        // 4. 初期表示の表示対象画像のためにCDN情報を取得
        val cdnUrl = propertyRepository.getProperty("s3.url") ?: ""

        // 5. 画面表示用情報に加工する。
        val addCartGoodsPanelList =
            cartInfo.cartInfo?.addGoodsInfoList?.map { G20CartGoodsPanelData.of(it, cdnUrl) } ?: listOf()
        val pickedCartGoodsPanelList =
            cartInfo.cartInfo?.pickedGoodsList?.map { G20CartGoodsPanelData.of(it, cdnUrl) } ?: listOf()

        // 6. エラー時のダイアログ用情報を判定しセットする。
        val handle = handleClientErrorCode(cartInfo)
        // 7. ダイアログ表示可否情報を判定する。
        val dialogInfo = handleDisplayDialog(registerDivision, cartInfo.viewControlInfo)

        return G20CartInitInfo(
            initialCartInfo = cartInfo,
            addedGoodsList = addCartGoodsPanelList,
            pickedGoodsList = pickedCartGoodsPanelList,
            forYouRecommendationRowData = recommendList,
            errorCode = handle,
            g20CartInitInfoDialog = dialogInfo,
        )
    }

    /**
     * Unlike initCartList, this path passes isNavigating as false and skips the login check, the
     * KARTE event and the login-skip request. Failures of the cart fetch still propagate through
     * getOrThrow.
     */
    suspend fun initCartListByEventNo6(): G20CartInitInfo {
        // 1. 初期表示で利用する情報を取得
        val cartInfo = initCartInfo().getOrThrow()
        // 2. 画面表示用のCDNURL取得
        val cdnUrl = propertyRepository.getProperty("s3.url") ?: ""

        // 3. 商品をパネル表示用データに加工
        val addCartGoodsPanelList =
            cartInfo.cartInfo?.addGoodsInfoList?.map { G20CartGoodsPanelData.of(it, cdnUrl) } ?: listOf()
        val pickedCartGoodsPanelList =
            cartInfo.cartInfo?.pickedGoodsList?.map { G20CartGoodsPanelData.of(it, cdnUrl) } ?: listOf()

        // 4. レコメンド商品は空で作成
        val recommendList = GoodsRowData.empty()

        // 5. エラー時でも表示は行うエラーコードを設定
        val handle = handleClientErrorCode(cartInfo)

        // 6. ダイアログは既定値で作成
        val dialogInfo = G20CartInitInfoDialog()

        return G20CartInitInfo(
            initialCartInfo = cartInfo,
            addedGoodsList = addCartGoodsPanelList,
            pickedGoodsList = pickedCartGoodsPanelList,
            forYouRecommendationRowData = recommendList,
            errorCode = handle,
            g20CartInitInfoDialog = dialogInfo,
        )
    }

    /**
     * ログインスキップ設定を取得する。
     * 失敗時はリトライ判定を行う。
     */
    private suspend fun getLoginSkipSetting(): Result<Boolean> =
        suspendCoroutine { continuation ->
            CoroutineScope(coroutineContext).launch {
                // The repository call runs in a newly launched coroutine, and the outer
                // continuation is resumed exactly once from one of the branches below.
                runCatching {
                    memberRepository.getLoginSkipSetting()
                }.onSuccess {
                    continuation.resume(Result.success(it))
                }.onFailure { error ->
                    Timber.w("API_CME009 onFailure $error")
                    retryCheck(error) {
                        // When retryCheck runs this block, the whole request is repeated
                        // recursively and the continuation resumes with that nested result.
                        continuation.resume(getLoginSkipSetting())
                    }.onFailure {
                        // A failure returned by retryCheck is rethrown to the suspended caller
                        // rather than being wrapped in the Result.
                        continuation.resumeWithException(it)
                    }
                }
            }
        }


    /**
     * カート内商品を元にレコメンド商品を取得する。
     */
    @Suppress("MagicNumber")
    private suspend fun getRecommendGoods(goodsList: List<CartInitGoodsInfo>): GoodsRowData {
        // goodsList is non-null here, so this only catches the empty case: a cart with no added or
        // picked goods.
        if(goodsList.isNullOrEmpty()) {
            return GoodsRowData.empty()
        }

        // Any exception from the recommendation request is swallowed and yields an empty row, so
        // recommendations never block the cart screen.
        val recommendList = runCatching {
            // Codes are dot-joined; for example, goods "A1" and "B2" become "A1.B2".
            val goodsCdList = goodsList.joinToString(".") { it.goodsCd }
            goodsRepository.getRecommendList("4", goodsCdList)
        }.getOrElse {
            return GoodsRowData.empty()
        }

        val cdnUrl = propertyRepository.getProperty("s3.url") ?: ""
        return GoodsRowData(
            goodsShelfTitle = GoodsShelfTitle.Division6,
            goodsList = recommendList.map { GoodsPanelData.of(it, cdnUrl) }
        )
    }

    /**
     * 6. エラー時の各種対応
     */
    @Suppress("ComplexCondition")
    private fun handleClientErrorCode(initInfo: CartInitialViewInfo): ApiErrorCode? {
        // (CL-G200001) 注文受付時間外
        val isBeforeOrderStart = initInfo.deliveryInfo?.orderEnabledStartTime?.let { start ->
            initInfo.systemDateTime?.isBefore(start)
        } ?: false
        // This is false when systemDateTime is null, and it is then treated as not past the end
        // time.
        val isAfterOrderEnd = initInfo.systemDateTime?.isAfter(
            initInfo.deliveryInfo?.orderEnabledEndTime
        ) ?: false
        val reorderFlg = initInfo.cartInfo?.reorderFlg
        // The branches are checked top to bottom, and the first match wins. For example, with
        // reorderFlg false, nextDayFlg false and the system time before the start, CL_G200001 is
        // returned even if totalCount is 0. A null reorderFlg skips the first three branches,
        // because only an explicit false matches.
        val alertErrorCode = when {
            reorderFlg == false
                    && (initInfo.deliveryInfo != null
                    && !initInfo.deliveryInfo.nextDayFlg
                    && (isBeforeOrderStart || isAfterOrderEnd))
                    -> ApiErrorCode.CL_G200001
            // For next-day delivery, both conditions must hold at once: after the end time and
            // before the start time.
            reorderFlg == false
                    &&  (initInfo.deliveryInfo != null
                    && initInfo.deliveryInfo.nextDayFlg
                    && isAfterOrderEnd
                    && isBeforeOrderStart)
                    -> ApiErrorCode.CL_G200001

            // (CL-G200002) 店舗受付不可
            reorderFlg == false
                    &&  (initInfo.deliveryInfo != null && !initInfo.deliveryInfo.storeAcceptionStatus) -> ApiErrorCode.CL_G200002

            // (CL-G200003) 商品なし
            initInfo.cartInfo?.reCalcTotalBean?.totalCount == 0 -> ApiErrorCode.CL_G200003

            // (CL-G200004) 最低利用金額に不足
            (initInfo.cartInfo?.reCalcTotalBean?.minimumUsageShortagePrice?.raw ?: 0.0) > 0.0 -> ApiErrorCode.CL_G200004

            else -> null // 上記のエラー条件に該当しない場合はnullを返す
        }
        return alertErrorCode
    }

    /**
     * カート画面の表示をKARTEに送信する。
     */
    private fun linkToKarte(isLoggedIn: Boolean) {
        // Both the store number and the store name come from the entered-store info held in
        // RamRepository, and both are null when none is set.
        val storeNo = ramRepository.enterStoreInfo?.storeNo
        DefaultKarteTracker.view(
            "カート",
            isLoggedIn,
            storeNo,
            ramRepository.enterStoreInfo?.storeName,
        )
    }

    /**
     * カート画面表示時のダイアログ表示判定を行う。
     */
    private suspend fun handleDisplayDialog(
        registerDivision: String?,
        viewControlInfo: CartViewControlInfo?,
    ): G20CartInitInfoDialog {

        // ログイン済みかつログインスキップ設定が無効の場合にログインダイアログを表示
        val isLoginDialog = memberRepository.isLoggedIn() && !getLoginSkipSetting().getOrThrow()
        // 登録区分判定
        val isCartDeletePop = registerDivision == "01"

        // たばこ・酒類の削除ポップアップ表示判定
        val isCigarette = viewControlInfo?.cigaretteDeleteFlg == true
        val isLiquor = viewControlInfo?.liquorDeleteFlg == true

        // The arguments are positional: login dialog, cart-delete popup (true only for
        // registerDivision exactly "01"), cigarette, then liquor. A null viewControlInfo leaves
        // the last two false. If getLoginSkipSetting still fails after the retry check, the
        // exception escapes from here and from initCartList.
        val dialogInfo = G20CartInitInfoDialog(
            isLoginDialog,
            isCartDeletePop,
            isCigarette,
            isLiquor,
        )
        return dialogInfo
    }

    /**
     * 1. 初期表示情報を取得する
     * 失敗時はリトライ判定を行う。
     */
    private suspend fun initCartInfo(isNavigating: Boolean = false): Result<CartInitialViewInfo> =
        suspendCoroutine { continuation ->
            CoroutineScope(coroutineContext).launch {
                // This uses the same single-resume pattern as getLoginSkipSetting. isNavigating is
                // forwarded unchanged on every retry.
                runCatching {
                    cartRepository.initCartInfo(isNavigating)
                }.onSuccess {
                    continuation.resume(Result.success(it))
                }.onFailure { error ->
                    Timber.w("API_COR004 onFailure $error")
                    retryCheck(error) {
                        // The retry calls initCartInfo again with the same isNavigating value and
                        // resumes with whatever that nested call produces.
                        continuation.resume(initCartInfo(isNavigating))
                    }.onFailure {
                        continuation.resumeWithException(it)
                    }
                }
            }
        }
}

/**
 * This is a fixed sample panel used as preview data, with identical quantities in every field.
 */
val previewG20CartGoodsPanelData = G20CartGoodsPanelData(
    goodsPanelData = previewGoodsPanelDataAspectRatio1,
    goodsCode = "dummy",
    quantity = 10,
    addedQuantity = 10,
    pickedQuantity = 10,
)

/**
 * There are three preview rows, and only the first carries an error message, so both panel states
 * can be seen.
 */
val previewG20CartGoodsPanelDataList = listOf(
    previewG20CartGoodsPanelData.copy(
        errorMessage = "エラーだよ",
    ),
    previewG20CartGoodsPanelData,
    previewG20CartGoodsPanelData,
)

/**
 * Entries missing either a goods code or a message are dropped before indexing. With duplicate
 * codes, associateBy keeps the last message. The result keeps the input order and size; only
 * panels whose goodsCode matches get errorMessage replaced. For example, messages for "A" and for
 * a null code applied to panels "A" and "B" update only "A".
 */
internal fun mergeG20ErrorMessage(list: List<G20CartGoodsPanelData>, errorMessage: List<G20GoodsErrorMessage>): List<G20CartGoodsPanelData> {
    val errorMessageMap = errorMessage.filter { it.goodsCode != null && it.message != null }
        .associateBy { it.goodsCode!! }
    return list.map { cartGoodsPanelData ->
        errorMessageMap[cartGoodsPanelData.goodsCode]?.let {
            cartGoodsPanelData.copy(
                errorMessage = it.message
            )
        } ?: cartGoodsPanelData
    }
}

/**
 * お気に入りが変更されたことの更新
 *
 * @param targetGoodsCode 更新する商品のgoodsCode
 */
fun List<G20CartGoodsPanelData>.updateFavoriteChanged(targetGoodsCode: String) = map { cartGoodsPanelData ->
    if (cartGoodsPanelData.goodsCode == targetGoodsCode) {
        // The favourite flag is inverted on every panel whose goodsCode matches, not just the
        // first one. Non-matching panels are returned as the same instances.
        cartGoodsPanelData.copy(
            goodsPanelData = cartGoodsPanelData.goodsPanelData.copy(
                isFavorite = cartGoodsPanelData.goodsPanelData.isFavorite.not()
            )
        )
    } else {
        cartGoodsPanelData
    }
}
