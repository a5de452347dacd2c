/*
 * Carries the delivery address, store name, fee and alert flag for G07, filled from a
 * HomeDeliveryInfoResponse by of(), and derives a shortened display address from the raw one.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.HomeDeliveryInfoResponse
import jp.co.sellalix.netcvs.customer.core.model.domain.Price

data class G07BaseDeliveryInfo(
    val deliveryAddressRaw: String,
    val storeName: String,
    val fee: Price,
    val deliveryAlertDisplayFlg: Boolean
) {
    /**
     * Recomputed on each access after removing '|'; a character counts 2 if it encodes to more
     * than one byte in UTF-8, else 1.
     */
    val deliveryAddressEllipsis: String
        get() = deliveryAddressRaw.replace("|", "").let { raw ->
            // 全角は2バイト、半角は1バイトとして数える
            val totalByte = raw.toCharArray().sumOf { c ->
                (if (c.toString().toByteArray().size > 1) 2 else 1).toInt()
            }
            if (totalByte > 38) {
                var string = ""
                var byteCount = 0
                raw.toCharArray().forEach { c ->
                    byteCount += if (c.toString().toByteArray().size > 1) 2 else 1
                    // Only characters whose running count stays below 35 are kept, so 40
                    // half-width characters keep 34 and 20 full-width ones keep 17 (34 bytes).
                    if (byteCount < 35) {
                        string += c
                    }
                }
                string + "…）"  // 38バイトを超える場合は省略表示
            } else {
                raw
            }
        }

    companion object {
        fun of(value: HomeDeliveryInfoResponse) = with(value) {
            G07BaseDeliveryInfo(
                deliveryAddressRaw = deliveryAddress,
                storeName = deliveryInfo.storeName,
                fee = deliveryInfo.deliveryFeeTaxIn,
                deliveryAlertDisplayFlg = deliveryAlertDisplayFlg
            )
        }
    }
}
