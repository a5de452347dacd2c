/*
 * Holds what the Proost address map screen shows and which inputs are enabled. The map center, the
 * chosen address text and the busy and dialog flags come in through the constructor, and the
 * derived values are computed from them.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import com.google.android.gms.maps.model.LatLng

import jp.co.sellalix.netcvs.customer.core.model.CigaretteAddressPositionSetting
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class G05ProostAddressMapUiState(
  override val strResMap: Map<StringResource, String> = emptyMap(),
  val cigaretteAddressInfo: CigaretteAddressPositionSetting = CigaretteAddressPositionSetting(),
  var centerLatLng: LatLng = LatLng(0.0, 0.0),
  var cigaretteLatLng: LatLng = LatLng(0.0, 0.0),
  val storeNo: String? = null,
  val cigarettePostalCode: String? = null,
  val mapAvailable: Boolean = true,
  val currentZoomValue: Float = 17f,
  val isProcessing: Boolean,
  val proostDeliverySeqNo: Int? = null,
  val isDialogShow: Boolean = false,
) : StringResourceState {

  /**
   * Computed once when the state is built, like the other derived values here. A new center must
   * therefore come in through copy; assigning the var in place does not refresh this.
   */
  val isCenterLatLngFetched = centerLatLng != LatLng(0.0, 0.0)

  val proostAddressInfo = cigaretteAddressInfo.proostAddressInfo

  // The address text is split at its first space: prefecture before it, city after it. Without a
  // space, the whole text stands as both.
  val prefecture = proostAddressInfo?.substringBefore(" ")

  /**
   * All remaining spaces are removed. For "A B C", prefecture is "A" and city is "BC".
   */
  val city = proostAddressInfo?.substringAfter(" ")?.replace(" ", "")

  /**
   * The footer is enabled only while the state is neither processing nor showing a dialog.
   */
  val enableFooterButton = !(isProcessing || isDialogShow)

  companion object {
    // The loading state has isProcessing false, so the footer starts enabled.
    val loading = G05ProostAddressMapUiState(isProcessing = false)
  }
}
