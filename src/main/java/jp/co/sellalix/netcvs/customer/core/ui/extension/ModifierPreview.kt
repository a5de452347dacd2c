/*
 * Previews the circleShadow modifier on an 80 dp circular button, with 8 dp of padding inside a
 * box.
 */
package jp.co.sellalix.netcvs.customer.core.ui.extension

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction0

@Composable
private fun ModifierPreview() {
    Box(
        Modifier.padding(8.dp),
    ) {
        // previewNoAction0 is the click handler and the content lambda is empty, so only the
        // circular shape and what circleShadow draws are visible.
        Button(
            previewNoAction0,
            Modifier.size(80.dp).circleShadow(
                offsetX = 4.dp,
                offsetY = 8.dp,
                brushSize = 12.dp,
            ),
            shape = CircleShape,
        ) {
        }
    }
}
