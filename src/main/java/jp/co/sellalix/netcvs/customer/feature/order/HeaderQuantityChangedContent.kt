/*
 * Draws the quantity-changed header title as full-width, centered, green bold text at size 16,
 * used as AnimatedVisibility content. The scope and int arguments are ignored.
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
 * 数量変更時のヘッダータイトルを中央寄せ・緑色の太字で表示する AnimatedVisibility の中身。
 */

class HeaderQuantityChangedContent(
    private val quantityChangedTitle: String,
    private val dirty: Int
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        int: Int
    ) {
        // This matches the default title's flags but shifts dirty by 6 instead of 3. For example,
        // dirty 128 gives 2 after the shift and the 0xe mask, and 2 or 3120 gives 3122.
        BoldText(
            quantityChangedTitle,
            Modifier.fillMaxWidth(),
            Green,
            16,
            textAlign = TextAlign.Center,
            composer = composer,
            changed = (dirty shr 6 and 0xe) or 3120
        )
    }
}
