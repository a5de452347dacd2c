/*
 * Builds the goods panel model from seven different source row types, each through its own of
 * factory in the companion object. Every factory fills the goods code, name, flags and four
 * prices, and builds a GoodsImageInfo by turning each image name into a full URL with
 * getS3ImageUrl and the caller's s3Url. The factories differ in which source fields supply the
 * list and selling prices, which AspectRatio they pick, and how they treat missing image names,
 * cigarette flags and favorites. The two cart factories also rewrite the display name before
 * building the panel.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl

/**
 * Display values for one goods panel. The four nullable prices form a list-price pair (taxExPrice,
 * taxInPrice) and a selling-price pair (the discounted fields), each with and without tax, and a
 * null price is kept as null.
 */
data class GoodsPanelData(
    // 商品コード
    val code: String,
    val imageUrl: GoodsImageInfo,
    val name: GoodsName,
    // お気に入り商品の場合true
    val isFavorite: Boolean,
    // お酒商品の場合true
    val isLiquor: Boolean,
    // タバコ商品の場合true
    val isCigarette: Boolean,
    // 新商品の場合true
    val isNewArrival: Boolean,
    // 割引商品の場合true
    val isDiscount: Boolean,
    // 税抜き定価
    val taxExPrice: Price?,
    // 税込み定価
    val taxInPrice: Price?,
    // 税抜き売価
    val discountedTaxExPrice: Price?,
    // 税込み売価
    val discountedTaxInPrice: Price?
) {
    companion object {
        /**
         * Category-search rows: the display prices arrive as raw values and are wrapped in Price
         * here, so taxExPrice and taxInPrice are never null for this source, while the selling
         * prices are copied as the row holds them. goodsImage is read without a null check, so it
         * is always converted.
         */
        fun of(
            value: GoodsListForCategorySearchRow,
            s3Url: String
        ): GoodsPanelData {
            return GoodsPanelData(
                code = value.goodsCd,
                imageUrl = GoodsImageInfo(
                    sevenNowGoodsImageName = value.sevenNowGoodsImgName?.getS3ImageUrl(s3Url) ?: "",
                    customerReleaseDiv = CustomerReleaseDiv.of(value.customerReleaseDiv),
                    customerGoodsImgName = value.customerGoodsImgName?.getS3ImageUrl(s3Url) ?: "",
                    goodsImgName = value.goodsImage.getS3ImageUrl(s3Url),
                    aspectRatio = AspectRatio.AspectRatio2
                ),
                name = value.goodsName,
                isFavorite = value.favoriteFlag,
                isLiquor = value.liquorFlag,
                isCigarette = value.cigaretteFlag,
                isNewArrival = value.newGoodsFlag,
                isDiscount = value.saleGoodsFlag,
                taxExPrice = Price(value.taxExDispPrice),
                taxInPrice = Price(value.taxInDispPrice),
                discountedTaxExPrice = value.taxExChangedPrice,
                discountedTaxInPrice = value.taxInChangedPrice
            )
        }

        /**
         * Plain goods-list rows: unlike the category-search variant, goodsImgName may be null and
         * then becomes an empty string, and the display prices are already Price values copied
         * directly.
         */
        fun of(
            value: GoodsListRow,
            s3Url: String
        ): GoodsPanelData {
            return GoodsPanelData(
                code = value.goodsCd,
                imageUrl = GoodsImageInfo(
                    sevenNowGoodsImageName = value.sevenNowGoodsImgName?.getS3ImageUrl(s3Url) ?: "",
                    customerReleaseDiv = CustomerReleaseDiv.of(value.customerReleaseDiv),
                    customerGoodsImgName = value.customerGoodsImgName?.getS3ImageUrl(s3Url) ?: "",
                    goodsImgName = value.goodsImgName?.getS3ImageUrl(s3Url) ?: "",
                    aspectRatio = AspectRatio.AspectRatio2
                ),
                name = value.goodsName,
                isFavorite = value.favoriteFlag,
                isLiquor = value.liquorFlag,
                isCigarette = value.cigaretteFlag,
                isNewArrival = value.newGoodsFlag,
                isDiscount = value.saleGoodsFlag,
                taxExPrice = value.taxExDispPrice,
                taxInPrice = value.taxInDispPrice,
                discountedTaxExPrice = value.taxExChangedPrice,
                discountedTaxInPrice = value.taxInChangedPrice
            )
        }

        /**
         * Detailed goods info uses AspectRatio1 instead of the AspectRatio2 used by the list
         * factories, and its display prices come from the taxExDisplayPrice and taxInDisplayPrice
         * fields.
         */
        fun of(
            value: GoodsDetailedInfo,
            s3Url: String
        ): GoodsPanelData {
            return GoodsPanelData(
                code = value.goodsCd,
                imageUrl = GoodsImageInfo(
                    sevenNowGoodsImageName = value.sevenNowGoodsImgName?.getS3ImageUrl(s3Url) ?: "",
                    customerReleaseDiv = CustomerReleaseDiv.of(value.customerReleaseDiv),
                    customerGoodsImgName = value.customerGoodsImgName?.getS3ImageUrl(s3Url) ?: "",
                    goodsImgName = value.goodsImgName?.getS3ImageUrl(s3Url) ?: "",
                    aspectRatio = AspectRatio.AspectRatio1
                ),
                name = value.goodsName,
                isFavorite = value.favoriteFlag,
                isLiquor = value.liquorFlag,
                isCigarette = value.cigaretteFlag,
                isNewArrival = value.newGoodsFlag,
                isDiscount = value.saleGoodsFlag,
                taxExPrice = value.taxExDisplayPrice,
                taxInPrice = value.taxInDisplayPrice,
                discountedTaxExPrice = value.taxExChangedPrice,
                discountedTaxInPrice = value.taxInChangedPrice
            )
        }

        /**
         * Recommended rows: image names are passed on without the empty-string fallback, so a
         * missing name stays null in GoodsImageInfo. isCigarette is always false for this source.
         * List prices come from the recommended prices and selling prices from the row's selling
         * prices.
         */
        fun of(
            value: RecommendGoodsListRow,
            s3Url: String
        ): GoodsPanelData {
            return GoodsPanelData(
                code = value.goodsCd,
                imageUrl = GoodsImageInfo(
                    sevenNowGoodsImageName = value.sevenNowGoodsImgName?.getS3ImageUrl(s3Url),
                    customerReleaseDiv = CustomerReleaseDiv.of(value.customerReleaseDiv),
                    customerGoodsImgName = value.customerGoodsImgName?.getS3ImageUrl(s3Url),
                    goodsImgName = value.goodsImgName?.getS3ImageUrl(s3Url),
                    aspectRatio = AspectRatio.AspectRatio2
                ),
                name = value.goodsName,
                isFavorite = value.favoriteFlag,
                isLiquor = value.liquorFlag,
                isCigarette = false,
                isNewArrival = value.newGoodsFlag,
                isDiscount = value.saleGoodsFlag,
                taxExPrice = value.taxExRecommendedPrice,
                taxInPrice = value.taxInRecommendedPrice,
                discountedTaxExPrice = value.taxExSellingPrice,
                discountedTaxInPrice = value.taxInSellingPrice
            )
        }

        /**
         * GoodsInfo rows: cigaretteFlag may be null and then counts as false, isDiscount is taken
         * from priceCutFlag, and the list prices come from the recommend-goods price fields.
         */
        fun of(
            value: GoodsInfo,
            s3Url: String
        ): GoodsPanelData {
            return GoodsPanelData(
                code = value.goodsCode,
                imageUrl = GoodsImageInfo(
                    sevenNowGoodsImageName = value.sevenNowImage?.getS3ImageUrl(s3Url) ?: "",
                    customerReleaseDiv = CustomerReleaseDiv.of(value.customerReleaseDiv),
                    customerGoodsImgName = value.customerGoodsImage?.getS3ImageUrl(s3Url) ?: "",
                    goodsImgName = value.goodsImage?.getS3ImageUrl(s3Url) ?: "",
                    aspectRatio = AspectRatio.AspectRatio2
                ),
                name = value.goodsName,
                isFavorite = value.favoriteFlag,
                isLiquor = value.liquorFlag,
                isCigarette = value.cigaretteFlag ?: false,
                isNewArrival = value.newGoodsFlag,
                isDiscount = value.priceCutFlag,
                taxExPrice = value.taxExRecommendGoodsPrice,
                taxInPrice = value.taxInRecommendGoodsPrice,
                discountedTaxExPrice = value.taxExChangedPrice,
                discountedTaxInPrice = value.taxInChangedPrice
            )
        }

        /**
         * Cart goods: the favorite state is supplied by the caller instead of being read from the
         * row. The tax-inclusive list and selling prices both come from the Decimal-suffixed
         * fields of CartGoodsInfo.
         */
        fun of(
            value: CartGoodsInfo,
            isFavorite: Boolean,
            s3Url: String
        ): GoodsPanelData {
            // 税区分が "8" または "7" の場合は先頭31文字に "*" を付ける
            val name = if (value.taxType == "8" || value.taxType == "7") {
                // take(31) returns the whole string when it is shorter, so the result is at most
                // 32 characters: a 40-character name becomes its first 31 characters plus "*" (32
                // in all), and a 10-character name becomes 11 characters.
                value.customerDisplayGoodsName.name.take(
                    31
                ) + "*"
            } else {
                // Any other tax type keeps the full display name unchanged, with no length limit.
                value.customerDisplayGoodsName.name
            }

            // The rewritten name is wrapped in a new GoodsName. goodsImage is converted without a
            // null check, while the other two image names fall back to an empty string.
            return GoodsPanelData(
                code = value.goodsCd,
                imageUrl = GoodsImageInfo(
                    sevenNowGoodsImageName = value.sevenNowGoodsImgName?.getS3ImageUrl(s3Url) ?: "",
                    customerReleaseDiv = CustomerReleaseDiv.of(value.customerReleaseDiv),
                    customerGoodsImgName = value.customerGoodsImage?.getS3ImageUrl(s3Url) ?: "",
                    goodsImgName = value.goodsImage.getS3ImageUrl(s3Url),
                    aspectRatio = AspectRatio.AspectRatio1
                ),
                name = GoodsName(name),
                isFavorite = isFavorite,
                isLiquor = value.liquorFlg,
                isCigarette = value.cigaretteFlg,
                isNewArrival = value.newGoodsFlg,
                isDiscount = value.discountFlg,
                taxExPrice = value.recommendedTaxExPrice,
                taxInPrice = value.recommendedTaxInPriceDecimal,
                discountedTaxExPrice = value.taxExPrice,
                discountedTaxInPrice = value.taxInPriceDecimal
            )
        }

        /**
         * Initial cart data: the same mapping as the CartGoodsInfo factory, except that the
         * favorite flag comes from the row and both the display name and goodsImage may be null.
         */
        fun of(
            value: CartInitGoodsInfo,
            s3Url: String
        ): GoodsPanelData {
            // A null display name with tax type "8" or "7" yields just "*"; otherwise the same
            // 31-character cut applies, so a 35-character name gives 31 characters plus "*", 32 in
            // all.
            val name = if (value.taxType == "8" || value.taxType == "7") {
                "${value.customerDisplayGoodsName?.take(31) ?: ""}*"
            }else {
                // A null display name with any other tax type becomes an empty string before it is
                // wrapped in GoodsName.
                value.customerDisplayGoodsName ?: ""
            }

            // Like the other cart factory, this one uses AspectRatio1 and takes the tax-inclusive
            // prices from the Decimal-suffixed fields.
            return GoodsPanelData(
                code = value.goodsCd,
                imageUrl = GoodsImageInfo(
                    sevenNowGoodsImageName = value.sevenNowGoodsImgName?.getS3ImageUrl(s3Url) ?: "",
                    customerReleaseDiv = CustomerReleaseDiv.of(value.customerReleaseDiv),
                    customerGoodsImgName = value.customerGoodsImage?.getS3ImageUrl(s3Url) ?: "",
                    goodsImgName = value.goodsImage?.getS3ImageUrl(s3Url) ?: "",
                    aspectRatio = AspectRatio.AspectRatio1
                ),
                name = GoodsName(name),
                isFavorite = value.favoriteFlg,
                isLiquor = value.liquorFlg,
                isCigarette = value.cigaretteFlg,
                isNewArrival = value.newGoodsFlg,
                isDiscount = value.discountFlg,
                taxExPrice = value.recommendedTaxExPrice,
                taxInPrice = value.recommendedTaxInPriceDecimal,
                discountedTaxExPrice = value.taxExPrice,
                discountedTaxInPrice = value.taxInPriceDecimal
            )
        }
    }
}
