package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.MemberAttribute
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

/** G86の画面状態 */
data class G86UiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),

    /** 会員属性 */
    val memberAttribute: MemberAttribute? = null,

    ) : StringResourceState
