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
			// Passed by position, name first and then code; both may be null.
			return TownVillageListRow(value.townVillageName, value.townVillageCode)
		}
	}
}
