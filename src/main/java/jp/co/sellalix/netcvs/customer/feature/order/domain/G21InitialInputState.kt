/*
 * Computes, once at construction, the starting values for the order confirmation form. It draws on
 * the API customer info, saved screen input, the saved delivery item and a few extra inputs. Most
 * fields pass an API value and a saved value through initValue, which adds the payment-cart
 * restore flag and delegates to an overload that decides between them. Other fields derive button
 * or editing states straight from flags. Property initializers run top to bottom, so
 * applyCouponName can read initCampaignCodeCouponRadioButtonState declared above it.
 */
package jp.co.sellalix.netcvs.customer.feature.order.domain

import com.google.android.gms.maps.model.LatLng

import jp.co.sellalix.netcvs.customer.core.model.ApplyCouponTotal
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.OrderCustomerInfo
import jp.co.sellalix.netcvs.customer.core.model.ram.PurchaseConfirmScreenInputData
import jp.co.sellalix.netcvs.customer.feature.order.AddressChangeState
import jp.co.sellalix.netcvs.customer.feature.order.CampaignCodeCouponRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.CutleryRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.NameInputState
import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodRadioButtonState

data class G21InitialInputState(
    val orderCustomerInfo: OrderCustomerInfo,
    val ramPurchaseConfirmScreenInputData: PurchaseConfirmScreenInputData,
    val ramDeliveryListItem: DeliveryListItem?,
    val applyCouponTotal: ApplyCouponTotal?,
    val previousPaymentMethodFromDB: String?,
    val selectedBoxCouponName: String?,
    val isDisplayCheckBoxConfirmArea: Boolean,
) {
    // 決済カート復元フラグを渡して、API値とRAM値から初期値を決める
    private fun <T> initValue(apiValue: T, ramValue: T?, ramNullValue: T = apiValue): T {
        // ramNullValue defaults to apiValue, so every caller that omits it passes the API value
        // twice; only the payment method field supplies a separate value here.
        return initValue(
            orderCustomerInfo.paymentCartRestoreFlag,
            apiValue,
            ramValue,
            ramNullValue
        )
    }

    // お名前（名）
    val initFirstName: String =
        initValue(apiValue = orderCustomerInfo.givenName, ramValue = ramPurchaseConfirmScreenInputData.firstName)

    // お名前（姓）
    val initFamilyName: String =
        initValue(apiValue = orderCustomerInfo.familyName, ramValue = ramPurchaseConfirmScreenInputData.familyName)

    // お名前（名）の入力状態
    val initFirstNameInputState: NameInputState =
        if (orderCustomerInfo.nameInputModeFlg) {
            // ReadOnly wins over the error flag: when nameInputModeFlg is true the field is
            // read-only even if the first-name error flag is also set.
            NameInputState.ReadOnly
        } else if (orderCustomerInfo.proostFirstNameErrorFlg) {
            NameInputState.Error
        } else {
            NameInputState.Normal
        }

    // お名前（姓）の入力状態
    val initFamilyNameInputState: NameInputState =
        if (orderCustomerInfo.nameInputModeFlg) {
            NameInputState.ReadOnly
        } else if (orderCustomerInfo.proostFamilyNameErrorFlg) {
            NameInputState.Error
        } else {
            NameInputState.Normal
        }

    // 住所の編集状態
    val addressChangeState: AddressChangeState = run {
        // The cigarette check comes first, so a cigarette order is unchangeable even when it is
        // not a reorder. A null cartInfo or a null reorderFlg counts as "not a reorder" and gives
        // Changeable.
        val reCalcTotalBean = orderCustomerInfo.cartInfo?.reCalcTotalBean
        if (reCalcTotalBean?.cigaretteOrderFlag == true) {
            // タバコ注文があったら住所の編集不可
            AddressChangeState.Unchangeable
        } else if (orderCustomerInfo.cartInfo?.reorderFlg != true) {
            // 再注文でなければ住所の編集可
            AddressChangeState.Changeable
        } else {
            AddressChangeState.Unchangeable
        }
    }

    // 郵便番号
    val initPostalCode: String? = initValue(
        apiValue = orderCustomerInfo.deliveryAddressInfo?.postalCd,
        ramValue = ramDeliveryListItem?.postalCode
    )

    // 市区町村
    val initCity: String = initValue(
        apiValue = orderCustomerInfo.deliveryAddressInfo?.run {
            // nullの項目は空文字として連結する
            var result = ""
            // Parts are joined with no separator, and each null part adds nothing. If
            // deliveryAddressInfo itself is null, the elvis below makes the API value "".
            result += prefecture ?: ""
            result += citycountry ?: ""
            result += townvillage ?: ""
            result += cityblock ?: ""
            result += address ?: ""
            result
        } ?: "",
        ramValue = ramDeliveryListItem?.runCatching {
            // A town or block stored as "なし" is shown as empty. runCatching turns any exception
            // while building the string into null through getOrNull, the same result as a null
            // delivery item.
            val townVillage4Display = if (townVillage == "なし") "" else townVillage
            val cityBlock4Display = if (cityBlock == "なし") "" else cityBlock
            "" +
                    (prefectures ?: "") +
                    (cityCountry ?: "") +
                    (townVillage4Display ?: "") +
                    (cityBlock4Display ?: "") +
                    (address ?: "")
        }?.getOrNull()
    )

    // 建物
    val initBuilding: String = initValue(
        apiValue = orderCustomerInfo.deliveryAddressInfo?.building ?: "",
        ramValue = ramDeliveryListItem?.let { it.building ?: "" }
    )

    // 電話番号（＃１）
    val initTellNo1: String =
        initValue(apiValue = orderCustomerInfo.telNum1, ramValue = ramPurchaseConfirmScreenInputData.telNum1)

    // 電話番号（＃２）
    val initTellNo2: String =
        initValue(apiValue = orderCustomerInfo.telNum2, ramValue = ramPurchaseConfirmScreenInputData.telNum2)

    // 電話番号（＃３）
    val initTellNo3: String =
        initValue(apiValue = orderCustomerInfo.telNum3, ramValue = ramPurchaseConfirmScreenInputData.telNum3)

    // カトラリーの利用有無のRadioButtonの状態
    val initCutleryRadioButtonState: CutleryRadioButtonState = initValue(
        apiValue = if (orderCustomerInfo.attachedFlg) CutleryRadioButtonState.SelectYes else CutleryRadioButtonState.SelectNo,
        ramValue = when (ramPurchaseConfirmScreenInputData.attachedFlg) {
            // A null saved flag maps to null rather than SelectNo, so initValue can treat the
            // saved choice as absent.
            null -> null
            true -> CutleryRadioButtonState.SelectYes
            false -> CutleryRadioButtonState.SelectNo
        }
    )

    // 支払い方法
    val initPaymentMethodRadioButtonState = run {
        val latestOkServicePaymentMethod =
            PaymentMethodRadioButtonState.of(orderCustomerInfo.selectedPaymentMethod ?: "")
        val ram = if (ramPurchaseConfirmScreenInputData.paymentType != null) {
            // of receives "" when the saved payment type has no code, and ram stays null when no
            // payment type was saved.
            PaymentMethodRadioButtonState.of(ramPurchaseConfirmScreenInputData.paymentType?.code ?: "")
        } else {
            null
        }
        // APIの値が使えない場合は前回DBの値、次にデフォルトの支払い方法を使う
        val ramNull = latestOkServicePaymentMethod ?: run {
            // The fallback order is the API-selected method, then the previous method from the DB,
            // then the default method. Only "paypay", "creditCard", "dPay" and "auPay" map to a
            // state; any other default gives null. For example, if of yields null for both earlier
            // inputs and the default is "dPay", the result is SelectDPay.
            PaymentMethodRadioButtonState.of(previousPaymentMethodFromDB ?: "")
                ?: when (orderCustomerInfo.defaultPaymentMethod) {
                    "paypay" -> PaymentMethodRadioButtonState.SelectPayPay
                    "creditCard" -> PaymentMethodRadioButtonState.SelectCreditCard
                    "dPay" -> PaymentMethodRadioButtonState.SelectDPay
                    "auPay" -> PaymentMethodRadioButtonState.SelectAuPay
                    else -> null
                }
        }
        // apiValue stays the raw API selection, which may be null, while the fallback chain is
        // passed separately as ramNullValue.
        initValue(
            apiValue = latestOkServicePaymentMethod,
            ramValue = ram,
            ramNullValue = ramNull
        )
    }

    // nanacoポイント
    val initNanacoPoint: Int? = orderCustomerInfo.cartInfo?.reCalcTotalBean?.usePoints?.intValue
    /**
     * The point count comes from the recalculated total and is null when cartInfo, reCalcTotalBean
     * or usePoints is missing; of receives that null as is.
     */
    val initNanacoPointRadioButtonState = NanacoPointRadioButtonState.of(initNanacoPoint)

    // キャンペーンコードクーポン
    val initCampaignCodeCouponRadioButtonState =
        CampaignCodeCouponRadioButtonState.of(orderCustomerInfo.applyCouponInfo?.couponGetMethod)
            ?: CampaignCodeCouponRadioButtonState.SelectNoUseCampaignCodeCoupon

    // 使用クーポン名
    val applyCouponName: String = if (initCampaignCodeCouponRadioButtonState == CampaignCodeCouponRadioButtonState.SelectUseCampaignCodeCode) {
        // The applied coupon name is used only when the campaign-code option is selected;
        // otherwise the box coupon name is used. Either one falls back to "".
        orderCustomerInfo.applyCouponInfo?.couponName ?: ""
    } else {
        selectedBoxCouponName ?: ""
    }

    // 配送先住所の座標
    val initLatLng: LatLng? = ramPurchaseConfirmScreenInputData.correctAddressInfo?.let {
        // Corrected coordinates from the saved screen input take priority. Otherwise a LatLng is
        // built from the delivery item only when both its latitude and its longitude strings are
        // present.
        LatLng(
            it.correctLatitude,
            it.correctLongitude
        )
    } ?: ramDeliveryListItem?.let { item ->
        item.latitude?.toDouble()?.let { latitude ->
            item.longitude?.toDouble()?.let { longitude ->
                LatLng(
                    latitude,
                    longitude
                )
            }
        }
    }

    // 確認エリア非表示または再注文の場合は確認済み、それ以外はチェックボックスの値（未設定ならfalse）
    val confirmedAddressCheckBox: Boolean = if (!isDisplayCheckBoxConfirmArea || orderCustomerInfo.cartInfo?.reorderFlg == true) {
        // The elvis applies to the whole if expression, and only the else branch can be null. For
        // example, with the area shown, no reorder and a null addressInfoCheckBox, the result is
        // false.
        true
    } else {
        ramPurchaseConfirmScreenInputData.addressInfoCheckBox
    } ?: false
}
