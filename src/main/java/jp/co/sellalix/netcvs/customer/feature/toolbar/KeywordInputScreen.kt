/*
 * Builds a keyword search entry screen in Jetpack Compose. A route composable gets a state holder
 * from rememberKeywordInputScreenState, reads its UI state and wires the holder's methods as
 * callbacks into a stateless screen. The screen puts a top bar, with a search field and a cancel
 * text, above a lazy list of suggested keywords that has a header and, when the list is empty, a
 * single message. Which labels, icons and actions appear depends on two things: whether the typed
 * keyword is empty and whether suggests is empty. Every label comes from the state's getStrRes
 * lookup, keyed by StringResourceG81 entries.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.SearchBar

@Composable
internal fun KeywordInputRoute(
    type: SortType?,
    navigateToG12Screen: (keyword: String, sortType: SortType?) -> Unit,
    navigateToCancel: () -> Unit,
) {
    // The holder receives both navigation callbacks, so moving to the result screen or going back
    // happens through its methods rather than directly here.
    val screenState = rememberKeywordInputScreenState(
        type = type,
        navigateToG12Screen = navigateToG12Screen,
        navigateToCancel = navigateToCancel
    )
    // remember keeps one FocusRequester across recompositions. The same instance goes down to
    // SearchBar, and it can only take focus once that field has attached it.
    val focusRequester = remember { FocusRequester() }
    // 表示時に入力欄へフォーカスを当てる
    LaunchedEffect(Unit) {
        // Because the effect is keyed on Unit, it runs once when the route enters composition, not
        // on each recomposition or keystroke.
        focusRequester.requestFocus()
    }
    // getUiState is read during composition, so the screen shows whatever state the holder exposes
    // at each recomposition.
    KeywordInputScreen(
        state = screenState.getUiState(),
        onValueChanged = screenState::updateKeyword,
        onDone = screenState::onDone,
        onClickDelete = screenState::onClickDelete,
        onClickAllClear = screenState::onClickAllClear,
        onClickCancel = { screenState.updateKeyword("") },
        onClickInputCancel = screenState::onClickInputCancel,
        onClickSuggestItem = screenState::navigateToG12Screen,
        focusRequester = focusRequester
    )
}

/**
 * Holds no state of its own and forwards every user event through the given callbacks.
 */
