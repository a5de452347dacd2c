/*
 * Holds the display values for one goods panel and builds them from a StockCheckGoods record
 * through the companion factory. The factory turns nullable source fields into non-null defaults,
 * resolves image names into URLs under a given S3 base, and wraps prices in Price. When a panel is
 * built by of, the favorite, reduced-tax, no-handling and no-stock flags are always false.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Price

data class G25GoodsPanelData(
    val code: String,
    val imageUrl: GoodsImageInfo,
    val name: GoodsName,
    val isFavorite: Boolean,
    val isReducedTax: Boolean,
    val showNewLabel: Boolean,
    val showNoHandlingLabel: Boolean,
    val showNoStockLabel: Boolean,
    val priceData: GoodsPriceData,
    val taxInPrice: String,
    val taxType: String,
    val pickingStatus: String,
    val pickingCount: Int,
    val shopServiceSection: GoodsSectionState?,
    val goodsCount: Int
) {

    companion object {
        /**
         * Null handling works as follows: a null goodsCd or taxType becomes "", a null goodsName
         * becomes GoodsName(""), and a null pickingCount or goodsCount becomes 0. Each image URL
         * is null when its name is null. Tax-exclusive prices go through toInt before being
         * wrapped, while the decimal tax-inclusive prices go to Price directly.
         */
        fun of(value: StockCheckGoods, s3Url: String): G25GoodsPanelData {
            return G25GoodsPanelData(
                code = value.goodsCd ?: "",
                imageUrl = GoodsImageInfo(
                    value.sevenNowGoodsImgName?.getS3ImageUrl(s3Url),
                    CustomerReleaseDiv.of(value.customerReleaseDiv),
                    value.customerGoodsImage?.getS3ImageUrl(s3Url),
                    value.goodsImage?.getS3ImageUrl(s3Url),
                    AspectRatio.AspectRatio1,
                ),
                name = value.goodsName ?: GoodsName(""),
                isFavorite = false,
                isReducedTax = false,
                showNewLabel = value.newGoodsFlg,
                showNoHandlingLabel = false,
                showNoStockLabel = false,
                priceData = GoodsPriceData(
                    value.recommendedTaxExPrice?.let { Price(it.toInt()) },
                    value.recommendedTaxInPriceDecimal?.let { Price(it) },
                    value.discountFlg,
                    value.cigaretteFlg,
                    value.taxExPrice?.let { Price(it.toInt()) },
                    value.taxInPriceDecimal?.let { Price(it) },
                ),
                taxInPrice = value.taxInPrice.toString(),
                taxType = value.taxType ?: "",
                pickingStatus = value.pickingStatus.toString(),
                pickingCount = value.pickingCount?.toInt() ?: 0,
                shopServiceSection = value.shopServiceSection,
                goodsCount = value.goodsCount?.toInt() ?: 0,
            )
        }
    }
}
