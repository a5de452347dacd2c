/*
 * Also calls getAnnouncement, passing isNavigating through unchanged, under a separate name.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

suspend fun G31MyPageViewModel.initAnnouncementOnce(isNavigating: Boolean) {
    getAnnouncement(isNavigating)
}
