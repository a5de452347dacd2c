/*
 * Top-level NextGoodsListOffset with offset 1 and response id "test".
 */
@file:JvmName("NextGoodsListOffsetKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewNextGoodsListOffset: NextGoodsListOffset = NextGoodsListOffset(
    nextOffset = 1,
    responseId = "test"
)
