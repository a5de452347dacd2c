/*
 * Supplies a sample store row and a postal code formatter that puts a hyphen after the third
 * character.
 */
package jp.co.sellalix.netcvs.customer.core.model

val previewAvailableStoreListRow: AvailableStoreListRow = AvailableStoreListRow(
    "123456",
    "Dummy店舗",
    null,
    false,
    null,
    null,
    null,
    null
)

val AvailableStoreListRow.formattedPostalCode: String
    get() {
        // For example "1234567" becomes "123-4567". A null code, or one shorter than three
        // characters where insert throws, gives an empty string.
        return this.postalCode?.let {
            // 文字数が足りない場合は挿入に失敗するため、失敗時は空文字とする
            runCatching { StringBuilder(it).insert(3, "-").toString() }.getOrNull()
        }.orEmpty()
    }