@Composable
private fun KeywordInputScreen(
    state: KeywordInputUiState,
    onValueChanged: (String) -> Unit,
    onDone: (String) -> Unit,
    onClickDelete: (keyword: String) -> Unit,
    onClickAllClear: () -> Unit,
    onClickCancel: () -> Unit,
    onClickInputCancel: () -> Unit,
    onClickSuggestItem: (keyword: String) -> Unit,
    focusRequester: FocusRequester,
) {
    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        topBar = {
            KeywordSearchTopBar(
                state = state,
                onValueChanged = onValueChanged,
                onDone = onDone,
                onClickCancel = onClickCancel,
                onClickInputCancel = onClickInputCancel,
                focusRequester = focusRequester
            )
        }
    ) {
        // padding(it) applies the Scaffold's content padding so that the first item starts below
        // the top bar.
        LazyColumn(
            modifier = Modifier
                .padding(it)
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp),
        ) {
            item {
                HistoryTitle(state, onClickAllClear)
            }
            // When there are no suggests, exactly one message item follows the header in place of
            // any rows.
            if (state.suggests.isEmpty()) {
                item {
                    EmptyMessage(state)
                }
            } else {
                // Each keyword is both the text shown and the value passed to the callbacks. No
                // key is given, so rows are identified by their position in the list.
                items(state.suggests) { keyword ->
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f) gives the text the remaining row width, which leaves room
                            // for the fixed 34dp delete icon.
                            TextByDp(
                                text = keyword,
                                modifier = Modifier
                                    .weight(1f)
                                    .noRippleSafeClickable(onClick = { onClickSuggestItem(keyword) })
                                    .padding(vertical = 15.dp),
                                fontSize = 18.dp
                            )
                            // The delete icon shows only while the field is empty. Once the user
                            // types, the rows can only be tapped.
                            if (state.keyword.isEmpty()) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_list_delete),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .width(34.dp)
                                        .noRippleSafeClickable(onClick = { onClickDelete(keyword) })
                                        .padding(4.dp)
                                )
                            }
                        }
                        Divider(
                            color = LightGray,
                            thickness = 0.5.dp
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun KeywordSearchTopBar(
    state: KeywordInputUiState,
    onValueChanged: (String) -> Unit,
    onDone: (String) -> Unit,
    onClickCancel: () -> Unit,
    onClickInputCancel: () -> Unit,
    focusRequester: FocusRequester
) {
    // background comes before the paddings, so the gray also fills the padded area and the
    // status-bar inset.
    Column(
        modifier = Modifier
            .background(LightGray)
            .fillMaxWidth()
            .padding(top = 18.dp, bottom = 19.dp)
            .statusBarsPadding()
    ) {
        BoldText(
            text = state.getStrRes(StringResourceG81.CS_G81_011),
            modifier = Modifier.padding(horizontal = 17.dp),
            fontSize = 14.dp
        )
        Spacer(modifier = Modifier.height(13.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The field is controlled: it shows state.keyword, which only changes after
            // onValueChanged updates the holder and the state is read again.
            SearchBar(
                fieldText = state.keyword,
                placeholder = state.getStrRes(StringResourceG81.CS_G81_001),
                modifier = Modifier.weight(1f),
                onValueChanged = onValueChanged,
                onDone = onDone,
                onClickCancel = onClickCancel,
                focusRequester = focusRequester
            )
            Spacer(modifier = Modifier.width(15.dp))
            // This cancel text calls onClickInputCancel, which is separate from the field's own
            // clear action that only empties the keyword.
            TextByDp(
                text = state.getStrRes(StringResourceG81.CS_G81_003),
                modifier = Modifier.noRippleSafeClickable(onClick = onClickInputCancel),
                fontSize = 12.dp
            )
        }
    }
}

@Composable
private fun EmptyMessage(state: KeywordInputUiState) {
    // With keyword "" the message is CS_G81_008; with "keyword", as in PreviewEmptyScreen, it is
    // CS_G81_009.
    TextByDp(
        text = state.getStrRes(if (state.keyword.isEmpty()) StringResourceG81.CS_G81_008 else StringResourceG81.CS_G81_009),
        fontSize = 13.dp,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
    )
}

@Composable
private fun HistoryTitle(state: KeywordInputUiState, onClickAllClear: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 18.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title switches the same way: CS_G81_004 while the field is empty, CS_G81_007 once
        // something is typed.
        BoldText(
            text = state.getStrRes(if (state.keyword.isEmpty()) StringResourceG81.CS_G81_004 else StringResourceG81.CS_G81_007),
            fontSize = 13.dp
        )
        // Clear-all needs both conditions: the first preview has two suggests, so it shows the
        // link, while the second preview has a keyword and no suggests, so it does not.
        if (state.keyword.isEmpty() && state.suggests.isNotEmpty()) {
            BoldText(
                text = state.getStrRes(StringResourceG81.CS_G81_005),
                modifier = Modifier.noRippleSafeClickable(onClick = onClickAllClear),
                color = Green,
                fontSize = 12.dp
            )
        }
    }
    Divider(color = LightGray, thickness = 1.dp)
}

@Preview()
@Composable
private fun PreviewKeywordInputScreen() {
    val focusRequester = FocusRequester()
    // The first suggestion is 64 characters long, which checks how a long keyword lays out next to
    // the delete icon.
    KeywordInputScreen(
        state = KeywordInputUiState(
            strResMap = previewStringResourceG81Map,
            suggests = arrayListOf(
                "test123456789012345678901234567890123456789012345678901234567890",
                "test2")
        ),
        onValueChanged = {},
        onDone = {},
        onClickCancel = {},
        onClickDelete = {},
        onClickSuggestItem = {},
        onClickAllClear = {},
        onClickInputCancel = {},
        focusRequester = focusRequester
    )
}

@Preview()
@Composable
private fun PreviewEmptyScreen() {
    val focusRequester = FocusRequester()
    // A non-empty keyword with no suggests renders the CS_G81_007 title and the CS_G81_009
    // message, without clear-all or delete icons.
    KeywordInputScreen(
        state = KeywordInputUiState(
            strResMap = previewStringResourceG81Map,
            keyword = "keyword",
            suggests = emptyList(),
        ),
        onValueChanged = {},
        onDone = {},
        onClickCancel = {},
        onClickDelete = {},
        onClickSuggestItem = {},
        onClickAllClear = {},
        onClickInputCancel = {},
        focusRequester = focusRequester
    )
}
