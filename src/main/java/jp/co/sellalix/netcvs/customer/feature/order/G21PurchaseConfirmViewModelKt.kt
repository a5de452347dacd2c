/*
 * Holds helpers for the G21 purchase confirmation view model. The error helper parses each raw API
 * error code string, picks the first listed code found in a fixed priority order, maps it to a
 * StringResourceG21 key and resolves the text from the given map. The card helper reads the card
 * sequence at the selected index from the customer's card list. It returns null when no index is
 * selected, the list is absent or the index is out of range.
 */
@file:JvmName("G21PurchaseConfirmViewModelKt")

package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.constant.toApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes

internal const val DefaultInitZoomFor0194 = 19.0f

private const val KEY_SHOW_G89 = "showG89"
private const val KEY_SHOW_NOW_CODE_PAYING_DIALOG = "showNowCodePayingDialog"

/**
 * キャンペーンコード・クーポンエラー理由取得
 */
fun List<String>.convertToCampaignCodeCouponErrorMessage(
    strResMap: Map<StringResource, String>,
): String? =
    // 戻り値: エラー表示内容（null:該当なし）／優先順：記載順
    this.mapNotNull { it.toApiErrorCode() }.let { errorCodes ->
        when {
            // Branches are checked top to bottom and the first hit wins: for codes parsing to
            // SC_W_CUS2200 and SC_W_CUS2104, the 2104 branch comes first, so CS_G21_105 is chosen
            // rather than CS_G21_107.
            errorCodes.contains(ApiErrorCode.SC_W_CUS2104) -> {
                StringResourceG21.CS_G21_105
            }
            errorCodes.contains(ApiErrorCode.SC_W_CUS2203) -> {
                StringResourceG21.CS_G21_113
            }
            errorCodes.contains(ApiErrorCode.SC_W_CSA2218) -> {
                StringResourceG21.CS_G21_106
            }
            errorCodes.contains(ApiErrorCode.SC_W_CUS2200) -> {
                StringResourceG21.CS_G21_107
            }
            errorCodes.contains(ApiErrorCode.SC_W_CUS2208) -> {
                StringResourceG21.CS_G21_108
            }
            errorCodes.contains(ApiErrorCode.SC_W_CUS2105) -> {
                StringResourceG21.CS_G21_114
            }
            errorCodes.contains(ApiErrorCode.SC_W_CUS2106) -> {
                StringResourceG21.CS_G21_115
            }
            errorCodes.contains(ApiErrorCode.SC_W_CUS2107) -> {
                StringResourceG21.CS_G21_116
            }
            errorCodes.contains(ApiErrorCode.SC_W_CUS2108) -> {
                StringResourceG21.CS_G21_109
            }
            errorCodes.contains(ApiErrorCode.SC_W_CUS2201) -> {
                StringResourceG21.CS_G21_110
            }
            errorCodes.contains(ApiErrorCode.SC_W_CUS2110) -> {
                StringResourceG21.CS_G21_111
            }
            errorCodes.contains(ApiErrorCode.SC_W_CUS2111) -> {
                StringResourceG21.CS_G21_112
            }
            errorCodes.contains(ApiErrorCode.SC_W_CUS2112) -> {
                StringResourceG21.CS_G21_117
            }
            errorCodes.contains(ApiErrorCode.SC_W_CUS2202) -> {
                // Lowest-priority code; a list with none of these codes, including an empty one or
                // one whose strings all fail to parse, falls to else and yields null.
                StringResourceG21.CS_G21_152
            }

            else -> null
        }
    }?.let {
        // Runs only when a key was chosen, because the safe call skips it on null; the text comes
        // from strResMap via getStrRes.
        strResMap.getStrRes(it)
    }

/**
 * 利用中のクレジットカード連番を取得する
 *
 * @return 利用中のクレジットカード連番
 */
internal fun G21PurchaseConfirmUiState.getSelectedCreditCardSequence() =
    selectedCreditCardIndex?.let { selectedCreditCardIndex ->
        orderCustomerInfo.creditCardInfo?.creditCardList?.getOrNull(selectedCreditCardIndex)?.creditCardSequence
    }
