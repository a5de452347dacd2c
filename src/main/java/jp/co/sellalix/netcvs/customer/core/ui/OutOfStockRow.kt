/*
 * Draws a full-width gray panel 175 dp tall with a message centered in it, and overlays a 35 dp
 * plate on the panel's bottom edge. The outer Box stacks both children in declaration order, so
 * the plate is drawn over the lowest part of the gray panel. The plate is an extension on BoxScope
 * so that it can call align inside that Box. A 16 dp bottom padding adds space below the whole
 * row.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import jp.co.sellalix.netcvs.customer.core.ui.theme.BaseGray3
import jp.co.sellalix.netcvs.customer.core.ui.theme.FontGray1
import jp.co.sellalix.netcvs.customer.core.ui.theme.ImageGray

@Composable
fun OutOfStockRow(message: String) {
    Box(
        modifier = Modifier.padding(
            bottom = 16.dp
        )
    ) {
        // The outer Box takes its height from this 175 dp child, so the 35 dp plate overlaps its
        // lowest 35 dp instead of making the row taller.
        Box(
            modifier = Modifier
                .height(175.dp)
                .fillMaxWidth()
                .background(ImageGray)
        ) {
            // fillMaxWidth with TextAlign.Center centers each line horizontally, while
            // align(Center) centers the text block vertically within the 175 dp box.
            TextByDp(
                text = message,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                color = FontGray1,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp,
            )
        }

        // Placed after the gray box so that it draws on top of it.
        TransparentPlateForOutOfStock()
    }
}

/**
 * 背景色が透過されたプレート
 */
@Composable
private fun BoxScope.TransparentPlateForOutOfStock() {
    // The three strips add up to the fixed 35 dp height: a 1 dp white top edge, a weighted strip
    // that fills the remaining 33 dp with 60% white, and a 1 dp bottom line.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(35.dp)
            .align(Alignment.BottomCenter)
    ) {

        // 不透明な背景色
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.White)
        )

        // 透過色
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(Color.White.copy(alpha = 0.6f))
        )

        // A BaseGray3 line that marks the bottom edge of the panel.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(BaseGray3)
        )
    }
}
