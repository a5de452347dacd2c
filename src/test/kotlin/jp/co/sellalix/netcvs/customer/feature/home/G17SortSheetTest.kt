package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import jp.co.sellalix.netcvs.customer.core.model.SortType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The G17 sort sheet hands back the sort type that is tapped. */
@RunWith(AndroidJUnit4::class)
class G17SortSheetTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun tappingAnItemHandsBackItsSortType() {
        var chosen: SortType? = null
        rule.setContent {
            G17SortOrderChangeModal(G17SortOrderChangeUiState(previewStringResourceG17Map), onClickClose = {}, onClickItem = { chosen = it })
        }
        rule.onNodeWithText("価格(安い順)").performClick()
        assertEquals(SortType.PriceCheap, chosen)
    }
}
