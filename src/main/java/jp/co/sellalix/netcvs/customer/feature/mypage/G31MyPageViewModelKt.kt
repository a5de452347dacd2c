@file:JvmName("G31MyPageViewModelKt")

package jp.co.sellalix.netcvs.customer.feature.mypage

import jp.co.sellalix.netcvs.customer.core.model.previewAnnouncementList
import jp.co.sellalix.netcvs.customer.core.model.previewMemberAttribute
import jp.co.sellalix.netcvs.customer.core.model.previewNanacoPointInfo

private const val KEY_SHOW_G89 = "showG89"

/**
 * Every preview here sets isProgress to true, so each renders in its in-progress state.
 */
@Suppress("MagicNumber")
val previewG31MyPageUiStateLoggedOut = G31MyPageUiState(
    stringResourceMap = previewStringResourceG31Map,
    isProgress = true,
    isLoggedIn = false
)

@Suppress("MagicNumber")
val previewG31MyPageUiStateLoggedIn = G31MyPageUiState(
    stringResourceMap = previewStringResourceG31Map,
    isProgress = true,
    isLoggedIn = true,
    memberAttribute = previewMemberAttribute,
    nanacoPointInfo = previewNanacoPointInfo,
    announcementList = previewAnnouncementList,
    expressTokenMojyo = null,
    geneReGridCd = null
)


/**
 * Identical to the logged-in preview except that geneReGridCd is "02", so any rendering difference
 * comes from that code alone.
 */
@Suppress("MagicNumber")
val previewG31MyPageUiStateAgeLimited = G31MyPageUiState(
    stringResourceMap = previewStringResourceG31Map,
    isProgress = true,
    isLoggedIn = true,
    memberAttribute = previewMemberAttribute,
    nanacoPointInfo = previewNanacoPointInfo,
    announcementList = previewAnnouncementList,
    expressTokenMojyo = null,
    geneReGridCd = "02"
)

/**
 * Differs from the logged-in preview only by a non-null, 30-character expressTokenMojyo.
 */
@Suppress("MagicNumber")
val previewG31MyPageUiStateLoggedInDebug = G31MyPageUiState(
    stringResourceMap = previewStringResourceG31Map,
    isProgress = true,
    isLoggedIn = true,
    memberAttribute = previewMemberAttribute,
    nanacoPointInfo = previewNanacoPointInfo,
    announcementList = previewAnnouncementList,
    expressTokenMojyo = "abcdeabcdeabcdeabcdeabcdeabcde",
    geneReGridCd = null,
)
