/*
 * Renders three shared Compose components with a compose test rule under AndroidJUnit4 and drives
 * them through the semantics tree. GoodsPanel shows its name and price line and has a favourite
 * button, AddToCartButton is used in its enabled and disabled states, and
 * HorizontalDoubleButtonDialog shows its text and two buttons. Each test records its callbacks in
 * local variables and checks the counts or the order of calls afterwards.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsImageInfoAspectRatio2
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsPanelDataShortValue
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CoreUiComposablesTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun goodsPanelShowsNameAndPriceAndFavouriteCallsBack() {
        var favouriteClicks = 0
        // The preview data is copied with every image name set to null, a fixed name and prices,
        // and no discount or discounted prices, so the expected text below is exact.
        val goods = previewGoodsPanelDataShortValue.copy(
            imageUrl = previewGoodsImageInfoAspectRatio2.copy(
                sevenNowGoodsImageName = null, customerGoodsImgName = null, goodsImgName = null,
            ),
            name = GoodsName("おにぎり"),
            isDiscount = false,
            taxExPrice = Price(1280),
            taxInPrice = Price(1382),
            discountedTaxExPrice = null,
            discountedTaxInPrice = null,
        )
        rule.setContent {
            GoodsPanel(
                goods, previewStringResourceG86Map, isNoHandling = false, isNoStock = false,
                onClickGoods = {}, onClickFavoriteButton = { favouriteClicks++ }, onClickCartIcon = {},
            )
        }
        rule.onNodeWithText("おにぎり").assertExists()
        // The price line is the tax-excluded price with a comma, then the tax-included price in
        // parentheses: 1280 and 1382 give 1,280円（税込1,382円）.
        rule.onNodeWithText("1,280円（税込1,382円）").assertExists()
        // The favourite button is found by its content description, favorite.
        rule.onNodeWithContentDescription("favorite").performClick()
        assertEquals(1, favouriteClicks)
    }

    @Test
    fun addToCartButtonCallsBackOnlyWhenInStock() {
        var clicks = 0
        rule.setContent {
            Column {
                // The two callbacks add different amounts, 1 and 10, so the total shows which
                // button fired: a total of 1 means only the enabled one did.
                AddToCartButton("1", { clicks++ }, enabled = true, modifier = Modifier.testTag("inStock"))
                AddToCartButton("2", { clicks += 10 }, enabled = false, modifier = Modifier.testTag("noStock"))
            }
        }
        // Both buttons get a tap at their centre; the disabled one must ignore it.
        rule.onNodeWithTag("inStock").performTouchInput { click(center) }
        rule.onNodeWithTag("noStock").performTouchInput { click(center) }
        // runOnIdle waits for pending composition and callbacks to finish before the count is
        // checked.
        rule.runOnIdle { assertEquals(1, clicks) }
    }

    @Test
    fun doubleButtonDialogShowsTextsAndDisablesButtonsAfterPositive() {
        val calls = mutableListOf<String>()
        rule.setContent {
            HorizontalDoubleButtonDialog(
                negativeButtonText = "キャンセル",
                positiveButtonText = "OK",
                onPressBackKey = { calls += "back" },
                onClickNegative = { calls += "negative" },
                onClickPositive = { calls += "positive" },
                shouldDisableButtonsWhenPositiveClicked = true,
                shouldPlayAnimation = false,
            ) { TextByDp(text = "削除しますか") }
        }
        rule.onNodeWithText("削除しますか").assertExists()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("キャンセル").performClick()
        // Only positive is recorded: the back key is never pressed, and the negative click comes
        // after the buttons are disabled.
        rule.runOnIdle { assertEquals(listOf("positive"), calls) }
    }
}
