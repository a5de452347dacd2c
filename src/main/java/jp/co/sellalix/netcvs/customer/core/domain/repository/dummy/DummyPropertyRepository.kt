/*
 * Stands in for the property repository by answering with fixed or configurable values instead of
 * stored settings. Most methods log a debug line and return a constant. Four methods read from
 * public lambda fields, so a caller can swap in other results before calling them. All three code
 * master lookups search whatever list `resultGetCodeMasterValue1` returns, which by default is the
 * private `dummyCodeMaster`. Three save/update methods set an `isCalled` flag that stays true once
 * set, and values passed to save and update methods are never stored.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository.dummy

import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.model.AppVersionCheckResult
import jp.co.sellalix.netcvs.customer.core.model.CodeMasterRow
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessage
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.core.model.getCodeMasterRow
import jp.co.sellalix.netcvs.customer.core.model.getCodeMasterWithCodeDetailId1
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.previewG71GeneralMessage
import jp.co.sellalix.netcvs.customer.core.model.ram.ProtectActivityLifecycleData

import timber.log.Timber as Logger
/**
 * Private extension so calls read `Logger.debug`; it forwards to Timber's debug-level `d`.
 */
private fun Logger.Forest.debug(message: String) = d(message)

/** Stub repository that returns fixed values and logs each call. */
class DummyPropertyRepository : PropertyRepository {
  // The lambda is invoked on every call, so reassigning `resultCheckAppVersion` changes the answer
  // for later calls.
  override suspend fun checkAppVersion(): AppVersionCheckResult {
    return resultCheckAppVersion()
  }

  // Defaults to `UpToDate`; assign another lambda to return other outcomes.
  var resultCheckAppVersion: () -> AppVersionCheckResult = { AppVersionCheckResult.UpToDate }

  override suspend fun fetchReplacementStrings() {
    Logger.debug("fetchReplacementStrings executed.")
  }

  override suspend fun fetchSettingValues() {
    Logger.debug("fetchSettingValues executed.")
  }

  override suspend fun getCodeMasterRow(
    codeId: String,
    codeDetailId1: String?,
    codeDetailId2: String?
  ): CodeMasterRow? {
    // The matching over the three ids is done by the `getCodeMasterRow` list extension, against
    // the list the lambda returns at call time.
    return resultGetCodeMasterValue1().getCodeMasterRow(
      codeId, codeDetailId1, codeDetailId2
    )
  }

  override suspend fun getCodeMasterValue1(codeId: String): String? {
    // Both detail ids are passed as null; the safe call yields null when no row matches, otherwise
    // that row's `codeValue1`.
    return resultGetCodeMasterValue1().getCodeMasterRow(
      codeId, null, null
    )?.codeValue1
  }

  override suspend fun getCodeMasterWithCodeDetailId(codeId: String, codeDetailId1: String): String? {
    // Uses the same list source as the other code master lookups, so replacing it affects all
    // three methods.
    return resultGetCodeMasterValue1().getCodeMasterWithCodeDetailId1(
      codeId, codeDetailId1
    )
  }

  // The lambda reads `dummyCodeMaster` only when invoked, after construction finishes. Because of
  // that, the list being declared further down does not leave this default uninitialised.
  var resultGetCodeMasterValue1: () -> List<CodeMasterRow> = { dummyCodeMaster }

  override suspend fun getCouponNotifyFlg(): Boolean {
    Logger.debug("getCouponNotifyFlg=true executed.")
    return true
  }

  override suspend fun getFcmToken(): String {
    Logger.debug("getFcmToken= executed.")
    return ""
  }

  override suspend fun getFcmTokenUpdateAt(): Long {
    return 0L
  }

  override suspend fun getFeatureNotifyFlg(): Boolean {
    Logger.debug("getFeatureNotifyFlg=true executed.")
    return true
  }

  override suspend fun getG71GeneralMessage(pattern: G71GeneralMessagePattern): G71GeneralMessage {
    // The pattern only appears in the log; every pattern gets the same preview message.
    val result: G71GeneralMessage = previewG71GeneralMessage
    Logger.debug("getGeneralMessage($pattern)=${result} executed.")
    return result
  }

  override suspend fun getIgnoredAppVersion(): String {
    return resultIgnoredAppVersion()
  }

  // Returned by `getIgnoredAppVersion`, while `updateIgnoredAppVersion` only logs and leaves this
  // value unchanged.
  var resultIgnoredAppVersion: () -> String = { "1" }

  override suspend fun getOrderCount(): Int {
    Logger.debug("getOrderCount=0 executed.")
    return 0
  }

  override suspend fun getProperty(key: String): String {
    // Only the exact key `"s3.url"` maps to a value; any other key yields an empty string, never
    // null.
    return when (key) {
      "s3.url" -> "https://customer-api.example/"
      else -> ""
    }
  }

  override suspend fun getProtectActivityLifecycleData(): ProtectActivityLifecycleData {
    return ProtectActivityLifecycleData(emptyMap(), emptyList())
  }

