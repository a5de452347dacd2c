/*
 * Gives Compose previews a filled-in version info state, using the preview string map, library and
 * license lists, and a sample app name and version.
 */
@file:JvmName("G34VersionInfoViewModelKt")

package jp.co.sellalix.netcvs.customer.feature.mypage

import jp.co.sellalix.netcvs.customer.core.model.previewLibraryData
import jp.co.sellalix.netcvs.customer.core.model.previewLicenseData

val previewG34VersionInfoUiState = 
    G34VersionInfoUiState(
        strResMap = previewStringResourceG34Map,
        libraryDataList = previewLibraryData,
        licenseDataList = previewLicenseData,
        appName = "せぶんなう", appVersion = "999.9.9")
