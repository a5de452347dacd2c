/*
 * Flattens an OrderCompletion into a G24KarteParam. cigaretteOrder picks between tobacco-order and
 * normal values by stockCheck's cigaretteOrderFlag, and toKarteParam uses it with private
 * null-tolerant Price and String operators to choose address fields and compute totals.
 */
@file:JvmName("G24CartFixViewModelKt")

package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.AddressType
import jp.co.sellalix.netcvs.customer.core.model.OrderCompletion
import jp.co.sellalix.netcvs.customer.core.model.domain.Price

/**
 * たばこ注文の場合は [cigaretteValue] を, それ以外は [normalValue] を返す.
 * @receiver 注文完了情報
 * @param cigaretteValue たばこ注文の場合の表示内容
 * @param normalValue たばこ注文ではない場合の表示内容
 */
internal fun <T> OrderCompletion.cigaretteOrder(
    cigaretteValue: T,
    normalValue: T,
): T = if (stockCheck?.cigaretteOrderFlag == true) cigaretteValue else normalValue

/**
 * A null Price counts as 0.0, and toInt truncates the sum or difference toward zero; e.g. 330.0
 * minus 110.0 gives 220.
 */
private operator fun Price?.minus(other: Price?): Int = ((this?.raw ?: 0.0) - (other?.raw ?: 0.0)).toInt()
private operator fun Price?.plus(other: Price?): Int = ((this?.raw ?: 0.0) + (other?.raw ?: 0.0)).toInt()

/**
 * Treats null as empty, so city joins only the parts that are present.
 */
private operator fun String?.plus(other: String?): String = (this ?: "") + (other ?: "")

/**
 * 注文完了情報から [G24KarteParam] を作成して返す.
 */
internal fun OrderCompletion.toKarteParam(): G24KarteParam {
    // The tax-included total is truncated to Int and is 0 when stockCheck or the price is missing.
    val revenue = stockCheck?.orderTaxInTotalPrice?.raw?.toInt() ?: 0
    val tax = subtotalInfo?.exciseAllTax8 + subtotalInfo?.exciseAllTax10
    val shipping = subtotalInfo?.taxInDeliveryFee - subtotalInfo?.discountDeliveryFee
    // A null goodsCount counts as 0, and an empty list gives 0.
    val quantity = stockCheckGoodsList.sumOf { it.goodsCount ?: 0 }
    val type = cigaretteOrder(
        AddressType.PROOST_ADDRESS,
        AddressType.SEVENNOW_ADDRESS,
    )
    val prefecture = cigaretteOrder(
        deliveryOrder?.proostPrefectures,
        deliveryOrder?.prefectures,
    )
    val city = cigaretteOrder(
        deliveryOrder?.let {
            it.proostMunicipality + it.proostAddress
        },
        deliveryOrder?.let {
            it.address1 + it.address2
        },
    ).orEmpty()
    val postalCode = cigaretteOrder(
        deliveryOrder?.proostPostalCode,
        deliveryOrder?.postalCode,
    )
    return G24KarteParam(
        revenue = revenue,
        tax = tax,
        shipping = shipping,
        quantity = quantity,
        addressType = type,
        prefecture = prefecture,
        city = city,
        postalCode = postalCode,
    )
}
