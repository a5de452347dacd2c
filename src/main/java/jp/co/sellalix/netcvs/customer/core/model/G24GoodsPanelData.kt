/*
 * Holds what a goods panel shows and builds it from a StockCheckGoods record through the
 * companion's of. It passes each image name to getS3ImageUrl with the given s3Url base, fixes the
 * aspect ratio at AspectRatio1 and maps nullable fields to non-null panel values: a missing code
 * or name becomes "" and a missing count becomes 0. The cigarette flag overrides three outputs:
 * the new label, the discount flag and the source of the discounted tax-included price.
 */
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
         * Callers get one panel per record, with no validation, so empty codes can reach the UI.
         * For example, a record with cigaretteFlg true, discountFlg true and newGoodsFlg true
         * yields isDiscount false and showNewLabel false, and it takes its discounted tax-included
         * price from taxInPrice rather than taxInPriceDecimal. Both prices are null when their
         * source is null.
         */
        fun of(value: StockCheckGoods, s3Url: String): G24GoodsPanelData {
            // Only the tax types "7" and "8" mark reduced tax, and any other value gives false.
            // Price fields are wrapped only when their source is present, so absent prices stay
            // null instead of becoming zero.
            return G24GoodsPanelData(
                code = value.goodsCd ?: "",
                imageUrl = GoodsImageInfo(
                    sevenNowGoodsImageName = value.sevenNowGoodsImgName?.getS3ImageUrl(s3Url),
                    customerReleaseDiv = CustomerReleaseDiv.of(value.customerReleaseDiv),
                    customerGoodsImgName = value.customerGoodsImage?.getS3ImageUrl(s3Url),
                    goodsImgName = value.goodsImage?.getS3ImageUrl(s3Url),
                    aspectRatio = AspectRatio.AspectRatio1
                ) ,
                name = value.goodsName?.formattedName ?: "",
                isLiquor = value.liquorFlg,
                // 税区分(tax_type)が「7」「8」の場合は軽減税率対象
                isReducedTax = value.taxType.equals("7") || value.taxType.equals("8"),
                // ニュー（new_goods_flg）を表示。たばこフラグ(cigarette_flg)ONの場合は非表示
                showNewLabel = if(value.cigaretteFlg) false else value.newGoodsFlg,
                priceData = GoodsPriceData(
                    taxExPrice = value.recommendedTaxExPrice?.let { Price(it) },
                    taxInPrice = value.recommendedTaxInPriceDecimal?.let { Price(it) },
                    // たばこフラグ(cigarette_flg)ONの場合は、割引を非表示
                    isDiscount = if (value.cigaretteFlg) false else value.discountFlg,
                    isCigarette = value.cigaretteFlg,
                    discountedTaxExPrice = value.taxExPrice?.let { Price(it) },
                    // たばこフラグ(cigarette_flg)ONの場合は、内税(tax_in_price)を表示
                    discountedTaxInPrice = if (value.cigaretteFlg) value.taxInPrice?.let { Price(it) }
                    else value.taxInPriceDecimal?.let { Price(it) },
                ),
                quantity = value.goodsCount ?: 0
            )
        }
    }
}
