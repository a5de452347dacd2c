/*
 * Renders the cigarette purchase caution area as a composable with two stacked blocks. The first
 * is a red-bordered box with a red attention icon, a heading looked up in strResMap, a red
 * divider, and the first caution title and detail. The second is a light gray block with the
 * second caution title and detail. Each of the four wording strings is drawn only when it is
 * non-null. While laid out, the bordered box passes its vertical position to the screen action.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.R
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.cigarette.G33AboutPurchaseCigaretteScreenAction
import jp.co.sellalix.netcvs.customer.feature.cigarette.StringResourceG33
import jp.co.sellalix.netcvs.customer.feature.cigarette.previewG33AboutPurchaseCigaretteScreenAction

/**
 * タバコ_購入注意喚起文言エリア
 */
@Composable
fun G33OrderCautionArea(
    cautionWording1Title: String?,
    cautionWording1Detail: String?,
    cautionWording2Title: String?,
    cautionWording2Detail: String?,
    strResMap: Map<StringResource, String>,
    action: G33AboutPurchaseCigaretteScreenAction,
) {

    // Places the bordered caution box above the gray block, with both aligned to the top.
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        // Padding comes before the border, so the red outline sits 17dp in from each side, with
        // 30dp above it and 20dp below. The callback runs again whenever the layout is
        // repositioned, and gives positionInRoot's y in pixels.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 17.dp, end = 17.dp, top = 30.dp, bottom = 20.dp)
                .border(
                    BorderStroke(1.dp, Color.Red),
                    RectangleShape,
                )
                .onGloballyPositioned { coordinates ->
                    // Reports where this area sits so the screen can scroll to it
                    action.setScrollToPosition(
                        coordinates.positionInRoot().y
                    )
                },
            contentAlignment = Alignment.Center,
        ) {
            // Centers the icon and heading row horizontally inside the bordered box.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    modifier = Modifier.padding(top = 23.dp),
                ) {
                    // The icon is decorative, so its content description is null. Its 18dp height
                    // matches the heading's 18dp line height.
                    Image(
                        painter = painterResource(id = R.drawable.common_ic_attention_red),
                        contentDescription = null,
                        modifier = Modifier
                            .width(20.dp)
                            .height(18.dp),
                    )
                    // The heading text comes from strResMap under the CS_G33_039 key. What appears
                    // for a missing key depends on getStrRes.
                    BoldText(
                        text = strResMap.getStrRes(StringResourceG33.CS_G33_039),
                        color = Color.Red,
                        fontSize = 14.dp,
                        modifier = Modifier.padding(start = 9.dp),
                        lineHeight = 18.dp,
                    )
                }
                // The 22dp bottom padding separates the divider from the first caution title.
                Divider(
                    modifier = Modifier.padding(start = 20.dp, top = 17.dp, end = 20.dp, bottom = 22.dp),
                    color = Color.Red,
                    thickness = 1.dp,
                )
                // A null title drops the text and its padding entirely. An empty string is still
                // drawn with its padding.
                if (cautionWording1Title != null) TextByDp(
                    text = cautionWording1Title,
                    fontSize = 13.dp,
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 10.dp),
                    color = Black,
                    lineHeight = 22.dp,
                )
                // The 25dp vertical padding leaves a 25dp gap below the title, which has only top
                // padding. It also leaves 25dp above the bordered box's bottom edge.
                if (cautionWording1Detail != null) TextByDp(
                    text = cautionWording1Detail,
                    fontSize = 13.dp,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 25.dp),
                    color = Black,
                    lineHeight = 22.dp,
                )
            }
        }

        // Padding comes before the background, so the 30dp top gap stays uncolored. The gray spans
        // the full width because there is no horizontal padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp)
                .background(LightGray),
            verticalArrangement = Arrangement.Top
        ) {
            // Same null rule as the first pair. The top padding is on the title and the bottom
            // padding is on the detail. If both are null, the column has no children and its gray
            // area has zero height.
            if (cautionWording2Title != null)
                TextByDp(
                    text = cautionWording2Title,
                    fontSize = 13.dp,
                    color = Black,
                    modifier = Modifier.padding(start = 27.dp, end = 27.dp, top = 30.dp),
                    lineHeight = 22.dp,
                )
            if (cautionWording2Detail != null)
                TextByDp(
                    text = cautionWording2Detail,
                    fontSize = 13.dp,
                    color = Black,
                    modifier = Modifier.padding(start = 27.dp, end = 27.dp, bottom = 27.dp),
                    lineHeight = 22.dp,
                )
        }
    }
}

/**
 * Passes all-null wordings and an empty map, so only the icon, heading and divider are laid out.
 */
@Preview
@Composable
private fun Preview() {
    // Wraps the area in the app theme so the preview uses the app's styling.
    SevenNowTheme() {
        G33OrderCautionArea(
            cautionWording1Title = null,
            cautionWording1Detail = null,
            cautionWording2Title = null,
            cautionWording2Detail = null,
            strResMap = emptyMap(),
            action = previewG33AboutPurchaseCigaretteScreenAction
        )
    }
}
