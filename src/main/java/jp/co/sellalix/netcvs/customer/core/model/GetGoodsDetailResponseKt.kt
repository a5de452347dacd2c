/*
 * Defines a fixed GetGoodsDetailResponse built from other preview values; JvmName sets the JVM
 * class name for these top-level members.
 */
@file:JvmName("GetGoodsDetailResponseKt")

package jp.co.sellalix.netcvs.customer.core.model

/**
 * loginFlag is false while every optional part is filled.
 */
public val previewGetGoodsDetailResponse: GetGoodsDetailResponse = GetGoodsDetailResponse(
    goodsDetail = previewGoodsDetailedInfo,
    loginFlag = false,
    liquorMessage = previewLiquorMessageInfo,
    liquorSalesManagerSign = previewLiquorSalesManagerSignInfo,
    cigaretteMessage = previewCigaretteMessageInfo,
)
