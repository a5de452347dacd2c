/*
 * Shows a white bottom-sheet panel with a header and five sort choices, and lets the user pick
 * one. The route composable reads UI state from a Hilt view model. It pushes the caller's current
 * sortType into that view model, and on a pick it reports the chosen type and then closes the
 * sheet. Header and SortOrderItem are the building blocks. Each row shows a green check only when
 * its item is marked checked.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.ui.R
import jp.co.sellalix.netcvs.customer.core.ui.SafeClickableIconButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.White
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.TopAppBarLayout

@Composable
fun G17SortOrderChangeModal(
    uiState: G17SortOrderChangeUiState,
    onClickClose: () -> Unit,
    onClickItem: (SortType) -> Unit
) {
    Column(
        modifier = Modifier
            .background(color = White)
            .navigationBarsPadding()
            // 縦方向のドラッグ操作をこのモーダル内で消費する
            .draggable(state = rememberDraggableState {}, orientation = Orientation.Vertical)
    ) {
        // The title is looked up from the UI state's string resources by the CS_G17_001 key.
        // Tapping the header's close button calls onClickClose directly.
        Header(uiState.getStrRes(StringResourceG17.CS_G17_001), onClickClose = onClickClose)

        // The rows are listed in a fixed order here, and that order is the on-screen order of the
        // choices.
        Column(Modifier.padding(start = 17.dp, top = 4.dp, bottom = 40.dp, end = 18.dp)) {
            SortOrderItem(item = uiState.recommend, onClickItem)
            SortOrderItem(item = uiState.trend, onClickItem)
            SortOrderItem(item = uiState.new, onClickItem)
            SortOrderItem(item = uiState.priceCheap, onClickItem)
            SortOrderItem(item = uiState.priceExpensive, onClickItem)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun G17SortOrderChangeModalRoute(
    modalBottomSheetState: ModalBottomSheetState,
    sortType: SortType,
    closeModal: () -> Unit,
    closeModalWithSelectedType: (SortType) -> Unit,
    viewModel: G17SortOrderChangeViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on sortType, this runs once on first composition and again only when the caller passes
    // a different sortType. Recompositions with the same value do not reset the selection in the
    // view model.
    LaunchedEffect(key1 = sortType) {
        viewModel.updateSelectedType(sortType)
    }

    // A pick calls both callbacks in order: the selected type goes out first, then closeModal
    // runs.
    G17SortOrderChangeModal(uiState, onClickClose = closeModal, onClickItem = {
        closeModalWithSelectedType(it)
        closeModal()
    })

    // The handler is enabled only while the sheet is visible. When the sheet is hidden, back
    // presses pass to other handlers.
    BackHandler(modalBottomSheetState.isVisible) {
        closeModal()
    }
}

/**
 * The title is centred in a full-width box 50dp tall, and the close button is pinned to the right
 * edge inside 9dp of end padding.
 */
@Composable
fun Header(
    title: String,
    onClickClose: () -> Unit
) = TopAppBarLayout(content = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(end = 9.dp)
    ) {

        TextByDp(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = Green,
            fontSize = 16.dp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.8.dp
        )

        SafeClickableIconButton(onClick = onClickClose, modifier = Modifier.align(Alignment.CenterEnd)) {
            ComposableSingletonsG17SortOrderChangeModal1()
        }
    }
})

/**
 * The preview builds state from the preview string map with no-op callbacks, so it needs no view
 * model.
 */
@Composable
@Preview
fun PreviewG17SortOrderChangeModal() = G17SortOrderChangeModal(
    G17SortOrderChangeUiState(previewStringResourceG17Map),
    onClickClose = {},
    onClickItem = {}
)

/**
 * The whole column, divider included, is the tap target, with no ripple. It reports item.type
 * rather than the item itself.
 */
@Composable
fun SortOrderItem(
    item: SortTypeItem,
    onClick: (sortType: SortType) -> Unit
) = Column(modifier = Modifier.noRippleSafeClickable { onClick(item.type) }) {

    // SpaceBetween keeps the title at the left and pushes the check icon to the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp, bottom = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        TextByDp(
            text = item.title,
            color = Black,
            fontSize = 13.dp,
            letterSpacing = 0.65.dp,
            lineHeight = 19.dp
        )

        // Unchecked rows hold only the text, so the row's height comes from the text and its
        // padding.
        if (item.isChecked) {
            Icon(
                painter = painterResource(id = R.drawable.common_ic_check_regular),
                contentDescription = null,
                modifier = Modifier.padding(top = 2.dp, end = 6.41.dp),
                tint = Green
            )
        }
    }

    // A divider is drawn under every row, including the last one.
    Divider(color = LightGray)
}
