/*
 * Feeds four cart view states into Compose previews so that layouts can be checked with both
 * product kinds and both delivery infos.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import jp.co.sellalix.netcvs.customer.core.model.CartInitialViewInfo
import jp.co.sellalix.netcvs.customer.core.model.previewCartDeliveryInfo
import jp.co.sellalix.netcvs.customer.core.model.previewCartDeliveryInfoDeliveryAlertDisplayFlgFalse
import jp.co.sellalix.netcvs.customer.core.model.previewCartInitialViewInfo
import jp.co.sellalix.netcvs.customer.core.model.previewCartInitialViewInfoSpecific
import kotlin.sequences.Sequence

private class PreviewData : PreviewParameterProvider<CartInitialViewInfo> {
  /**
   * The order is the regular sample, then the regular sample with the alert-flag-false delivery
   * info, then the specific sample, then the specific sample with previewCartDeliveryInfo; copy
   * replaces only deliveryInfo.
   */
  override val values: Sequence<CartInitialViewInfo> = sequenceOf(
    // 通常商品
    previewCartInitialViewInfo,
    previewCartInitialViewInfo.copy(
      deliveryInfo = previewCartDeliveryInfoDeliveryAlertDisplayFlgFalse,
    ),
    // 特定商品
    previewCartInitialViewInfoSpecific,
    previewCartInitialViewInfoSpecific.copy(
      deliveryInfo = previewCartDeliveryInfo,
    ),
  )
}
