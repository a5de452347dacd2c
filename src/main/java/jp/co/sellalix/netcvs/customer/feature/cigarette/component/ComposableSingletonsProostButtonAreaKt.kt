/*
 * Holds five preview composables that draw the Proost button components in fixed states. They use
 * the default values of StringResourceG33 entries as text and do-nothing click handlers. The first
 * two render ProostButtonArea with the logo, and the last three render ProostButton on its own.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette.component

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction0
import jp.co.sellalix.netcvs.customer.feature.cigarette.StringResourceG33

@Suppress("ClassName")
object ComposableSingletonsProostButtonAreaKt {

    // Preview content for the proost button area and its buttons
    internal val `lambda-1`: @Composable () -> Unit = { -> ProostButtonArea(showProostLogo = true, buttonText = StringResourceG33.CS_G33_033.defaultValue, descriptionText = StringResourceG33.CS_G33_071.defaultValue, proostLinkText = StringResourceG33.CS_G33_072.defaultValue, isButtonEnabled = true, buttonOnClick = { }, proostLinkOnClick = { }) }

    /**
     * Takes the same arguments as `lambda-1` except isButtonEnabled = false, so the enabled and
     * disabled area can be compared.
     */
    internal val `lambda-2`: @Composable () -> Unit = { -> ProostButtonArea(showProostLogo = true, buttonText = StringResourceG33.CS_G33_033.defaultValue, descriptionText = StringResourceG33.CS_G33_071.defaultValue, proostLinkText = StringResourceG33.CS_G33_072.defaultValue, isButtonEnabled = false, buttonOnClick = { }, proostLinkOnClick = { }) }

    /**
     * Enabled button with the logo; clicks go to the shared previewNoAction0.
     */
    internal val `lambda-3`: @Composable () -> Unit = { -> ProostButton(showProostLogo = true, text = StringResourceG33.CS_G33_020.defaultValue, onClick = previewNoAction0, enabled = true) }

    /**
     * Disabled button with the logo, using the same text entry as the area previews.
     */
    internal val `lambda-4`: @Composable () -> Unit = { -> ProostButton(showProostLogo = true, text = StringResourceG33.CS_G33_033.defaultValue, onClick = previewNoAction0, enabled = false) }

    /**
     * The only preview with showProostLogo = false; it is also disabled.
     */
    internal val `lambda-5`: @Composable () -> Unit = { -> ProostButton(showProostLogo = false, text = StringResourceG33.CS_G33_021.defaultValue, onClick = previewNoAction0, enabled = false) }

}
