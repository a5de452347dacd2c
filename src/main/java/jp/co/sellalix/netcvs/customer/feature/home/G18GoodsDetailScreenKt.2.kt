package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import e1.z_2
import jp.co.sellalix.netcvs.customer.core.model.LiquorSalesManagerSignInfo
import jp.co.sellalix.netcvs.customer.core.ui.R
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import w.d_2

/**
 * Bold labels come from the String parameters and each value under them from liquorSalesInfo; a
 * parameter such as salesLocationName is the heading text, not the value, even though it shares a
 * field's name.
 */
@Composable
private fun LiquorSalesManagerSign(
    liquorSalesInfo: LiquorSalesManagerSignInfo,
    title: String,
    salesLocationName: String,
    liquorSalesManagerName: String,
    liquorStudyDate: String,
    nextStudyDate: String,
    studyOrganizationName: String,
) {
    return Column {
        jp.co.sellalix.netcvs.customer.core.ui.BoldText(
            text = title,
            fontSize = 12.dp
        )
        // Background comes before padding in the chain, so the gray also fills the 16 dp padded
        // area.
        Column(
            modifier = Modifier
                .background(
                    color = LightGray,
                    shape = RectangleShape
                )
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            jp.co.sellalix.netcvs.customer.core.ui.BoldText(
                text = salesLocationName,
                fontSize = 12.dp,
                modifier = Modifier.padding(vertical = 2.dp)
            )
            // A null value drops only its own line; the bold label above is still drawn, so a
            // group can show a heading with nothing under it.
            liquorSalesInfo.salesLocationName?.also {
                jp.co.sellalix.netcvs.customer.core.ui.TextByDp(
                    text = it,
                    fontSize = 12.dp,
                    lineHeight = 22.dp,
                    modifier = Modifier.padding(vertical = 2.dp)
                )
            }
            liquorSalesInfo.salesLocationAddress?.also {
                jp.co.sellalix.netcvs.customer.core.ui.TextByDp(
                    text = it,
                    fontSize = 12.dp,
                    lineHeight = 22.dp,
                    modifier = Modifier.padding(vertical = 2.dp)
                )
            }
            // The 16 dp spacers sit between groups only, so the first label starts right at the 16
            // dp inner padding.
            Spacer(modifier = Modifier.height(16.dp))
            jp.co.sellalix.netcvs.customer.core.ui.BoldText(
                text = liquorSalesManagerName,
                fontSize = 12.dp,
                modifier = Modifier.padding(vertical = 2.dp)
            )
            liquorSalesInfo.liquorSalesManagerName?.also {
                jp.co.sellalix.netcvs.customer.core.ui.TextByDp(
                    text = it,
                    fontSize = 12.dp,
                    lineHeight = 22.dp,
                    modifier = Modifier.padding(vertical = 2.dp)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            jp.co.sellalix.netcvs.customer.core.ui.BoldText(
                text = liquorStudyDate,
                fontSize = 12.dp,
                modifier = Modifier.padding(vertical = 2.dp)
            )
            liquorSalesInfo.liquorStudyDate?.also {
                jp.co.sellalix.netcvs.customer.core.ui.TextByDp(
                    text = it,
                    fontSize = 12.dp,
                    lineHeight = 22.dp,
                    modifier = Modifier.padding(vertical = 2.dp)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            jp.co.sellalix.netcvs.customer.core.ui.BoldText(
                text = nextStudyDate,
                fontSize = 12.dp,
                modifier = Modifier.padding(vertical = 2.dp)
            )
            liquorSalesInfo.nextStudyDate?.also {
                jp.co.sellalix.netcvs.customer.core.ui.TextByDp(
                    text = it,
                    fontSize = 12.dp,
                    lineHeight = 22.dp,
                    modifier = Modifier.padding(vertical = 2.dp)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            jp.co.sellalix.netcvs.customer.core.ui.BoldText(
                text = studyOrganizationName,
                fontSize = 12.dp,
                modifier = Modifier.padding(vertical = 2.dp)
            )
            liquorSalesInfo.studyOrganizationName?.also {
                jp.co.sellalix.netcvs.customer.core.ui.TextByDp(
                    text = it,
                    fontSize = 12.dp,
                    lineHeight = 22.dp,
                    modifier = Modifier.padding(vertical = 2.dp)
                )
            }
        }
    }
}

@Composable
private fun MaterialArea(
    title: String,
    materialMessage: String,
) {
    return Column(modifier = Modifier.fillMaxWidth()) {
        jp.co.sellalix.netcvs.customer.core.ui.BoldText(text = title, fontSize = 12.dp)
        // The message uses a 20 dp line height, tighter than the 22 dp used for values in the sign
        // block.
        Spacer(modifier = Modifier.height(12.dp))
        jp.co.sellalix.netcvs.customer.core.ui.TextByDp(
            text = materialMessage,
            fontSize = 12.dp,
            lineHeight = 20.dp
        )
    }
}

/**
 * The border is applied before padding, so the 20 dp inset falls inside the frame that surrounds
 * the title, divider and texts.
 */
@Composable
private fun NoteOnPurchasingCigarettes(title: String, subTitle: String, message: String) {
    // the same color is used for the border, the title and the divider
    return Column(
        modifier = Modifier
            .border(BorderStroke(1.dp, z_2.h), RectangleShape)
            .padding(20.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = d_2.e,
            verticalAlignment = z0.a_2.a_3.l
        ) {
            // contentDescription is null, so screen readers skip the icon and read only the title
            // beside it.
            Image(
                painterResource(id = R.drawable.common_ic_attention_red),
                contentDescription = null
            )
            jp.co.sellalix.netcvs.customer.core.ui.BoldText(
                text = title,
                fontSize = 14.dp,
                color = z_2.h,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
        // The vertical padding lies outside the 2 dp line, so the divider takes 16 + 2 + 16 = 34
        // dp of height.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            color = z_2.h, thickness = 2.dp
        )
        // This bottom padding is the only gap between subTitle and message.
        jp.co.sellalix.netcvs.customer.core.ui.TextByDp(
            text = subTitle,
            fontSize = 13.dp,
            lineHeight = 22.dp,
            modifier = Modifier.padding(bottom = 25.dp)
        )
        jp.co.sellalix.netcvs.customer.core.ui.TextByDp(
            text = message,
            fontSize = 13.dp,
            lineHeight = 22.dp
        )
    }
}
