/*
 * Draws the default header title as full-width, centered, green bold text at size 16, used as
 * AnimatedVisibility content. The scope and int arguments are ignored.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green

/**
 * ヘッダーの通常タイトルを中央寄せ・緑色の太字で表示する AnimatedVisibility の中身。
 */

class HeaderDefaultTitleContent(
    private val defaultTitle: String,
    private val dirty: Int
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        int: Int
    ) {
        // changed is built from dirty shifted right by 3, masked with 0xe, then OR'd with 3120.
        // For example, dirty 16 gives 2, and 2 or 3120 gives 3122.
        BoldText(
            defaultTitle,
            Modifier.fillMaxWidth(),
            Green,
            16,
            textAlign = TextAlign.Center,
            composer = composer,
            changed = (dirty shr 3 and 0xe) or 3120
        )
    }
}
