/*
 * Draws allergen grids for the goods detail screen with Jetpack Compose. The two public tables lay
 * out TableCell entries in rows of seven. Each header label comes from the ui state through a
 * StringResourceG18 key, and each mark comes from one boolean on the allergen model. TableCell
 * extends RowScope, so it can only be called inside a Row, where it claims its width share by
 * weight. It stacks a header box over a value box of the same fixed height, so header and value
 * columns line up across rows. The two private preview functions feed sample models with a default
 * G18GoodsDetailUiState.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp


import jp.co.sellalix.netcvs.customer.core.model.SpecificAllergen
import jp.co.sellalix.netcvs.customer.core.model.SubSpecificAllergen
import jp.co.sellalix.netcvs.customer.core.model.previewSpecificAllergen
import jp.co.sellalix.netcvs.customer.core.model.previewSubSpecificAllergen
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.VeryLightGray
import jp.co.sellalix.netcvs.customer.feature.home.G18GoodsDetailUiState
import jp.co.sellalix.netcvs.customer.feature.home.StringResourceG18

/**
 * Number of cells per row. Each cell is given a weight of 1/7, so the seven weights in a row add
 * up to 1 and each cell gets one seventh of the row width. For example, a 350dp row gives 50dp per
 * cell. Because weights are relative, a row with fewer cells would still spread them across the
 * full width, just wider.
 */
private const val CellNumber = 7f

@Composable
private fun PreviewSpecificAllergenArea() {
    // Renders the single-row table using the sample model and a freshly constructed ui state. Its
    // labels therefore depend on what a default ui state returns from getStrRes.
    SpecificAllergenTable(
        allergen = previewSpecificAllergen,
        uiState = G18GoodsDetailUiState()
    )
}

@Composable
private fun PreviewSubSpecificAllergenArea() {
    // Renders the three-row table in the same way as the preview above, with the sample
    // sub-specific model.
    SubSpecificAllergenTable(
        allergen = previewSubSpecificAllergen,
        uiState = G18GoodsDetailUiState()
    )
}

/**
 * One row of seven cells with keys CS_G18_065 to 071, each paired with one flag of
 * SpecificAllergen. The caller's modifier comes first in the chain, so padding or sizing the
 * caller adds wraps the LightGray background and the full-width fill.
 */
@Composable
fun SpecificAllergenTable(
    allergen: SpecificAllergen,
    uiState: G18GoodsDetailUiState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .background(
                color = LightGray,
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The order of these calls sets the column order on screen. The label key and the flag in
        // each call must belong to the same allergen, because nothing else ties them together.
        TableCell(
            title = uiState.getStrRes(StringResourceG18.CS_G18_065),
            checked = allergen.allergenEggFlag,
            weight = 1f / CellNumber
        )
        TableCell(
            title = uiState.getStrRes(StringResourceG18.CS_G18_066),
            checked = allergen.allergenMilkFlag,
            weight = 1f / CellNumber
        )
        TableCell(
            title = uiState.getStrRes(StringResourceG18.CS_G18_067),
            checked = allergen.allergenFlourFlag,
            weight = 1f / CellNumber
        )
        TableCell(
            title = uiState.getStrRes(StringResourceG18.CS_G18_068),
            checked = allergen.allergenSobaFlag,
            weight = 1f / CellNumber
        )
        TableCell(
            title = uiState.getStrRes(StringResourceG18.CS_G18_069),
            checked = allergen.allergenPeanutFlag,
            weight = 1f / CellNumber
        )
        TableCell(
            title = uiState.getStrRes(StringResourceG18.CS_G18_070),
            checked = allergen.allergenShrimpFlag,
            weight = 1f / CellNumber
        )
        TableCell(
            title = uiState.getStrRes(StringResourceG18.CS_G18_071),
            checked = allergen.allergenCrabFlag,
            weight = 1f / CellNumber
        )
    }
}

/**
 * Lays out 21 flags of SubSpecificAllergen as three stacked rows of seven. The keys run CS_G18_072
 * to 092 in order, left to right and then top to bottom.
 */
