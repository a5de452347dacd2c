@file:JvmName("G31MyPageViewModelKt")

package jp.co.sellalix.netcvs.customer.feature.mypage

import jp.co.sellalix.netcvs.customer.core.model.previewAnnouncementList
import jp.co.sellalix.netcvs.customer.core.model.previewMemberAttribute
import jp.co.sellalix.netcvs.customer.core.model.previewNanacoPointInfo

private const val KEY_SHOW_G89 = "showG89"

/**
 * Every preview here sets hasInitialized to true, so each renders its loaded content.
 */
@Suppress("MagicNumber")
val previewG31MyPageUiStateLoggedOut = G31MyPageUiState(
    strResMap = previewStringResourceG31Map,
    hasInitialized = true,
    isLogin = false
)

@Suppress("MagicNumber")
val previewG31MyPageUiStateLoggedIn = G31MyPageUiState(
    strResMap = previewStringResourceG31Map,
    hasInitialized = true,
    isLogin = true,
    memberAttribute = previewMemberAttribute,
    nanacoPointInfo = previewNanacoPointInfo,
    announcementList = previewAnnouncementList,
    appSessionTokenForDisplay = null,
    ageType = null
)


/**
 * Identical to the logged-in preview except that ageType is "02", so any rendering difference
 * comes from that code alone.
 */
@Suppress("MagicNumber")
val previewG31MyPageUiStateAgeLimited = G31MyPageUiState(
    strResMap = previewStringResourceG31Map,
    hasInitialized = true,
    isLogin = true,
    memberAttribute = previewMemberAttribute,
    nanacoPointInfo = previewNanacoPointInfo,
    announcementList = previewAnnouncementList,
    appSessionTokenForDisplay = null,
    ageType = "02"
)

/**
 * Differs from the logged-in preview only by a non-null, 30-character appSessionTokenForDisplay.
 */
@Suppress("MagicNumber")
val previewG31MyPageUiStateLoggedInDebug = G31MyPageUiState(
    strResMap = previewStringResourceG31Map,
    hasInitialized = true,
    isLogin = true,
    memberAttribute = previewMemberAttribute,
    nanacoPointInfo = previewNanacoPointInfo,
    announcementList = previewAnnouncementList,
    appSessionTokenForDisplay = "abcdeabcdeabcdeabcdeabcdeabcde",
    ageType = null,
)
