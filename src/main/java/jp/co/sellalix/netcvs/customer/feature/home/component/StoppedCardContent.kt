/*
 * Draws the content of a card for the stopped state: an icon-and-message area using the stop
 * image, then a row of small text ending in an underlined link that calls onClickChangeStoreLink
 * when tapped. Every string is looked up by key in strResMap.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.feature.home.R
import jp.co.sellalix.netcvs.customer.feature.home.StringResourceG07

@Composable
fun StoppedCardContent(
    strResMap: Map<StringResource, String>,
    onClickChangeStoreLink: () -> Unit,

    ) {
    // Two siblings are emitted with no wrapping layout, so how they stack depends on the caller's
    // scope. The lambda returned by stoppedCardMessage is invoked at once inside the right area.
    IconAndMessageArea(
        leftIconId = R.drawable.g07_img_stop,
        rightArea = { stoppedCardMessage(strResMap)() },
    )
    Row(
        modifier = Modifier.padding(top = 12.dp, bottom = 7.dp),
    ) {
        // Only the second text is clickable; the first is plain lead-in text of the same 11dp
        // size.
        TextByDp(strResMap.getStrRes(StringResourceG07.CS_G07_008), fontSize = 11.dp)
        TextByDp(
            modifier = Modifier.noRippleSafeClickable { onClickChangeStoreLink() },
            text = strResMap.getStrRes(StringResourceG07.CS_G07_009),
            fontSize = 11.dp,
            textDecoration = TextDecoration.Underline,
        )
    }
}
