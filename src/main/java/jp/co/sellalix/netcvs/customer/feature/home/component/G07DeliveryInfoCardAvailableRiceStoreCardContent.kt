/*
 * Builds the rice-store variant of the available card body as a composable lambda that the caller
 * must invoke inside a composition. The top of the column shows either the warning balloon or a
 * 15dp gap, never both. Which one appears depends on the alert flag. Below that, store.mainMessage
 * is shown bold and centered. Unlike the other card bodies, the main text comes from the model
 * rather than from strResMap.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G07DeliveryInfo
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.WarningBalloon
import jp.co.sellalix.netcvs.customer.feature.home.StringResourceG07

/** Card body for a rice store: alert balloon or a top gap, then the centered main message. */
internal fun availableRiceStoreCardContent(
    store: G07DeliveryInfo.AvailableRiceStore,
    strResMap: Map<StringResource, String>,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When the flag is true the balloon replaces the 15dp gap. No spacer follows the balloon
        // here, unlike the 11dp gap in the regular available card.
        if (store.baseInfo.deliveryAlertDisplayFlg) {
            WarningBalloon(strResMap.getStrRes(StringResourceG07.CS_G07_050))
        }
        else {
            Spacer(Modifier.height(15.dp))
        }
        // Padding is 15dp on start, end and bottom and zero on top. The space above the message
        // therefore comes only from the balloon or the spacer.
        BoldText(
            text = store.mainMessage,
            modifier = Modifier.fillMaxWidth().padding(15.dp, 0.dp, 15.dp, 15.dp),
            fontSize = 18.dp,
            textAlign = TextAlign.Center
        )
    }
}
