/*
 * Draws the second-level category tab row and lets it slide away with the list.
 * rememberSecondCategoryTabScrollConnection turns each pre-scroll delta into a new offset, clamped
 * between minus the tab height and zero, which the caller stores. SecondCategoryTab shifts itself
 * up by that offset and shrinks its measured height to match, and isSecondCategoryInVisible
 * reports when the offset reaches the full height.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Surface
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.Category2HierarchyInfoListRow
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.FontGray2
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.White

/**
 * This value sets the tab's own height and is used by both offset checks, so changing it moves all
 * three together.
 */
val SecondCategoryTabHeight = 40.dp

/**
 * Slides the second-category tab with the list: scrolling up hides it (offset down to minus its
 * height), scrolling down shows it again (offset back to 0). The list keeps every scroll delta.
 */
@Composable
fun rememberSecondCategoryTabScrollConnection(
    density: Density,
    offsetValue: State<Float>,
    updateOffsetValue: (Float) -> Unit,
): NestedScrollConnection = remember(density) {
    // The state and lambda captured here stay in use until density changes, because remember is
    // keyed on density alone.
    val tabHeightPx = with(density) { SecondCategoryTabHeight.toPx() }
    object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // Example at 3x density: the height is 120 px; an offset of -50 with a delta of -100
            // gives -150, which is clamped to -120; a later delta of +30 gives -90.
            updateOffsetValue((offsetValue.value + available.y).coerceIn(-tabHeightPx, 0f))
            return Offset.Zero
        }
    }
}

/** True once the tab has slid fully out of view. */
@Composable
fun isSecondCategoryInVisible(offsetValue: Float): Boolean =
    offsetValue <= -with(LocalDensity.current) { SecondCategoryTabHeight.toPx() }

/**
 * Tab row of second-level categories, moved up by offsetValue pixels (0 or less). Inactive
 * categories show in gray; a tap passes the category code on.
 */
@Composable
fun SecondCategoryTab(
    secondCategoryTabList: List<Category2HierarchyInfoListRow>,
    onSelectItem: (String) -> Unit,
    selectedItemIndex: Int,
    offsetValue: Int,
    isTabOpened: Boolean,
) {
    // An empty list draws nothing, which also keeps lastIndex (-1) out of the coerceIn below,
    // where the range 0..-1 would throw.
    if (secondCategoryTabList.isEmpty()) return
    Surface(
        elevation = if (isTabOpened) 4.dp else 0.dp,
        modifier = Modifier.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            // The reported height is the measured height plus the negative offset, floored at 0,
            // so the space below shrinks as the tab slides; for example, 40 px tall at offset -15
            // reports 25.
            layout(placeable.width, (placeable.height + offsetValue).coerceAtLeast(0)) {
                // Placing at offsetValue draws the content moved up by that amount, with the
                // hidden part above the layout bounds.
                placeable.place(0, offsetValue)
            }
        },
    ) {
        // selectedTabIndex is clamped into the list range, but the indicator looks up the raw
        // index with getOrNull, so an out-of-range index shows no indicator.
        ScrollableTabRow(
            selectedTabIndex = selectedItemIndex.coerceIn(0, secondCategoryTabList.lastIndex),
            modifier = Modifier.height(SecondCategoryTabHeight),
            backgroundColor = White,
            edgePadding = 16.dp,
            indicator = { tabPositions ->
                tabPositions.getOrNull(selectedItemIndex)?.let {
                    Box(
                        modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(it) }
                            .height(2.dp)
                            .background(Green),
                    )
                }
            },
            divider = {},
        ) {
            secondCategoryTabList.forEach { category ->
                BoldText(
                    text = category.categoryName,
                    modifier = Modifier
                        .noRippleSafeClickable { onSelectItem(category.code.categoryCode) }
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    color = if (category.isActive) Green else FontGray2,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
