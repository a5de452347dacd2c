/*
 * Delivery selection response holding three address parts, each a nullable string left null when
 * its key is absent.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class DelivSelectInfoModel(
        @Json(name = "addr1")
        val addr1 : String? = null,
        @Json(name = "addr2")
        val addr2 : String? = null,
        @Json(name = "addr3")
        val addr3 : String? = null)