  override suspend fun getStringResources(strResList: List<StringResource>): Map<StringResource, String> {
    // Each resource maps to its own `defaultValue`; duplicates in the input collapse into one map
    // key, and an empty list gives an empty map.
    return strResList.associateWith { it.defaultValue }
  }

  override suspend fun isAppUpdated(): Boolean {
    Logger.debug("isAppUpdated=true executed.")
    return true
  }

  override suspend fun saveCouponNotifyFlg(flag: Boolean) {
    Logger.debug("saveCouponNotifyFlg executed.")
    // The flag argument is not kept, so `getCouponNotifyFlg` still returns true after this call.
    isCalledSaveCouponNotifyFlg = true
  }

  // Nothing in this class resets it; a caller reusing the instance must set it back to false.
  var isCalledSaveCouponNotifyFlg = false

  override suspend fun saveFeatureNotifyFlg(flag: Boolean) {
    Logger.debug("saveFeatureNotifyFlg executed.")
    isCalledSaveFeatureNotifyFlg = true
  }

  var isCalledSaveFeatureNotifyFlg = false

  override suspend fun setProtectActivityLifecycleData(protectedData: ProtectActivityLifecycleData) {
    Logger.debug("setProtectActivityLifecycleData")
  }

  override suspend fun shouldFetchFcmToken(): Boolean {
    Logger.debug("shouldRefreshFcmToken=true executed.")
    return true
  }

  override suspend fun shouldSendFcmToken(): Boolean {
    Logger.debug("shouldSendFcmToken=true executed.")
    return true
  }

  override suspend fun shouldShowTutorial(): Boolean {
    Logger.debug("shouldShowTutorial=true executed.")
    return true
  }

  override suspend fun updateFcmTokenUpdatedAt() {
    Logger.debug("updateFcmTokenUpdatedAt executed.")
  }

  override suspend fun updateIgnoredAppVersion(value: String) {
    Logger.debug("updateIgnoredAppVersion($value) executed.")
  }

  override suspend fun updateLastLaunchedAppVersion() {
    Logger.debug("updateLastLaunchedAppVersion executed.")
  }

  override suspend fun updateOrderCount(value: Int) {
    Logger.debug("updateOrderCount=$value executed.")
  }

  override suspend fun updateRemoteFcmToken(token: String) {
    Logger.debug("updateRemoteFcmToken($token) executed.")
    // Called after logging; an exception thrown by the assigned lambda propagates out of this
    // method to its caller.
    resultUpdateRemoteFcmToken()
  }

  var resultUpdateRemoteFcmToken: () -> Unit = {}

  override suspend fun updateShouldSendFcmToken(shouldSend: Boolean) {
    Logger.debug("updateShouldSendFcmToken($shouldSend) executed.")
    // Records only that the call happened; `shouldSendFcmToken` keeps returning true regardless of
    // `shouldSend`.
    isCalledUpdateShouldSendFcmToken = true
  }

  var isCalledUpdateShouldSendFcmToken = false

  override suspend fun updateShouldShowTutorial(value: Boolean) {
    Logger.debug("updateShouldShowTutorial($value) executed.")
  }

  // Codes `0141` and `0169` each have two rows that share a code id and differ in later arguments.
  // Lookups for those codes therefore depend on the detail ids to pick a row.
  private val dummyCodeMaster: List<CodeMasterRow> = arrayListOf(
    CodeMasterRow("0137", "", "1", "15", null),
    CodeMasterRow(
      "0141",
      "CIGARETTE",
      "TITLE",
      "20歳未満の方の喫煙は、法律で禁じられています。",
      null
    ),
    CodeMasterRow(
      "0141",
      "CIGARETTE",
      "DETAIL",
      """望まない受動喫煙が生じないよう、屋外や家庭でも周囲の状況に配慮することが、健康増進法上、義務付けられています。
 喫煙は、肺がんをはじめ、あなたが様々ながんになる危険性を高めます。
 加熱式たばこの煙(蒸気)は、発がん性物質や、依存性のあるニコチンが含まれるなど、あなたの健康への悪影響が否定できません。""",
      null
    ),
    CodeMasterRow("0162", "DUMMY", "DUMMY", "3", null),
    CodeMasterRow("0169", "TITLE", "0",
      """たばこの購入に際し、以下注意点のご確認をお願いいたします。""",
      null
    ),
    CodeMasterRow("0169", "DETAIL", "0",
      """1. たばこ購入時は、条件に関わらず所定のたばこ配送料をお支払いいただきます。
2. nanacoポイントの付与はできません。
※たばこ以外の商品はnanacoポイント付与の対象となります。
3. 公的な証明書に記載の住所のみお届け可能となります。免許証の更新の際は必ずproostより更新をお願いいたします。
""",
      """4. お届け時に公的な証明書の提示を求める場合があります。予めご用意いただくようお願いいたします。
※提示いただけない場合は注文をキャンセルさせていただきます。
5. 20歳未満の場合、注文をキャンセルさせていただきます。
※必ず注文者本人が受け取るようお願いいたします。"""
    )
  )
}
