/*
 * Holds a single preview composable showing ProostLink with a fixed label and the shared
 * do-nothing action previewNoAction0.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette.component

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction0

@Suppress("ClassName")
object ComposableSingletonsProostLinkKt {

    // Preview content for the proost link
    internal val `lambda-1`: @Composable () -> Unit = { -> ProostLink(text = "proostリンク", action = previewNoAction0) }

}
