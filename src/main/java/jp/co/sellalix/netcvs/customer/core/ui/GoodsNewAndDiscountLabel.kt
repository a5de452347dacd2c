/*
 * Draws the new and sale badges for a goods item side by side, each only when its flag is true,
 * plus a preview of flag combinations. Both badges are 36 by 14 dp and keep their drawable colors.
 * With both flags false the row has no children.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun GoodsNewAndDiscountLabel(
    showNewLabel: Boolean,
    showDiscountLabel: Boolean,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        if (showNewLabel) {
            // The 12 dp end padding keeps this badge apart from the sale badge. It is added even
            // when the sale badge is hidden, so the row is 48 dp wide with only the new badge.
            Icon(
                painter = painterResource(id = R.drawable.common_ic_new),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(36.dp, 14.dp),
                tint = Color.Unspecified,
            )
        }
        if (showDiscountLabel) {
            // Unspecified tint, here and above, draws each drawable in its own colors. A null
            // description leaves the badge out of accessibility announcements.
            Icon(
                painter = painterResource(id = R.drawable.common_ic_sale),
                contentDescription = null,
                modifier = Modifier.size(36.dp, 14.dp),
                tint = Color.Unspecified,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewGoodsNewAndDiscountLabel() {
    // The flag combinations are stacked vertically so each badge layout can be compared in one
    // preview.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        GoodsNewAndDiscountLabel(
            showNewLabel = true,
            showDiscountLabel = false,
        )

        GoodsNewAndDiscountLabel(
            showNewLabel = false,
            showDiscountLabel = true,
        )

        GoodsNewAndDiscountLabel(
            showNewLabel = true,
            showDiscountLabel = true,
        )

        GoodsNewAndDiscountLabel(
            showNewLabel = true,
            showDiscountLabel = true,
        )
    }
}
