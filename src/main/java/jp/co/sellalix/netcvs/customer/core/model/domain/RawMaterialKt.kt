/*
 * A sample RawMaterial with all five pairs filled; origin 3 itself contains "、", so joined output
 * blurs it with the separator between pairs.
 */
@file:JvmName("RawMaterialKt")

package jp.co.sellalix.netcvs.customer.core.model.domain

val previewRawMaterial = RawMaterial(
    mainMaterials1 = "小麦",
    originPlace1 = "アメリカ",
    mainMaterials2 = "牛肉",
    originPlace2 = "オーストラリア",
    mainMaterials3 = "チーズ",
    originPlace3 = "アメリカ、ニュージーランド、その他",
    mainMaterials4 = "じゃがいも",
    originPlace4 = "日本【北海道】",
    mainMaterials5 = "ごま",
    originPlace5 = "パラグアイ"
)
