/*
 * Checks goods stock for a delivery order by sending the customer's delivery and payment details
 * with the stored transaction token, then converts the reply into GoodsStockInfo. Each call reads
 * the token left by the previous call and may store a new one, so overlapping calls would send the
 * same token.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.core.model.GoodsStockInfo
import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR007RequestModel
import unnamed.CustomerInfoRequiredForDelivery

internal suspend fun DefaultOrderRepository.confirmGoodsStockBody(
    customerInfo: CustomerInfoRequiredForDelivery,
): GoodsStockInfo {
    // Throws NullPointerException if no transaction token has been stored yet, so one must be set
    // before this runs.
    val transactionToken = ramRepository.transactionToken!!
    val requestBody = COR007RequestModel(
        familyName = customerInfo.familyName,
        firstName = customerInfo.firstName,
        postalCd = customerInfo.postalCd,
        address1 = customerInfo.address1,
        telNo1 = customerInfo.telNo1,
        telNo2 = customerInfo.telNo2,
        telNo3 = customerInfo.telNo3,
        attachedFlg = customerInfo.attachedFlg,
        taxExDeliveryFee = customerInfo.taxExDeliveryFee,
        requestTransactionToken = transactionToken,
        prefecture = customerInfo.prefecture,
        address = customerInfo.address,
        address2 = customerInfo.address2,
        address3 = customerInfo.address3,
        address4 = customerInfo.address4,
        address5 = customerInfo.address5,
        paymentType = customerInfo.paymentType,
        crdtCardSeqNo = customerInfo.crdtCardSeqNo,
        familyNameErrorFlg = customerInfo.familyNameErrorFlg,
        firstNameErrorFlg = customerInfo.firstNameErrorFlg,
        latitude = customerInfo.latitude,
        longitude = customerInfo.longitude,
        cardInfoToken = customerInfo.cardInfoToken,
    )
    val model = handleG90NetworkError(false) {
        customerOrderApi.aPICOR007(
            coR007RequestModel = requestBody,
        )
    }
        .errorHandling(false)
    return runCatching { GoodsStockInfo.of(model) }
        .onFailure { CrashlyticsTracker.sendTracker(it, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR) }
        .getOrThrow()
        .apply {
            // The stored token is replaced only when the response carries one, and a null keeps
            // the old token. A conversion failure skips this step, because getOrThrow has already
            // thrown.
            requestTransactionToken?.let { ramRepository.updateTransactionToken(it) }
        }
}
