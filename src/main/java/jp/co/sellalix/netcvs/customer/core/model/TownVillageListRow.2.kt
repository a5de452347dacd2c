package jp.co.sellalix.netcvs.customer.core.model

/**
 * allNumberFlag holds a two-character code string, not a boolean.
 */
data class TownVillageListRow(
    val townVillage: String,
    /** 丁目選択フラグ */
    val allNumberFlag: String
)

/**
 * Each preview row has a different flag value, from "00" to "03".
 */
val previewTownVillageListRow = TownVillageListRow("新町", "00")

val previewTownVillageListRow01 = TownVillageListRow("大通西", "01")

val previewTownVillageListRow02 = TownVillageListRow("北3条西", "02")

val previewTownVillageListRow03 = TownVillageListRow("南3条東", "03")
