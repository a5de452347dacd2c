/*
 * Pairs a town name with its code, taken from TownVillageListRowModel, and ends with four fixed
 * sample rows.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.TownVillageListRowModel

data class TownVillageListRow(
		/** 町域名 */
		val townVillageName: String?,

		/** 町域コード */
		val townVillageCode: String?
) {
	companion object {
		fun of(value: TownVillageListRowModel): TownVillageListRow {
			// Positional: the name comes first, then the code; both are String?, so swapping them
			// would still compile.
			return TownVillageListRow(value.townVillageName, value.townVillageCode)
		}
	}
}


val previewTownVillageListRow = TownVillageListRow("新町", "00")

val previewTownVillageListRow01 = TownVillageListRow("大通西", "01")

val previewTownVillageListRow02 = TownVillageListRow("北3条西", "02")

val previewTownVillageListRow03 = TownVillageListRow("南3条東", "03")
