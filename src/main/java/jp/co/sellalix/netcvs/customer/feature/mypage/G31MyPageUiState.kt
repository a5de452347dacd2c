/*
 * Holds an immutable snapshot of the my-page UI. Its derived fields, customerName and
 * showAgeLimitMessage, are computed once when each instance is built from its constructor values
 * and string resources.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import jp.co.sellalix.netcvs.customer.core.model.AnnouncementList
import jp.co.sellalix.netcvs.customer.core.model.MemberAttribute
import jp.co.sellalix.netcvs.customer.core.model.NanacoPointInfo
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

/**
 * マイページ画面のUiState.
 */
data class G31MyPageUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val hasInitialized: Boolean = false,
    val isLogin: Boolean = false,
    val memberAttribute: MemberAttribute? = null,
    val nanacoPointInfo: NanacoPointInfo = NanacoPointInfo(),
    val announcementList: AnnouncementList = AnnouncementList(),
    val appSessionTokenForDisplay: String? = null,
    val ageType: String? = null,
) : StringResourceState {

    /**
     * Body properties are left out of equals, hashCode and the copy parameters, but copy rebuilds
     * them. When logged in, missing kana names become empty: a null last name and a first name of
     * "A" give the CS_G31_001 text followed by "A". When logged out, the value is the CS_G31_031
     * text.
     */
    val customerName: String = if (isLogin) {
        val lastName = memberAttribute?.lastNameKana ?: ""
        val firstName = memberAttribute?.firstNameKana ?: ""
        lastName + getStrRes(StringResourceG31.CS_G31_001) + firstName
    } else {
        getStrRes(StringResourceG31.CS_G31_031)
    }

    /**
     * True only when ageType is exactly "02"; null gives false.
     */
    val showAgeLimitMessage: Boolean = ageType == "02"

    companion object {
        /**
         * A shared instance with all defaults: not logged in, not initialized, and an empty string
         * map.
         */
        val loading = G31MyPageUiState()
    }
}
