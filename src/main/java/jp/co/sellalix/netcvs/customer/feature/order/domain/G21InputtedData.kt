/*
 * Validates the customer's order input and reports a per-field state back to the screen. isValid
 * checks the two katakana name fields (read-only when nameInputModeFlg is set, so they can't fail)
 * and the three mobile number parts. It then passes a copy of the UI state holding those field
 * states to updateInputState. The card, CVV and checkbox checks that follow only affect the
 * returned Boolean.
 */
package jp.co.sellalix.netcvs.customer.feature.order.domain

import jp.co.sellalix.netcvs.customer.feature.order.G21PurchaseConfirmUiState
import jp.co.sellalix.netcvs.customer.feature.order.MobilePhoneState
import jp.co.sellalix.netcvs.customer.feature.order.NameInputState
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodRadioButtonState

/**
 * 入力データクラス
 * @param inputtedFamilyName 入力済み苗字
 * @param inputtedFirstName 入力済み名前
 * @param inputtedTelNo1 入力済み電話番号1
 * @param inputtedTelNo2 入力済み電話番号2
 * @param inputtedTelNo3 入力済み電話番号3
 * @param confirmedAddressCheckBox 住所確認チェックボックス
 */
data class G21InputtedData(
  val inputtedFamilyName: String,
  val inputtedFirstName: String,
  val inputtedTelNo1: String,
  val inputtedTelNo2: String,
  val inputtedTelNo3: String,

  val confirmedAddressCheckBox: Boolean
) {
  /**
   * 入力値のバリデーションチェック
   * @param uiState 購入確認UIステート
   * @param updateInputState 入力状態更新ハンドラ
   * @return バリデーション結果
   */
  fun isValid(
    uiState: G21PurchaseConfirmUiState,
    updateInputState: (G21PurchaseConfirmUiState) -> Unit = {}
  ): Boolean {
    // Starts true and is only ever cleared, so every field check still runs and gets its own state
    // after an earlier failure.
    var valid = true

    // 苗字入力チェック
    val familyNameInputState = when {
      uiState.orderCustomerInfo.nameInputModeFlg -> NameInputState.ReadOnly
      // The whole string must be katakana or the long vowel mark, and the + makes an empty string
      // fail: "ヤマダ" is Normal, "やまだ" is Error.
      inputtedFamilyName.matches("^[ァ-ヴー]+$".toRegex()) -> NameInputState.Normal
      else -> {
        valid = false
        NameInputState.Error
      }
    }

    // 名前入力チェック
    val firstNameInputState = when {
      uiState.orderCustomerInfo.nameInputModeFlg -> NameInputState.ReadOnly
      inputtedFirstName.matches("^[ァ-ヴー]+$".toRegex()) -> NameInputState.Normal
      else -> {
        valid = false
        NameInputState.Error
      }
    }

    // 電話番号1入力チェック
    val telNo1InputState = when {
      // Exact match only, so "090" passes but "90" or "0901" fails.
      inputtedTelNo1 in listOf("070", "080", "090") -> MobilePhoneState.Normal
      else -> {
        valid = false
        MobilePhoneState.Error
      }
    }

    // 電話番号2入力チェック
    val telNo2InputState = when {
      // Only the length is checked, so any four characters pass.
      inputtedTelNo2.length == 4 -> MobilePhoneState.Normal
      else -> {
        valid = false
        MobilePhoneState.Error
      }
    }

    // 電話番号3入力チェック
    val telNo3InputState = when {
      inputtedTelNo3.length == 4 -> MobilePhoneState.Normal
      else -> {
        valid = false
        MobilePhoneState.Error
      }
    }

    // 入力状態を更新
    updateInputState(uiState.copy(
      familyNameInputState = familyNameInputState,
      firstNameInputState = firstNameInputState,
      firstMobilePhoneState = telNo1InputState,
      secondMobilePhoneState = telNo2InputState,
      thirdMobilePhoneState = telNo3InputState,
    ))

    // 支払方法の入力チェック
    when (uiState.paymentRadioButtonState) {
      // クレジットカード選択
      PaymentMethodRadioButtonState.SelectCreditCard -> {
        // クレジットカードリストがなければエラー
        if (uiState.orderCustomerInfo.creditCardInfo?.creditCardList.isNullOrEmpty()) {
          // Null card info and an empty card list both count as no card.
          valid = false
        }
      }

      else -> Unit
    }

    // 登録済みクレジットカードを選択した場合の注文処理でのCVVコードチェック
    if (uiState.selectCreditCardAndNotReorderCreditCardFlag) {
      // CVVコード未入力チェック
      val inputCvvCode = uiState.selectedCreditCardIndex?.let { index ->
        uiState.inputtedCreditCvvList.getOrNull(index)
      }
      // A null index, or an index past the end of the CVV list, also fails. Returning here skips
      // the checkbox check, but the field states were already sent above.
      if (uiState.selectedCreditCardIndex == null || inputCvvCode.isNullOrBlank()) {
        return false
      }
    }

    // 確認チェックボックスチェック
    when {
      // チェック済み
      confirmedAddressCheckBox -> Unit

      // 未チェック
      else -> valid = false
    }

    return valid
  }
}
