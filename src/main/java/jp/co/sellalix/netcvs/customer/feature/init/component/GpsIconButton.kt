/*
 * Shows a GPS icon inside SafeClickableIconButton, passing the caller's click callback and
 * modifier straight through, with a themed preview that uses a no-op click.
 */
package jp.co.sellalix.netcvs.customer.feature.init.component

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.sellalix.netcvs.customer.core.ui.SafeClickableIconButton
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.init.R

@Composable
fun GpsIconButton(
    onGpsIconClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The callback and modifier are passed by position, so they must stay in the order
    // SafeClickableIconButton declares them; the icon is its trailing content lambda.
    SafeClickableIconButton(onGpsIconClick, modifier) {
        Icon(
            painter = painterResource(id = R.drawable.ic_gps),
            contentDescription = "gps"
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewGpsIconButton() {
    SevenNowTheme {
        GpsIconButton(onGpsIconClick = {})
    }
}
