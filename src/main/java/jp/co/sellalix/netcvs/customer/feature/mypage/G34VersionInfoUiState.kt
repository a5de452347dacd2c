/*
 * Holds everything the version info screen shows: localized strings keyed by StringResource,
 * library and license lists, and the app's name and version. The view model starts from `loading`
 * and fills the fields in by copying.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import jp.co.sellalix.netcvs.customer.core.model.LibraryData
import jp.co.sellalix.netcvs.customer.core.model.LicenseData
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class G34VersionInfoUiState(
    override val strResMap: Map<StringResource, String>,
    val libraryDataList: List<LibraryData>,
    val licenseDataList: List<LicenseData>,
    val appName: String,
    val appVersion: String,
) : StringResourceState {
    companion object {
        /**
         * Starting state for the view model's flow, with an empty map, empty lists and blank
         * texts, so the screen can draw before any data arrives.
         */
        val loading =
            G34VersionInfoUiState(
                strResMap = mapOf(),
                libraryDataList = listOf(),
                licenseDataList = listOf(),
                appName = "",
                appVersion = "",
            )
    }
}
