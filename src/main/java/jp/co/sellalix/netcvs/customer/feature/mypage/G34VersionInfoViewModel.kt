/*
 * Builds the version info screen state in two independent coroutines that both write into one
 * MutableStateFlow. Construction starts loading the G34 string resources. The screen must call
 * getLicenseData with a Context to get the library list, the license list, the app name and the
 * version. Each coroutine copies only its own fields into the state, so the two may finish in
 * either order without overwriting each other. After the license data is published, a view event
 * goes to the Karte tracker.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.util.withJson

import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.LibraryData
import jp.co.sellalix.netcvs.customer.core.model.LicenseData
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

class G34VersionInfoViewModel(
    private val propertyRepository: PropertyRepository,
    private val memberRepository: MemberRepository,
    private val ramRepository: RamRepository,
) : ViewModel() {

    /**
     * Private mutable source; the screen only sees the read-only view below.
     */
    private val _uiState = MutableStateFlow(G34VersionInfoUiState.loading)
    val uiState = _uiState.asStateFlow()

    init {
        // Runs once per view model instance, requesting every StringResourceG34 value.
        getStringResources(StringResourceG34.values().toList())
    }

    /**
     * The int-flag getPackageInfo overload used below API 33 is deprecated, so its warning is
     * silenced here.
     */
    @Suppress("DEPRECATION")
    private fun getPackageInfo(context: Context): PackageInfo {
        // From API 33 (TIRAMISU) on, flags are passed as PackageInfoFlags; flags 0 asks for no
        // extra package details.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0)
        }
    }

    private fun getStringResources(strResList: List<StringResource>) = viewModelScope.launch {
        val resMap = propertyRepository.getStringResources(strResList)
        // update applies the copy atomically, so a license update running at the same time is not
        // lost.
        _uiState.update {
            it.copy(strResMap = resMap)
        }
    }

    /**
     * storeNo and storeName are null when no store info is held in ramRepository.
     */
    private suspend fun karteEvent() {
        DefaultKarteTracker.view(
            screenName = "バージョン情報",
            isLoggedIn = memberRepository.isLoggedIn(),
            storeNo = ramRepository.enterStoreInfo?.storeNo,
            storeName = ramRepository.enterStoreInfo?.storeName
        )
    }

    fun getLicenseData(context: Context) = viewModelScope.launch {
        val packageInfo = getPackageInfo(context)
        val libraryDataList = mutableListOf<LibraryData>()
        val licensesDataList = mutableListOf<LicenseData>()

        val builder = Libs.Builder().apply {
            withJson(context, R.raw.aboutlibraries)
        }
        val libs = builder.build()
        val manualBuilder = Libs.Builder().apply {
            withJson(context, R.raw.aboutlibraries_manual)
        }
        val manualLibs = manualBuilder.build()
        (manualLibs.libraries + libs.libraries).forEach {
            Timber.d("${it.name}")
            // Multiple license names are joined with commas, for example "MIT,Apache-2.0"; a
            // library with no licenses gets an empty string.
            libraryDataList.add(
                LibraryData(
                    name = it.name,
                    license = "${it.licenses.joinToString(",") { licence -> licence.name }}"
                )
            )
        }

        // Sorting after the merge mixes manual entries in by name; sortBy is stable, so equal
        // names keep their merge order.
        libraryDataList.sortBy { it.name }

        (libs.licenses + manualLibs.licenses).forEach {
            Timber.d(it.licenseContent)
            // A missing licenseContent becomes an empty string, so every LicenseData has non-null
            // text.
            licensesDataList.add(
                LicenseData(
                    name = it.name,
                    content = it.licenseContent
                        ?: "",
                )
            )
        }
        // The app name is looked up from the label resource id in the package's application info.
        val str = context.resources.getString(packageInfo.applicationInfo!!.labelRes)
        _uiState.update { state ->
            state.copy(
                libraryDataList = libraryDataList,
                licenseDataList = licensesDataList,
                appName = str,
                appVersion = packageInfo.versionName.orEmpty(),
            )
        }
        // Sent only after the state has been updated, from the same coroutine.
        karteEvent()
    }
}