@Composable
fun SubSpecificAllergenTable(
    allergen: SubSpecificAllergen,
    uiState: G18GoodsDetailUiState,
    modifier: Modifier = Modifier,
) {
    // The column itself takes a bare Modifier. The caller's modifier is applied to each of the
    // three rows instead, so anything the caller adds is repeated once per row.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // First row, keys 072 to 078. Only this row adds fillMaxWidth to the caller's modifier.
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_072),
                checked = allergen.allergenEquivalentAbaloneFlag,
                weight = 1f / CellNumber
            )
            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_073),
                checked = allergen.allergenEquivalentSquidFlag,
                weight = 1f / CellNumber
            )
            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_074),
                checked = allergen.allergenEquivalentSalmonRoeFlag,
                weight = 1f / CellNumber
            )
            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_075),
                checked = allergen.allergenEquivalentOrangeFlag,
                weight = 1f / CellNumber
            )
            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_076),
                checked = allergen.allergenEquivalentCashewNutsFlag,
                weight = 1f / CellNumber
            )
            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_077),
                checked = allergen.allergenEquivalentKiwifruitFlag,
                weight = 1f / CellNumber
            )
            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_078),
                checked = allergen.allergenEquivalentBeefFlag,
                weight = 1f / CellNumber
            )
        }
        // Second row, keys 079 to 085. It adds fillMaxHeight(1f) to the caller's modifier instead
        // of fillMaxWidth.
        Row(
            modifier = modifier
                .fillMaxHeight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_079),
                checked = allergen.allergenEquivalentWalnutFlag,
                weight = 1f / CellNumber
            )
            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_080),
                checked = allergen.allergenEquivalentSesamiFlag,
                weight = 1f / CellNumber
            )
            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_081),
                checked = allergen.allergenEquivalentSalmonFlag,
                weight = 1f / CellNumber
            )

            // The blank lines around this cell and the banana cell have no effect on layout. All
            // seven cells here still use the same 1/7 weight.
            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_082),
                checked = allergen.allergenEquivalentMackerelFlag,
                weight = 1f / CellNumber
            )
            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_083),
                checked = allergen.allergenEquivalentSoyFlag,
                weight = 1f / CellNumber
            )
            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_084),
                checked = allergen.allergenEquivalentChickenFlag,
                weight = 1f / CellNumber
            )

            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_085),
                checked = allergen.allergenEquivalentBananaFlag,
                weight = 1f / CellNumber
            )
        }
        // Third row, keys 086 to 092. It uses the same modifier chain as the second row.
        Row(
            modifier = modifier
                .fillMaxHeight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_086),
                checked = allergen.allergenEquivalentPorkFlag,
                weight = 1f / CellNumber
            )
            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_087),
                checked = allergen.allergenEquivalentMatsutakeFlag,
                weight = 1f / CellNumber
            )
            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_088),
                checked = allergen.allergenEquivalentPeachFlag,
                weight = 1f / CellNumber
            )
            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_089),
                checked = allergen.allergenEquivalentYamFlag,
                weight = 1f / CellNumber
            )
            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_090),
                checked = allergen.allergenEquivalentAppleFlag,
                weight = 1f / CellNumber
            )
            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_091),
                checked = allergen.allergenEquivalentGelatinFlag,
                weight = 1f / CellNumber
            )
            TableCell(
                title = uiState.getStrRes(StringResourceG18.CS_G18_092),
                checked = allergen.allergenEquivalentAlmondFlag,
                weight = 1f / CellNumber
            )
        }
    }
}

/**
 * Builds one table column from a label box on top and a value box below. It is declared on
 * RowScope because Modifier.weight is only available inside a Row. Callers pass the same weight
 * for every cell so that widths match across rows.
 */
@Composable
private fun RowScope.TableCell(
    title: String,
    checked: Boolean,
    weight: Float
) {
    // Both boxes share these border values, so header and value outlines look the same. A border
    // draws inside each cell's own bounds, so two neighbouring cells place their 1dp edges side by
    // side.
    val borderWidth = 1.dp
    val borderColor = Color.LightGray
    val borderShape = RectangleShape
    // Passing true as the fill argument makes the cell take its whole weighted share even when its
    // text is narrower. Without it, column widths could differ between rows and the borders would
    // stop lining up.
    Column(
        modifier = Modifier
            .weight(weight, true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The fixed 35dp height keeps all headers the same height whatever the label length. The
        // TopStart content alignment is overridden by the child's own align(Center).
        Box(
            modifier = Modifier
                .border(
                    width = borderWidth,
                    borderColor,
                    borderShape
                )
                .background(
                    color = VeryLightGray,
                )
                .height(35.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The label is centred both ways inside the box. Its size is passed in dp to BoldText.
            BoldText(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                fontSize = 10.dp,
                textAlign = TextAlign.Center
            )
        }
        // The value box copies the header box's border, background and height, so each cell is two
        // equal 35dp bands.
        Box(
            modifier = Modifier
                .border(
                    width = borderWidth,
                    borderColor,
                    borderShape
                )
                .background(
                    color = VeryLightGray,
                )
                .height(35.dp)
                .fillMaxWidth(),

            contentAlignment = Alignment.TopStart
        ) {
            TextByDp(
                text = if (checked) "\u3007" else "",
                textAlign = TextAlign.Center,
                fontSize = 11.dp,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
