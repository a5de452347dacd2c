/*
 * Backs a customer review screen for one delivery order: it loads the review items, records the
 * customer's answers, decides whether sending is allowed, and submits the answers. All screen data
 * is kept in one immutable state that is replaced through copy, while one-off outcomes such as
 * confirm, navigation or API errors go through a separate event flow. Loading must come first,
 * because the answer updates, the required check and the submission all work on the item list that
 * getReviewInfo fills. Sending is reached through validateResultText, which only raises the
 * Confirm event, and sendCustomerReview then posts the current answers.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import kotlinx.coroutines.Job

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateInputUseCase
import jp.co.sellalix.netcvs.customer.core.model.CustomerReviewRequest
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.core.model.ReviewInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException

/**
 * お客様レビュー
 */
class G29CustomerReviewViewModel(
    private val orderRepository: OrderRepository,
    private val propertyRepository: PropertyRepository,
    private val ramRepository: RamRepository,
    private val validateInputUseCase: ValidateInputUseCase,
    private val retryCheck: RetryCheck
) : ViewModel() {

    /**
     * Starts in the loading state; the string resources and the review items are each merged in
     * later, so either may arrive first.
     */
    private val _uiState = MutableStateFlow(G29CustomerReviewUiState.loading)
    val uiState: StateFlow<G29CustomerReviewUiState> = _uiState.asStateFlow()

    /**
     * An event stays here until clearEvent resets it to Nothing. StateFlow skips a value equal to
     * the current one, so an equal event set again before clearing is not emitted a second time.
     */
    private val _uiEvent = MutableStateFlow<G29CustomerReviewEvent>(G29CustomerReviewEvent.Nothing)
    val uiEvent: StateFlow<G29CustomerReviewEvent> = _uiEvent.asStateFlow()

    /**
     * The string resources are fetched once per ViewModel, in their own coroutine, separate from
     * the review data.
     */
    init {
        getStringResource(
            StringResourceG29.values().toList()
        )
    }

    /**
     * 文字列リソース取得
     *
     * @param strResList ステートで保持する文字列リソースのリスト
     */
    private fun getStringResource(
        strResList: List<StringResource>
    ) = viewModelScope.launch {
        val strResMap = propertyRepository.getStringResources(strResList)
        _uiState.update { it.copy(strResMap = strResMap) }
    }

    /**
     * 送信ボタンの活性状態チェック
     */
    private fun requireCheck() {
        // Items with no rating type always pass. For example, a "01" item with a null step result
        // next to a "02" item answered true gives false, and the send button stays inactive.
        val isRequireComplete = _uiState.value.reviewInfoList.all { review ->
            when (review.ratingItemType ?: return@all true) {
                "01" -> {
                    val result = review.stepRatingResult
                    // Counts as answered only when the step result is non-null and non-empty, so a
                    // cleared selection fails again.
                    result.isNullOrEmpty().not()
                }

                "02" -> {
                    review.booleanRatingResult != null
                }

                "03" -> true

                else -> true
            }
        }
        _uiState.update { it.copy(requiredCheck = isRequireComplete) }
    }

    /**
     * 送信確認の表示
     */
    private fun showSendConfirmDialog() {
        _uiEvent.update { G29CustomerReviewEvent.Confirm }
    }

    fun clearEvent() {
        _uiEvent.update { G29CustomerReviewEvent.Nothing }
    }

    /**
     * レビュー情報取得
     *
     * @param deliveryOrderId 指定したい配送注文ID
     */
    fun getReviewInfo(deliveryOrderId: String): Job = viewModelScope.launch {
        // The response replaces the whole item list, and every answer starts as null, so calling
        // this again discards what the customer has entered.
        orderRepository.runCatching {
            getCustomerReviewInfo(deliveryOrderId)
        }.onSuccess { reviewResponse ->
            // 成功時、APIからのレスポンスをStateにセット
            _uiState.update { currentState ->
                currentState.copy(
                    stockCheckFirstTime = reviewResponse.stockCheckFirstTimestamp,
                    reviewInfoList = reviewResponse.reviewItemList.map {
                        // A missing ratingId becomes an empty string. The update methods match on
                        // ratingId, so items that share an ID, including several with a missing
                        // ID, are all changed together.
                        ReviewInfo(
                            ratingId = it.ratingId ?: "",
                            sorting = it.sorting ?: 0,
                            ratingItemText = it.ratingItemText,
                            alignmentFlg = it.alignmentFlg ?: false,
                            ratingItemType = it.ratingItemType,
                            stepRatingCount = it.stepRatingCount,
                            stepRatingMinText = it.stepRatingMinText,
                            stepRatingMaxText = it.stepRatingMaxText,
                            stepRatingResult = null,
                            booleanRatingResult = null,
                            textRatingResult = null
                        )
                    }
                )
            }
            // コンテンツの更新が完了したら、送信ボタンの活性を判定する
            requireCheck()
        }.onFailure { throwable ->
            // BadRequestはリトライしない。SC_W_CSA2200の場合はG71の画面に遷移する
            if (throwable is SevenNowApiException.BadRequest) {
                // Any other BadRequest code ends the call without an event and without a retry.
                if (throwable.errorCode == ApiErrorCode.SC_W_CSA2200.name) {
                    _uiEvent.update {
                        G29CustomerReviewEvent.NavigateToG71Screen(G71GeneralMessagePattern.P001)
                    }
                }
                return@onFailure
            }

            retryCheck(throwable) {
                // Each retry launches a new Job. That Job repeats the whole load and also sends
                // its own screen view to the tracker.
                getReviewInfo(deliveryOrderId)
            }.onFailure { throwable ->
                _uiEvent.update { G29CustomerReviewEvent.ApiError(throwable) }
            }
        }

        // 画面表示をKARTEに送信（入店中の店舗番号・店舗名）
        DefaultKarteTracker.view(
            screenName = "\u304a\u5ba2\u69d8\u30ec\u30d3\u30e5\u30fc",
            isLoggedIn = true,
            storeNo= ramRepository.enterStoreInfo?.storeNo,
            storeName = ramRepository.enterStoreInfo?.storeName
        )
    }

    /**
     * レビュー内容の送信
     *
     * @param deliveryOrderId 指定したい配送注文ID
     */
    fun sendCustomerReview(deliveryOrderId: String) {
        viewModelScope.launch {
            // The request takes the answers from the state as it stands when the coroutine runs,
            // not when the method is called.
            orderRepository.runCatching {
                val request = CustomerReviewRequest(
                    deliveryOrderId,
                    _uiState.value.reviewInfoList.map { it.toReviewResult() }
                )
                // Inside runCatching the repository is the receiver, and this overload takes a
                // request object, so this line calls the repository rather than this method.
                sendCustomerReview(request)
            }.onSuccess {
                // 成功時にG71画面に遷移
                _uiEvent.update {
                    G29CustomerReviewEvent.NavigateToG71Screen(G71GeneralMessagePattern.P005)
                }
            }.onFailure { throwable ->
                // SC_W_CSA2200の場合はG71の画面に遷移する
                if (throwable is SevenNowApiException.InternalError &&
                    throwable.data?.errorCode == ApiErrorCode.SC_W_CSA2200.name
                ) {
                    // In this path the code is read from the exception's data, not from an
                    // errorCode field as in getReviewInfo.
                    _uiEvent.update {
                        G29CustomerReviewEvent.NavigateToG71Screen(G71GeneralMessagePattern.P001)
                    }
                    // Leaving the coroutine skips retryCheck, so this error is never retried or
                    // reported as ApiError.
                    return@launch
                }

                retryCheck(throwable) {
                    // The retry block calls this ViewModel method with the ID again, which
                    // rebuilds the request from the current answers.
                    sendCustomerReview(deliveryOrderId)
                }.onFailure { throwable ->
                    _uiEvent.update { G29CustomerReviewEvent.ApiError(throwable) }
                }
            }
        }
    }

    /**
     * ラジオボタン更新
     *
     * @param selected 選択状態
     * @param ratingId ratingId
     */
    fun updateBoolean(
        selected: Boolean?,
        ratingId: String
    ) {
        _uiState.update { current ->
            current.copy(
                reviewInfoList = current.reviewInfoList.map { reviewInfo ->
                    if (reviewInfo.ratingId == ratingId) {
                        reviewInfo.copy(booleanRatingResult = selected)
                    } else {
                        reviewInfo
                    }
                }
            )
        }
        // A yes/no answer can change whether a "02" item is complete, so the send button state is
        // worked out again.
        requireCheck()
    }

    /**
     * コメント入力
     *
     * @param text 入力文字列
     * @param ratingId ratingId
     */
    fun updateComment(
        text: String,
        ratingId: String
    ) {
        // No required check follows this update, because the check treats text items as always
        // complete.
        _uiState.update { current ->
            current.copy(
                reviewInfoList = current.reviewInfoList.map { reviewInfo ->
                    if (reviewInfo.ratingId == ratingId) {
                        reviewInfo.copy(textRatingResult = text)
                    } else {
                        reviewInfo
                    }
                }
            )
        }
    }

    /**
     * 満足度アンケート選択
     *
     * @param stepCount 選択ステップ
     * @param ratingId ratingId
     */
    fun updateStep(
        stepCount: Int?,
        ratingId: String
    ) {
        _uiState.update { current ->
            current.copy(
                reviewInfoList = current.reviewInfoList.map { reviewInfo ->
                    if (reviewInfo.ratingId == ratingId) {
                        // The step is kept as text, so 3 becomes "3", and a null step clears the
                        // answer so the item counts as unanswered again.
                        reviewInfo.copy(stepRatingResult = stepCount?.toString())
                    } else {
                        reviewInfo
                    }
                }
            )
        }
        requireCheck()
    }

    // 改行を取り除いた文字列に対して入力チェックを行い、エラーがなければ送信確認を表示する
    fun validateResultText() {
        // 改行コードを取り除いたテキスト文字に対してバリデーションチェックする
        val hasError = uiState.value.reviewInfoList.any {
            // The check runs on every item, not only on text items, and a missing text is checked
            // as an empty string. One failing item is enough to block the confirm dialog.
            validateInputUseCase.isError(it.textRatingResultWithoutLineBreak ?: "")
        }

        _uiState.update {
            // The error flag is written on every call, so a clean second attempt clears an earlier
            // error before the confirm is shown.
            it.copy(isShowError = hasError)
        }

        if (!hasError) {
            showSendConfirmDialog()
        }
    }
}
