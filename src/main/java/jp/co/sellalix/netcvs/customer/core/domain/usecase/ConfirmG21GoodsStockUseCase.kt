/*
 * Checks whether the ordered goods can be supplied before the order is confirmed, and turns every
 * outcome into UI events through the onUiEvent callback. invoke first runs updateMemberInfo, which
 * refreshes member data and writes the age type and member ID hash into ramRepository. Only if
 * that yields a value does it run confirmGoodsStock, which builds a request from the RAM purchase
 * input and delivery item, calls orderRepository on ioDispatcher, and sends a successful result
 * through handleCartRestoreInfo. Both suspend functions launch work on ioDispatcher and resume a
 * suspendCoroutine continuation with the result, or with null after an error event has been
 * emitted.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.analytics.KarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.Dispatcher
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.SevenNowDispatchers
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import jp.co.sellalix.netcvs.customer.core.model.GoodsStockInfo
import jp.co.sellalix.netcvs.customer.core.model.ReCalcTotalBean
import jp.co.sellalix.netcvs.customer.core.model.SevenIdMemberInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.model.ram.PaymentType
import unnamed.CustomerInfoRequiredForDelivery

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * G21の商品在庫可否事前確認(confirmGoodsStock)
 */
class ConfirmG21GoodsStockUseCase(
    private val memberRepository: MemberRepository,
    private val ramRepository: RamRepository,
    private val orderRepository: OrderRepository,
    private val getG21ErrorMessageToG20UseCase: GetG21ErrorMessageToG20UseCase,
    private val getCustomerSystemErrorUrlUseCase: GetCustomerSystemErrorUrlUseCase,
    private val retryCheck: RetryCheck,
    private val karteTracker: KarteTracker,
    @Dispatcher(SevenNowDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Every event the use case emits goes through onUiEvent. Variants implementing Dialog are
     * dialog requests. The rest cover navigation, message areas, scrolling to errors and clearing
     * the CVV input list.
     */
    interface ConfirmG21UiEvent {
        /** ダイアログ */
        interface Dialog : ConfirmG21UiEvent

        // 会員情報取得エラーダイアログ
        object ShowMemberInfoErrorDialog : Dialog

        // 想定外エラーダイアログ
        object ShowG95UnExpectedErrorDialog : Dialog

        // 全体メッセージ表示
        data class ShowWholeMessageArea(val pattern: G21WholeMessageAreaPattern) : ConfirmG21UiEvent

        // 郵便番号取得確認エラーダイアログ
        object ShowPostalCodeGetCheckErrorDialog : Dialog

        // たばこ購入確認エラーダイアログ
        object ShowTobaccoCheckErrorDialog : Dialog

        // 店舗閉店確認エラーダイアログ
        data class ShowStoreClosedCheckErrorDialog(val errorMessage: String) : Dialog

        // 受付エラーダイアログ
        data class ShowReceptionErrorDialog(val errorMessage: String) : Dialog

        // 注文詳細エラーメッセージダイアログ
        data class ShowOrderDetailErrorDialog(val errorMessages: List<G20GoodsErrorMessage>) : Dialog

        // クーポン利用確定処理エラーダイアログ
        data class ShowUseCouponFixedProcessErrorDialog(val errorMessage: String) : Dialog

        // 注文状態エラーダイアログ
        object ShowOrderStatusErrorDialog : Dialog

        // 現在コード支払中のチェック
        /**
         * @property url 署名済みURL
         * @property codePaymentManagementNo コード決済管理番号
         * @property codePaymentValidCheckId コード決済有効確認ID
         */
        data class ShowNowCodePayingDialog(
            val url: String?,
            val codePaymentManagementNo: String?,
            val codePaymentValidCheckId: String?
        ) : Dialog

        // 画面遷移 注文確定画面
        data class NavigateToG24Screen(val deliveryOrderId: String) : ConfirmG21UiEvent

        // 画面遷移 再セットアップ処理画面
        data class NavigateToG04Screen(val errorType: String) : ConfirmG21UiEvent

        // APIエラー発生時のエラーダイアログ表示
        data class ShowApiError(val error: Throwable) : ConfirmG21UiEvent

        // 画面遷移 障害発生画面
        data class NavigateToG84(val url: String) : ConfirmG21UiEvent

        // 決済手段初期化エラーのハンドリング
        object InitWithPaymentMethodError : ConfirmG21UiEvent

        // CVV入力失敗上限エラー
        object CvvValidationLimitReached : ConfirmG21UiEvent

        // エラー発生時のStepへのスクロール
        data class ScrollToErrorMessage(val result: GoodsStockInfo) : ConfirmG21UiEvent

        // CVV入力リストのクリア
        object ClearCreditCvvList : ConfirmG21UiEvent
    }

    /**
     * The copy call passes eight positional nulls, so it resets the first eight constructor
     * parameters of the input data class in declaration order, whatever they are, and keeps the
     * rest. Reordering that class's constructor changes what is cleared. It runs after a card
     * order or a null payment type succeeds, and after a code payment that returns no signed URL.
     */
    private fun clearUserInputDataInRam() {
        // 先頭8項目をクリアし、残りは保持する
        ramRepository.updatePurchaseConfirmScreenInputData(
            ramRepository.purchaseConfirmScreenInputData.copy(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        )
    }

    /**
     * 在庫確認
     *
     * @param taxExDeliveryFee 配送手数料（税抜）
     * @param reCalcTotalBean 再計算後の合計
     * @param strings getG21ErrorMessageToG20UseCaseに注入される各種文言
     * @param cigaretteFlag   商品にたばこが含まれているかどうか
     */
    internal suspend fun confirmGoodsStock(
        taxExDeliveryFee: Int?,
        reCalcTotalBean: ReCalcTotalBean?,
        strings: GetG21ErrorMessageToG20UseCaseStrings,
        cigaretteFlag: Boolean,
        securityCodeToken: String?,
        onUiEvent: (ConfirmG21UiEvent) -> Unit,
    ): GoodsStockInfo? = suspendCoroutine { continuation ->
        CoroutineScope(ioDispatcher).launch { // API実行ブロックをIODispatcherで実行する
            // runCatching wraps both generateRequest and the repository call, so an exception
            // thrown while reading RAM also goes down the failure path below.
            val resultCfmGoodsStock =
                runCatching {
                    // The request is rebuilt from RAM on every call, so a retry sends whatever RAM
                    // holds at that moment.
                    orderRepository.confirmGoodsStock(
                        customerInfoRequiredForDelivery = generateRequest(
                            taxExDeliveryFee = taxExDeliveryFee,
                            cigaretteFlag = cigaretteFlag,
                            securityCodeToken = securityCodeToken
                        )
                    )
                }

            // ClearCreditCvvList is sent on every failure before the error is classified, and on
            // success as well. A retried call therefore sends it again.
            resultCfmGoodsStock.onFailure { e ->
                // CVVリストクリア
                onUiEvent(ConfirmG21UiEvent.ClearCreditCvvList)
                // BadRequest and InternalError are settled here without retrying. Any other
                // throwable is passed to retryCheck.
                when (e) {
                    is SevenNowApiException.BadRequest -> {
                        // RAMに保持している「トランザクショントークン」を更新
                        val token = e.requestTransactionToken
                        // The stored transaction token is replaced only when the error carries
                        // one. A null token leaves the previous RAM value in place.
                        token?.let {
                            ramRepository.updateTransactionToken(token)
                        }

                        // The error code is a string compared with enum constant names. For
                        // example, the code "LG_E_CUS1841" gives InitWithPaymentMethodError, and
                        // an unknown code gives the unexpected-error dialog.
                        when (e.errorCode) {
                            ApiErrorCode.LG_E_CUS1841.name // 決済手段初期化エラー
                                -> onUiEvent(ConfirmG21UiEvent.InitWithPaymentMethodError)

                            ApiErrorCode.SC_W_CUS2500.name // CVV入力失敗上限エラー
                                -> onUiEvent(ConfirmG21UiEvent.CvvValidationLimitReached)

                            else -> onUiEvent(ConfirmG21UiEvent.ShowG95UnExpectedErrorDialog)
                        }
                        // Resuming with null tells the caller that the error was already reported
                        // through events.
                        continuation.resume(null)
                    }

                    is SevenNowApiException.InternalError -> {
                        // The code comes from e.data, which may be null. A null code matches no
                        // branch and ends in ShowApiError.
                        val errCd = e.data?.errorCode

                        when (errCd) {
                            // 障害発生画面へ遷移
                            ApiErrorCode.LG_E_CUS2201.name,
                            ApiErrorCode.SC_W_CSA2273.name -> {
                                // The URL for the system error screen comes from
                                // getCustomerSystemErrorUrlUseCase, called with a null argument.
                                val url = getCustomerSystemErrorUrlUseCase.invoke(null)
                                onUiEvent(ConfirmG21UiEvent.NavigateToG84(url))
                            }

                            // 全体メッセージ表示
                            ApiErrorCode.LG_E_CUS2234.name -> {
                                // PATTERN2 is the same pattern used below for one of the busy
                                // whole-error messages.
                                onUiEvent(ConfirmG21UiEvent.ShowWholeMessageArea(G21WholeMessageAreaPattern.PATTERN2))
                            }

                            else -> onUiEvent(ConfirmG21UiEvent.ShowApiError(e)) // APIエラー発生時のエラーダイアログ表示
                        }
                        // As with BadRequest, the caller gets null and the error is reported only
                        // through the events above.
                        continuation.resume(null)
                    }

                    else -> {
                        // リトライが成功した場合は再実行の結果を返す
                        retryCheck(e) {
                            // On a successful retry check, confirmGoodsStock runs again with the
                            // same arguments, and its result, null or not, resumes this outer
                            // continuation. This use case keeps no retry count, so retryCheck
                            // alone limits the repeats.
                            continuation.resume(
                                confirmGoodsStock(
                                    taxExDeliveryFee,
                                    reCalcTotalBean,
                                    strings,
                                    cigaretteFlag,
                                    securityCodeToken,
                                    onUiEvent
                                )
                            )
                        }.onFailure { throwable ->
                            onUiEvent(ConfirmG21UiEvent.ShowApiError(throwable))
                            // A failed retry check is reported with the throwable that retryCheck
                            // returns, not the original exception.
                            continuation.resume(null)
                        }
                    }
                }
            }.onSuccess { result ->
                // CVVリストクリア
                onUiEvent(ConfirmG21UiEvent.ClearCreditCvvList)

                // エラーチェック
                handleCartRestoreInfo(
                    result,
                    onUiEvent
                )
                // The result is returned even when handleCartRestoreInfo reported an error dialog.
                // A non-null return therefore does not mean the order went through; the events
                // carry that outcome.
                continuation.resume(result)
            }
        }
    }

    /**
     * 在庫確認 リクエスト生成
     *
     * @param taxExDeliveryFee 配送手数料
     * @param cigaretteFlag    商品にたばこが含まれているかどうか
     */
    private fun generateRequest(
        taxExDeliveryFee: Int?,
        cigaretteFlag: Boolean,
        securityCodeToken: String?
    ): CustomerInfoRequiredForDelivery {
        // deliveryData may be null. In that case postal code and address1 to address5 become empty
        // strings, and prefecture, address, latitude and longitude become null.
        val inputData = ramRepository.purchaseConfirmScreenInputData
        val deliveryData = ramRepository.deliveryListItem

        // 市区町村以下
        var fullCityBlock = deliveryData?.townVillage
        // The literal "なし" counts as no value and is replaced with an empty string, both here and
        // in the next field, before the address is concatenated.
        if (fullCityBlock == "なし") fullCityBlock = "" // 「なし」は空文字にする
        // cityBlock is sent as address3, and townVillage was sent as address2.
        var streetNumber = deliveryData?.cityBlock
        if (streetNumber == "なし") streetNumber = ""

        // たばこを含む場合は都道府県以下の住所を連結する
        val cigarettePrefectureStreet = if (cigaretteFlag && deliveryData != null) {
            // Only tobacco orders send a joined address, built without separators or the building
            // name. For example, prefectures "A", cityCountry "B", townVillage "なし", cityBlock "C"
            // and address "D" give "ABCD".
            deliveryData.prefectures + deliveryData.cityCountry + fullCityBlock + streetNumber + deliveryData.address
        } else {
            // For orders without tobacco, or when no delivery item is stored, the address field is
            // null and only the split fields are sent.
            null
        }

        // Missing values get defaults: null names or phone parts become "", attachedFlg becomes
        // false, and a null delivery fee becomes 0. paymentType is sent as its code, or null when
        // no payment type is stored.
        return CustomerInfoRequiredForDelivery(
            familyName = inputData.familyName ?: "",
            firstName = inputData.firstName ?: "",
            postalCd = deliveryData?.postalCode ?: "",
            telNo1 = inputData.telNum1 ?: "",
            telNo2 = inputData.telNum2 ?: "",
            telNo3 = inputData.telNum3 ?: "",
            attachedFlg = inputData.attachedFlg ?: false,
            taxExDeliveryFee = taxExDeliveryFee ?: 0,
            prefecture = deliveryData?.prefectures,
            address = cigarettePrefectureStreet,
            address1 = deliveryData?.cityCountry ?: "",
            address2 = fullCityBlock ?: "",
            address3 = streetNumber ?: "",
            address4 = deliveryData?.address ?: "",
            address5 = deliveryData?.building ?: "",
            paymentType = inputData.paymentType?.code,
            crdtCardSeqNo = inputData.creditCardSeq,
            cardInfoToken = securityCodeToken,
            latitude = deliveryData?.latitude,
            longitude = deliveryData?.longitude
        )
    }


    /**
     * 在庫確認エラー処理
     */
    private suspend fun handleCartRestoreInfo(
        result: GoodsStockInfo,
        onUiEvent: (ConfirmG21UiEvent) -> Unit,
    ) {
        // エラーがない場合の処理
        val elseAction: suspend () -> Unit = {
            val paymentType =
                ramRepository.purchaseConfirmScreenInputData.paymentType // 決済手段取得
            when (paymentType) {
                // A null payment type follows the credit card path. The input is cleared and the
                // cart event is tracked before navigation.
                PaymentType.CreditCard, null -> { // G24へ画面遷移する
                    // 後処理を行い終了する
                    clearUserInputDataInRam() // RAMの「注文の確定で使用する項目群」をクリア

                    // Karte カートイベント(購入完了)
                    karteTracker.cart(isLoggedIn = true, screenId = "g21")

                    // If the result has no deliveryOrderId, nothing further is emitted. The input
                    // has still been cleared and the cart event still tracked.
                    result.deliveryOrderId?.let { deliveryOrderId ->
                        onUiEvent(
                            ConfirmG21UiEvent.NavigateToG24Screen(deliveryOrderId)
                        )
                    }
                }

                // The three code-payment types share one path. Payment types not listed in this
                // when match no branch and emit nothing.
                PaymentType.PayPay, PaymentType.DPay, PaymentType.AuPay -> {
                    // コード決済ダイアログを表示して終了する
                    val signedURL = result.signedURL
                    // 署名済みURLがない場合は入力データをクリアする
                    if (signedURL.isNullOrEmpty()) {
                        // Input is cleared only for a null or empty URL. The dialog below is still
                        // shown, and its URL may be null or empty.
                        clearUserInputDataInRam()
                    }

                    // The dialog receives the signed URL, management number and validity-check ID
                    // exactly as the API returned them.
                    onUiEvent(
                        ConfirmG21UiEvent.ShowNowCodePayingDialog(
                            signedURL, // 署名済みURL
                            result.codePaymentManagementNo, // コード決済管理番号
                            result.codePaymentValidCheckId // コード決済有効確認ID
                        )
                    )
                }
            }
        }

        // When cartRestoreInfo is null, the order is handled as error-free and elseAction runs.
        // Otherwise the checks run in a fixed priority order, and the first one that matches emits
        // one event and returns.
        result.cartRestoreInfo?.run {

            // 商品別エラー既出かどうかの判断
            if (this.goodsHandlingDisableErrorList.isNotEmpty()) {
                //「既存の商品別エラーメッセージ」を表示して終了する
                val goodsErrorMessages = this.goodsHandlingDisableErrorList.map { goodsError ->
                    G20GoodsErrorMessage(
                        goodsCode = goodsError.goodsCd,
                        message = goodsError.errorMessage
                    )
                }
                // Per-goods errors already listed in goodsHandlingDisableErrorList win over every
                // flag and error list checked below.
                onUiEvent(ConfirmG21UiEvent.ShowOrderDetailErrorDialog(goodsErrorMessages))
                return
            }

            // 郵便番号検索取得チェック
            if (this.getGeocodeErrorFlag) { // true -> 検索エラー
                //「郵便番号取得確認エラーダイアログ」を表示して終了する
                onUiEvent(ConfirmG21UiEvent.ShowPostalCodeGetCheckErrorDialog)
                // A geocode error flag stops processing before the tobacco check, even if that
                // flag is also set.
                return
            }

            // たばこ取り扱いチェック
            if (this.cigarettePurchaseErrorFlag) { // true -> 購入エラー
                //「たばこ購入確認エラーダイアログ」を表示して終了する
                onUiEvent(ConfirmG21UiEvent.ShowTobaccoCheckErrorDialog)
                // The tobacco purchase error is checked after the postal-code lookup error and
                // before the step 2 list.
                return
            }

            // SC_W_CUS2212 の場合
            if (this.step2ErrorList.contains(ApiErrorCode.SC_W_CUS2212.name)) {
                //「想定外エラーダイアログ」を表示して終了する
                onUiEvent(ConfirmG21UiEvent.ShowG95UnExpectedErrorDialog)
                // SC_W_CUS2212 is checked before the general step 2 check, so it wins even
                // alongside other codes. For example, ["SC_W_CUS2212", "X"] gives the
                // unexpected-error dialog.
                return
            }

            // 商品別エラー発生チェック
            if (this.step2ErrorList.isNotEmpty()) { // true -> 商品エラー発生
                // 「注文詳細エラーメッセージダイアログ」を表示して終了する
                val goodsErrorMessages =
                    getG21ErrorMessageToG20UseCase.byConfirmGoodsStock(this.step2ErrorList)
                // The step 2 codes are turned into per-goods messages by
                // getG21ErrorMessageToG20UseCase.byConfirmGoodsStock. The strings parameter is not
                // passed along.
                onUiEvent(ConfirmG21UiEvent.ShowOrderDetailErrorDialog(goodsErrorMessages))
                return

            } else {
                // Step3、Step4、nanaco、キャンペーンコード、クーポンのエラーが発生しているかどうかチェック
                if (this.step3ErrorList.isNotEmpty() || // Step3エラー
                    this.step4ErrorList.isNotEmpty() || // Step4エラー
                    this.nanacoErrorList.isNotEmpty() || // nanacoエラー
                    this.campaignCodeErrorList.isNotEmpty() || // キャンペーンコードエラー
                    this.couponErrorList.isNotEmpty() // クーポンエラー
                ) {
                    // エラーのStepにスクロールして終了する
                    onUiEvent(ConfirmG21UiEvent.ScrollToErrorMessage(result))
                    // The whole result is passed along so the receiver can find which step's list
                    // holds errors.
                    return

                } else { // 全体エラーメッセージの有無
                    // Each contains below tests for an element exactly equal to a fixed message,
                    // not a substring. Messages that match none of them fall to the final else and
                    // continue as success.
                    val wholeMessages = this.wholeErrorList
                    if (wholeMessages.isEmpty()) {
                        // 次の処理
                        elseAction()
                    } else if (wholeMessages.contains("申し訳ございません。\nご注文が大変混み合っており、\n受付けできませんでした。\nしばらく経ってからご注文ください。")) {
                        // お渡し日時未定のメッセージを表示する
                        if (this.sorryCouponIssueGuideMessageFlag == true) {
                            // The delivery-time event is tracked only when the coupon guide flag
                            // is true or false. When it is null, PATTERN2 is shown without
                            // tracking.
                            karteTracker.deliveryTimeNotEstimated(true)
                            // PATTERN2AND3 is chosen only when the coupon guide flag is true.
                            onUiEvent(ConfirmG21UiEvent.ShowWholeMessageArea(G21WholeMessageAreaPattern.PATTERN2AND3))
                            return

                        } else if (this.sorryCouponIssueGuideMessageFlag == false) {
                            karteTracker.deliveryTimeNotEstimated(true)
                            // A false flag shows only PATTERN2.
                            onUiEvent(ConfirmG21UiEvent.ShowWholeMessageArea(G21WholeMessageAreaPattern.PATTERN2))
                            return

                        } else {
                            // A null flag reaches this branch.
                            onUiEvent(ConfirmG21UiEvent.ShowWholeMessageArea(G21WholeMessageAreaPattern.PATTERN2))
                            return
                        }

                    } else if (wholeMessages.contains(ApiErrorCode.SC_I_CUS0125.name)) {
                        //「注文状態エラーダイアログ」を表示して終了する
                        onUiEvent(ConfirmG21UiEvent.ShowOrderStatusErrorDialog)
                        // Besides fixed messages, wholeErrorList may hold the name of an error
                        // code, and SC_I_CUS0125 is matched here.
                        return

                    } else if (wholeMessages.contains("現在ご注文が大変混み合っており、\nご利用いただけません。\n\n誠に申し訳ございませんが、\nしばらく時間をおいてから\n再度アクセスしてください。")) {
                        //「店舗閉店確認エラーダイアログ」を表示して終了する
                        onUiEvent(ConfirmG21UiEvent.ShowStoreClosedCheckErrorDialog("現在ご注文が大変混み合っており、\nご利用いただけません。\n\n誠に申し訳ございませんが、\nしばらく時間をおいてから\n再度アクセスしてください。"))
                        // The dialog receives the same fixed text that was matched.
                        return

                    } else if (wholeMessages.contains("申し訳ございません。\n混み合っているため、\nご注文できませんでした。")) {
                        //「受付エラーダイアログ」を表示して終了する
                        onUiEvent(ConfirmG21UiEvent.ShowReceptionErrorDialog("申し訳ございません。\n混み合っているため、\nご注文できませんでした。"))
                        // This three-line text and the four-line text in the next branch are
                        // different strings, and because matching is exact each leads to its own
                        // dialog.
                        return

                    } else if (wholeMessages.contains("申し訳ございません。\n混み合っているため、\nご注文できませんでした。\n再度ご注文をお願いします。")) {
                        //「クーポン利用確定処理エラーダイアログ」を表示して終了する
                        onUiEvent(ConfirmG21UiEvent.ShowUseCouponFixedProcessErrorDialog("申し訳ございません。\n混み合っているため、\nご注文できませんでした。\n再度ご注文をお願いします。"))
                        // The coupon-fix error dialog is chosen only for the longer four-line
                        // message.
                        return

                    } else {
                        // 次の処理
                        elseAction()
                    }
                }
            }
        } ?: elseAction()
    }

    /**
     * 「会員情報の更新」
     */
    internal suspend fun updateMemberInfo(
        onUiEvent: (ConfirmG21UiEvent) -> Unit
    ): SevenIdMemberInfo? = suspendCoroutine { continuation ->
        CoroutineScope(ioDispatcher).launch { // API実行ブロックをIODispatcherで実行する
            // runCatching turns any exception from the member lookup into a failed Result, which
            // the branches below handle.
            val getMemberInfoResult = runCatching {
                // All three flags are fixed, so this use case always asks for member and deposit
                // info without navigation.
                memberRepository.getMemberInfo(
                    needMemberInfo = true,
                    needDepositInfo = true,
                    isNavigating = false,
                )
            }

            // Each branch below resumes the continuation exactly once, with the member info or
            // with null.
            getMemberInfoResult
                .onSuccess { result ->
                    ramRepository.updateAgeType(result.ageType)
                    // The age type and member ID hash are written to RAM before resuming, so
                    // confirmGoodsStock runs against the updated RAM.
                    ramRepository.updateCommonMemberIdHash(result.commonMemberIdHash)
                    // The caller only tests this value for null.
                    continuation.resume(result)
                }
                .onFailure { error ->

                    when (error) {
                        is SevenNowApiException.BadRequest -> {
                            // errorCode を判定
                            val errorCode = error.errorCode

                            // Only these two codes clear the session. Any other BadRequest code
                            // shows the generic API error dialog.
                            if (errorCode == ApiErrorCode.LG_W_7ID2207.name ||
                                errorCode == ApiErrorCode.LG_W_7ID2205.name
                            ) {
                                // RAM情報とアプリセッショントークンを削除した後に、G04へ遷移
                                updateRam()

                                // The matched error code is passed to the G04 screen as errorType.
                                onUiEvent(ConfirmG21UiEvent.NavigateToG04Screen(errorType = errorCode))
                            } else {
                                // CVVリストクリア
                                onUiEvent(ConfirmG21UiEvent.ClearCreditCvvList)
                                onUiEvent(ConfirmG21UiEvent.ShowApiError(error)) // APIエラー発生時のエラーダイアログ表示
                            }
                            // Both BadRequest paths resume with null, so invoke stops before the
                            // stock check.
                            continuation.resume(null)
                        }

                        is SevenNowApiException.Unauthorized -> {
                            // リトライが成功した場合は再実行の結果を返す
                            retryCheck(error) {
                                // A successful retry check re-runs updateMemberInfo, whose result
                                // or null resumes this outer call.
                                continuation.resume(updateMemberInfo(onUiEvent = onUiEvent))
                            }.onFailure { throwable ->
                                onUiEvent(ConfirmG21UiEvent.ShowApiError(throwable))
                                // On this path the error dialog is emitted before the CVV list is
                                // cleared, which is the reverse of the BadRequest path.
                                onUiEvent(ConfirmG21UiEvent.ClearCreditCvvList)
                                continuation.resume(null)
                            }
                        }

                        is SevenNowApiException.InternalError -> {
                            // 会員情報取得エラーダイアログ表示
                            onUiEvent(ConfirmG21UiEvent.ShowMemberInfoErrorDialog)
                            // CVVリストクリア
                            onUiEvent(ConfirmG21UiEvent.ClearCreditCvvList)
                            // An InternalError shows the member-info dialog instead of
                            // ShowApiError.
                            continuation.resume(null)
                        }

                        else -> {
                            // API呼び出しが失敗した場合のエラーダイアログ表示
                            onUiEvent(ConfirmG21UiEvent.ShowApiError(error))
                            // CVVリストクリア
                            onUiEvent(ConfirmG21UiEvent.ClearCreditCvvList)
                            // Every failure path resumes with null, so invoke returns without
                            // checking stock.
                            continuation.resume(null)
                        }
                    }
                }
        }
    }

    /**
     * Clears the delivery item, store-entry info and member info from RAM, and leaves the cart
     * alone. It then deletes the stored app session token.
     */
    private suspend fun updateRam() {
        // RAM削除(カートデータは残す)
        ramRepository.clearDeliveryListItem()
        ramRepository.clearEnterStoreInfo()
        ramRepository.clearMemberInfo()

        // This runs after the RAM clears, and both steps finish before NavigateToG04Screen is
        // emitted.
        memberRepository.deleteAppSessionToken() // app_session_token削除
    }

    /**
     * 商品在庫可否事前確認
     *
     * @param taxExDeliveryFee 配送手数料（税抜）
     * @param reCalcTotalBean 再計算後の合計
     * @param strings getG21ErrorMessageToG20UseCaseに注入される各種文言
     * @param cigaretteFlag 商品にたばこが含まれているかどうか
     * @param onUiEvent UseCase側でのUiEventの実行用
     *
     * @return 在庫確認結果。エラー時は null
     */
    suspend operator fun invoke(
        taxExDeliveryFee: Int?,
        reCalcTotalBean: ReCalcTotalBean?,
        strings: GetG21ErrorMessageToG20UseCaseStrings,
        cigaretteFlag: Boolean,
        securityCodeToken: String?,
        onUiEvent: (ConfirmG21UiEvent) -> Unit,
    ): GoodsStockInfo? {
        // The member info itself is unused and only decides whether to continue. A null result
        // skips the stock check and returns null.
        val updateMemberInfoResult = updateMemberInfo(onUiEvent) ?: return null
        // The stock check depends on RAM values written during updateMemberInfo.
        return confirmGoodsStock(
            taxExDeliveryFee = taxExDeliveryFee,
            reCalcTotalBean = reCalcTotalBean,
            strings = strings,
            cigaretteFlag = cigaretteFlag,
            securityCodeToken = securityCodeToken,
            onUiEvent = onUiEvent
        )
    }
}
