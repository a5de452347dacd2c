package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.feature.home.StringResourceG07

/** Message shown next to the icon while delivery is stopped. */
internal fun stoppedCardMessage(
    strResMap: Map<StringResource, String>,
): @Composable () -> Unit = {
    BoldText(
        text = strResMap.getStrRes(StringResourceG07.CS_G07_004),
        color = MaterialTheme.colors.onSurface
    )
}
