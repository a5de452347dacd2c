package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.Price

/**
 * 商品パネル情報
 */
data class G24GoodsPanelData(
    val code: String,
    val imageUrl: GoodsImageInfo,
    val name: String,
    val isLiquor: Boolean,
    val isReducedTax: Boolean,
    val showNewLabel: Boolean,
    val priceData: GoodsPriceData,
    /** 商品数 */
    val quantity: Int = 0
) {
    companion object {
        /**
         * Builds a panel from StockCheckGoods. A null goodsCd gives an empty code and a null
         * goodsCount gives quantity 0. Every image URL is built from s3Url, and the aspect ratio
         * is always 1:1. When cigaretteFlg is on, the new label and discount are hidden, tax is
         * shown, and the regular tax-in price comes from taxInPrice instead of taxInPriceDecimal.
         */
        fun of(value: StockCheckGoods, s3Url: String): G24GoodsPanelData {
            return G24GoodsPanelData(
                code = value.goodsCd ?: "",
                imageUrl = GoodsImageInfo(
                    sevenNowImageUrl = value.sevenNowGoodsImgName?.getS3ImageUrl(s3Url),
                    releaseDiv = CustomerReleaseDiv.of(value.customerReleaseDiv),
                    customerGoodsImageUrl = value.customerGoodsImage?.getS3ImageUrl(s3Url),
                    goodsImageUrl = value.goodsImage?.getS3ImageUrl(s3Url),
                    aspectRatio = AspectRatio.AspectRatio1
                ) ,
                name = value.goodsName?.getFormattedName() ?: "",
                isLiquor = value.liquorFlg,
                // 税区分(tax_type)が「7」「8」の場合は軽減税率対象
                isReducedTax = value.taxType.equals("7") || value.taxType.equals("8"),
                // ニュー（new_goods_flg）を表示。たばこフラグ(cigarette_flg)ONの場合は非表示
                showNewLabel = if(value.cigaretteFlg) false else value.newGoodsFlg,
                priceData = GoodsPriceData(
                    recommendedTaxExPrice = Price(value.recommendedTaxExPrice.toString()),
                    recommendedTaxInPrice = Price(value.recommendedTaxInPriceDecimal ?: ""),
                    // たばこフラグ(cigarette_flg)ONの場合は、割引を非表示
                    showDiscount = if (value.cigaretteFlg) false else value.discountFlg,
                    showTax = value.cigaretteFlg,
                    regularExPrice = Price(value.taxExPrice.toString()),
                    // たばこフラグ(cigarette_flg)ONの場合は、内税(tax_in_price)を表示
                    regularInPrice = if (value.cigaretteFlg) Price(value.taxInPrice.toString())
                    else Price(value.taxInPriceDecimal ?: ""),
                ),
                quantity = value.goodsCount ?: 0
            )
        }
    }
}
