/*
 * Maps every StringResourceG34 constant to its defaultValue, in declaration order because
 * mutableMapOf keeps insertion order.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

val previewStringResourceG34Map: Map<StringResource, String> = mutableMapOf<StringResource, String>().also { map ->
    StringResourceG34.values().forEach {
        map[it] = it.defaultValue
    }
}
