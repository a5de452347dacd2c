/*
 * Checks getStrRes lookups, both on a plain resource map and on a StringResourceState, and checks
 * Price's formatting and arithmetic. Res is a small StringResource whose id is its enum name.
 */
package jp.co.sellalix.netcvs.customer.core.model

import java.util.Locale
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.model.domain.withCommaOrBlank
import org.junit.Assert.assertEquals
import org.junit.Test

class StringResourceAndPriceTest {
    private enum class Res(override val defaultValue: String) : StringResource {
        TITLE("title"), BODY("body");
        override val id: String get() = name
    }

    @Test
    fun getStrResGivesReplacementOrEmpty() {
        // Only TITLE has a replacement. The lookup for BODY gives an empty string, not its
        // defaultValue "body".
        val map = mapOf<StringResource, String>(Res.TITLE to "タイトル")
        val state = object : StringResourceState { override val strResMap = map }
        assertEquals("タイトル", map.getStrRes(Res.TITLE))
        assertEquals("", map.getStrRes(Res.BODY))
        assertEquals("タイトル", state.getStrRes(Res.TITLE))
        assertEquals("", state.getStrRes(Res.BODY))
    }

    @Test
    fun priceFormatsWithCommasAndDecimals() {
        val locale = Locale.getDefault()
        // The default locale is switched to Japan only while the Price is built, then restored at
        // once so the change does not leak into other tests.
        Locale.setDefault(Locale.JAPAN)
        val price = Price(1234.5)
        Locale.setDefault(locale)
        // For 1234.5, withComma rounds up to 1,235 while intValue truncates to 1234.
        // withTwoDecimalPlacesOrInt keeps 1,234.50, but drops the decimals when they are zero, as
        // 1234.00 shows.
        assertEquals("1,235", price.withComma)
        assertEquals(1234, price.intValue)
        assertEquals("1,234.50", price.withTwoDecimalPlacesOrInt)
        assertEquals("1,234", Price("1234.00").withTwoDecimalPlacesOrInt)
        assertEquals("1,000,000", Price(1000000).withCommaOrBlank())
        assertEquals("", (null as Price?).withCommaOrBlank())
        assertEquals(Price(150), Price.sum(Price(100), Price(50)))
        // subtract treats a null first operand as zero, so 0 minus 50 gives -50.
        assertEquals(Price(-50), Price.subtract(null, Price(50)))
    }
}
