/*
 * Exposes the view model's announcement fetch as a suspending extension, forwarding isNavigating.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

suspend fun G31MyPageViewModel.getAnnouncementOnce(isNavigating: Boolean) {
    getAnnouncement(isNavigating)
}
