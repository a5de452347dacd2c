/*
 * Backs the cigarette-purchase confirmation screen: it holds the screen state as a StateFlow,
 * sends one-shot events through a SharedFlow, and keeps the deep-link event in SavedStateHandle.
 * At creation it loads string resources, code-master wording and navigation flags into that state,
 * and later calls merge API results and toggles into it with copy-based updates. The suspend entry
 * points capture the caller's continuation, launch the work in viewModelScope, and pass the
 * continuation to helper functions that resume it with a result or null. shouldCallInitialize
 * turns true only after init has finished and checkG84ScreenResult has found no pending G84
 * result; updateDefaultValue sets both inputs back to false.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository
import jp.co.sellalix.netcvs.customer.core.model.AboutPurChaseCigarette
import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.PurchaseCigaretteFaceRecognition
import jp.co.sellalix.netcvs.customer.core.model.PurchaseCigaretteRegistration
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

// Preview data
val previewG33AboutPurchaseCigaretteUiState: G33AboutPurchaseCigaretteUiState =
    G33AboutPurchaseCigaretteUiState(
        previewStringResourceG33Map,
        false,
        false,
        null,
        null,
        false,
        null,
        null,
        null,
        null,
        false,
        false,
        null,
        true,
        true,
        true,
        "たばこの購入に際し、以下注意点のご確認をお願いいたします。",
        "1. たばこ購入時は、条件に関わらず所定のたばこ配送料をお支払いいただきます。\n" +
            "2. nanacoポイントの付与はできません。\n※たばこ以外の商品はnanacoポイント付与の対象となります。\n" +
            "3. 公的な証明書に記載の住所のみお届け可能となります。免許証の更新の際は必ずproostより更新をお願いいたします。\n" +
            "4. お届け時に公的な証明書の提示を求める場合があります。予めご用意いただくようお願いいたします。\n※提示いただけない場合は注文をキャンセルさせていただきます。\n" +
            "5. 20歳未満の場合、注文をキャンセルさせていただきます。\n※必ず注文者本人が受け取るようお願いいたします。",
        "20歳未満の方の喫煙は、法律で禁じられています。",
        "望まない受動喫煙が生じないよう、屋外や家庭でも周囲の状況に配慮することが、健康増進法上、義務付けられています。\n" +
            " 喫煙は、肺がんをはじめ、あなたが様々ながんになる危険性を高めます。\n" +
            " 加熱式たばこの煙(蒸気)は、発がん性物質や、依存性のあるニコチンが含まれるなど、あなたの健康への悪影響が否定できません。",
        false
    )

@HiltViewModel
class G33AboutPurchaseCigaretteViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val propertyRepository: PropertyRepository,
    internal val deliveryRepository: DeliveryRepository,
    private val ramRepository: RamRepository,
    internal val storeRepository: StoreRepository,
    private val memberRepository: MemberRepository,
    internal val retryCheck: RetryCheck,
) : ViewModel() {
    // The state starts as the loading value. Each later update copies whatever state is current,
    // so fields set before init finishes survive unless init overwrites them.
    private val _uiState = MutableStateFlow(G33AboutPurchaseCigaretteUiState.loading)
    val uiState = _uiState.asStateFlow()

    // 画面イベントをemitするためのチャネル
    internal val _uiEvent = MutableSharedFlow<G33ScreenEvent>()
    // The MutableSharedFlow has no replay, so a collector that subscribes late misses events
    // already emitted; emit suspends until the current subscribers have received the event.
    val uiEvent: SharedFlow<G33ScreenEvent> = _uiEvent.asSharedFlow()

    // SavedStateHandleに保持するディープリンクイベント
    internal var deeplinkEvent by savedStateHandle.createState<G33DeepLinkEvent> { G33DeepLinkEvent.Nothing }

    // 初期化処理が完了したかを示すフラグ
    private val _isCompleteInitialize = MutableStateFlow(false)

    // Set true only by checkG84ScreenResult when RAM holds no screen result, and set back to false
    // by updateDefaultValue.
    private val _isScreenResultEmpty = MutableStateFlow(false)

    /**
     * True once init has finished and the screen found no G84 result to hand to G40, until the
     * next reset.
     */
    val shouldCallInitialize = combine(
        _isCompleteInitialize,
        _isScreenResultEmpty
    ) { isC, isS ->
        combineShouldCallInitialize(isC, isS)
    }

    // The setup runs in a coroutine, so uiState can still hold the loading value for a while after
    // construction. noStoreFlg is a required argument: the !! in the update below throws if it is
    // absent or unreadable, while every other flag falls back to false.
    init {
        //　文言とフラグを初期化
        viewModelScope.launch {
            // Requests every StringResourceG33 entry in one call.
            val localMap =
                propertyRepository.getStringResources(StringResourceG33.values().toList())
            val noStoreFlg = savedStateHandle.getBoolean("noStoreFlg")
            val goToProostInaccessibleFlg = savedStateHandle.getBoolean("proostInaccessibleFlg")
            val faceAuthorizeFailFlg = savedStateHandle.getBoolean("faceAuthorizeFailFlg")
            val addressJudgementSkipFlg = savedStateHandle.getBoolean("addressJudgementSkipFlg")
            val isFromG21Flg = savedStateHandle.getBoolean("isFromG21Flg")

            // In the key-0169 wording, each literal backslash-n sequence becomes a blank line, so
            // "A\\nB" becomes "A", an empty line, then "B".
            val preSalesCigaretteTitleMessage =
                propertyRepository.getCodeMasterRow("0169", "TITLE")?.codeValue1?.replace("\\n", "\n\n")
            val preSalesDetailRow = propertyRepository.getCodeMasterRow("0169", "DETAIL")
            // The detail text joins codeValue1 and codeValue2, and a null column adds nothing. For
            // example, "a\\nb" with a null codeValue2 gives "a\n\nb". If the row itself is
            // missing, the result is null, not an empty string.
            val preSalesCigaretteDetailMessage =
                preSalesDetailRow?.let { row ->
                    row.codeValue1?.replace("\\n", "\n\n").orEmpty() +
                            row.codeValue2?.replace("\\n", "\n\n").orEmpty()
                }
            // Unlike the key-0169 wording, this three-part key turns each literal backslash-n into
            // a single newline.
            val stepConfirmTilteMessage =
                propertyRepository.getCodeMasterRow("0141", "CIGARETTE", "TITLE")?.codeValue1?.replace("\\n", "\n")
            val stepConfirmDetailMessage =
                propertyRepository.getCodeMasterRow("0141", "CIGARETTE", "DETAIL")?.codeValue1?.replace("\\n", "\n")

            // update retries the copy on the latest value, so a toggle made at the same time is
            // not lost.
            _uiState.update {
                it.copy(
                    strResMap = localMap,
                    isFromG21Flg = isFromG21Flg ?: false, // 値がnullの場合はfalseとする
                    noStoreFlg = noStoreFlg!!,
                    proostInaccessibleFlg = goToProostInaccessibleFlg ?: false,
                    faceAuthorizeFailFlg = faceAuthorizeFailFlg ?: false,
                    addressJudgementSkipFlg = addressJudgementSkipFlg ?: false,
                    cautionWording1Title = preSalesCigaretteTitleMessage,
                    cautionWording1Detail = preSalesCigaretteDetailMessage,
                    cautionWording2Title = stepConfirmTilteMessage,
                    cautionWording2Detail = stepConfirmDetailMessage
                )
            }
            // Emitted only after the state update, so when shouldCallInitialize turns true the
            // wording and flags are already in uiState.
            _isCompleteInitialize.emit(true)
        }
    }

    // 取得できない場合はnullを返す
    private fun SavedStateHandle.getBoolean(key: String): Boolean? {
        // get returns null when the key is absent, and runCatching also turns a failed cast or any
        // other exception into null.
        return runCatching { get<Boolean>(key) }.getOrNull()
    }

    // 初期化
    fun updateDefaultValue() = viewModelScope.launch {
        // Both inputs go false, so shouldCallInitialize emits false until each flag is set true
        // again.
        _isCompleteInitialize.emit(false)
        _isScreenResultEmpty.emit(false)
    }

    /**
     * たばこ購入等認証を登録する
     */
    suspend fun registCigaretteCertification(): PurchaseCigaretteRegistration? {
        // Runs in viewModelScope, not in the caller's scope. The caller resumes with the response,
        // with the result of a successful retry, or with null after an ApiError event has been
        // emitted.
        return suspendCoroutine { continuation ->
            viewModelScope.launch {
                registCigaretteCertificationWithRetry(continuation)
            }
        }
    }

    /**
     * たばこ認証関連処理を行う
     */
    suspend fun aboutPurChaseCigarette(): AboutPurChaseCigarette? {
        // Same bridge as above: the caller gets whatever AboutPurChaseCigaretteScope resumes the
        // continuation with.
        return suspendCoroutine { continuation ->
            viewModelScope.launch {
                AboutPurChaseCigaretteScope(continuation, this@G33AboutPurchaseCigaretteViewModel)()
            }
        }
    }

    /**
     * Runs [block] in viewModelScope and suspends the caller until [block] resumes the
     * continuation.
     */
    internal suspend fun <T> suspendCoroutineViewModelScope(block: suspend (Continuation<T>) -> Unit): T =
        suspendCoroutine { continuation -> viewModelScope.launch { block(continuation) } }

    /**
     * ログイン状態を取得する
     */
    suspend fun isLoggedIn(): Boolean {
        // Any repository exception is logged and treated as logged out.
        return runCatching { memberRepository.isLoggedIn() }.onFailure {
            Timber.d("isLoggedIn: $it")
            it.printStackTrace()
        }.getOrDefault(false)
    }

    /**
     * 利用可能な店舗を取得する
     * 取得した値を返す
     */
    suspend fun getAvailableStore(
        latitude: String,
        longitude: String,
        deliveryListItem: DeliveryListItem?,
    ): AvailableStore? {
        // The coordinates and delivery item are passed unchanged to GetAvailableStoreScope, which
        // decides the resumed value.
        return suspendCoroutine { continuation ->
            viewModelScope.launch {
                // Failures are handled in GetAvailableStoreScope, which resumes with null when no
                // store is available.
                GetAvailableStoreScope(continuation, this@G33AboutPurchaseCigaretteViewModel, latitude, longitude, deliveryListItem)()
            }
        }
    }

    // Returns NavigateToG40 only when RAM holds a G84 result that carries a token and the saved
    // deep-link event is one of the two ToG84 values. In every other case it returns null.
    suspend fun checkG84ScreenResult(): G33ScreenEvent? {
        val screenResult = ramRepository.screenResult ?: run {
            // No G84 result: shouldCallInitialize turns true once init has finished.
            _isScreenResultEmpty.emit(true)
            return null
        }
        // The result is cleared before the token check, so a result with no token is consumed
        // without setting the empty flag.
        ramRepository.clearScreenResult()
        // A Timber tag applies only to the next log call, which is why the tag is set again before
        // each d call.
        Timber.tag("g33")
        Timber.d("checkG84ScreenResult: $screenResult")
        val token = screenResult.getString("token") ?: return null

        Timber.tag("g33")
        Timber.d("g40リクエスト: token: $token")

        // ProostRegister passes false and ProostConfirm passes true as the second argument.
        // Nothing gives null even when a token is present.
        return when(deeplinkEvent) {
            G33DeepLinkEvent.ToG84.ProostRegister -> { G33ScreenEvent.NavigateToG40(token, false) }
            G33DeepLinkEvent.ToG84.ProostConfirm -> { G33ScreenEvent.NavigateToG40(token, true) }
            else -> { null }
        }
    }

    // RAMに保持している入店店舗情報を取得します
    fun getRamEnterStoreInfo(): StoreInfo? {
        return ramRepository.enterStoreInfo
    }

    // RAMに保持している配送商品情報を取得します
    fun getRamDeliveryListItemInfo(): DeliveryListItem? {
        return ramRepository.deliveryListItem
    }

    // RAMに保持している最寄り店舗情報を取得します
    fun getRamNearestStoreInfo(): StoreInfo? {
        return ramRepository.nearestStoreInfo
    }

    // RAMの最寄り店舗情報を更新します
    fun updateRamNearestStoreInfo(storeInfo: StoreInfo) {
        ramRepository.updateNearestStoreInfo(storeInfo)
    }

    // 取得結果を画面状態に反映し、現在のステップの確認カードだけを展開します
    internal fun updateAboutPurChaseCigarette(result: AboutPurChaseCigarette) {
        // Result flags that are null are stored as false. The other result fields are copied as
        // they are, nulls included.
        _uiState.update {
            val updated = it.copy(
                displayPattern = result.displayPattern,
                errorMessage = result.errorMessage,
                stepMessage = result.stepMessage,
                proostId = result.proostId,
                workInProgressJudgeFlg = result.workInProgressJudgeFlg ?: false,
                cigaretteDeleteFlg = result.cigaretteDeleteFlg ?: false,
                proostDeliverySeqNo = result.proostDeliverySeqNo,
            )
            // confirmStepState is read from the updated copy, so it reflects the new result. For
            // example, Step2AddressNotSet gives 2 and expands only card 2, while Step3Confirmed or
            // StepXtoHome gives -1 and collapses all three cards.
            val expandedStep = when (updated.confirmStepState) {
                ConfirmStepState.Step1UnRegistered, ConfirmStepState.Step1UnderReview -> 1
                ConfirmStepState.Step2AddressNotSet -> 2
                ConfirmStepState.Step3UnConfirmed -> 3
                ConfirmStepState.Step3Confirmed, ConfirmStepState.StepXtoHome -> -1
            }
            updated.copy(
                isStep1ConfirmCardExpanded = expandedStep == 1,
                isStep2ConfirmCardExpanded = expandedStep == 2,
                isStep3ConfirmCardExpanded = expandedStep == 3,
            )
        }
    }

    // パターン12のダイアログが閉じられたかを更新する
    fun updatePattern12DialogClosed(closed: Boolean) {
        _uiState.update {
            it.copy(
                pattern12DialogClosed = closed
            )
        }
    }

    // 確認カードの開閉を切り替える
    fun changeStep1ConfirmCardExpanded() {
        // Each card toggles on its own, so the user can open several cards even though
        // updateAboutPurChaseCigarette opens at most one.
        _uiState.update {
            it.copy(
                isStep1ConfirmCardExpanded = !it.isStep1ConfirmCardExpanded,
            )
        }
    }

    fun changeStep2ConfirmCardExpanded() {
        _uiState.update {
            it.copy(
                isStep2ConfirmCardExpanded = !it.isStep2ConfirmCardExpanded,
            )
        }
    }

    fun changeStep3ConfirmCardExpanded() {
        _uiState.update {
            it.copy(
                isStep3ConfirmCardExpanded = !it.isStep3ConfirmCardExpanded,
            )
        }
    }

    // 住所判定スキップフラグを更新する
    fun updateAddressJudgementSkipFlg(value: Boolean) {
        _uiState.update {
            it.copy(
                addressJudgementSkipFlg = value
            )
        }
    }

    fun updateIsStep1Processing(value: Boolean) = _uiState.update {
        it.copy(
            isStep1Processing = value
        )
    }

    fun updateIsStep3Processing(value: Boolean) = _uiState.update {
        it.copy(
            isStep3Processing = value
        )
    }

    // Accepts null and stores it as it is, unlike init, which maps a missing value to false.
    fun updateProostInaccessibleFlg(value: Boolean?) = _uiState.update {
        it.copy(
            proostInaccessibleFlg = value
        )
    }

    // Same as above: null is stored as it is rather than replaced by false.
    fun updateFaceAuthorizeFailFlg(value: Boolean?) = _uiState.update {
        it.copy(
            faceAuthorizeFailFlg = value
        )
    }
}

/**
 * A [SavedStateHandle]-backed property whose first value comes from [init].
 */
@OptIn(SavedStateHandleSaveableApi::class)
internal fun <T : Any> SavedStateHandle.createState(init: () -> T) = saveable { mutableStateOf(init()) }
