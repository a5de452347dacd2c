/*
 * Tutorial UI state that carries only localized strings. The empty map doubles as the loading
 * value until the strings arrive.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class G02TutorialState(
    override val strResMap: Map<StringResource, String> = emptyMap()
): StringResourceState {
    companion object {
        val loading = G02TutorialState()
    }
}
