/*
 * Builds the popular-category list. It fetches categories, keeps those whose popularCategoryFlag
 * is set, and maps each one to a GoodsCategory with its code, an image URL from getS3ImageUrl and
 * its name wrapped in CategoryName.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.model.GoodsCategory
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryName

class GetG07PopularCategoryUseCase(
    private val goodsRepository: GoodsRepository,
    private val propertyRepository: PropertyRepository,
) {
    suspend operator fun invoke(isNavigating: Boolean): List<GoodsCategory> {
        // This is the base passed to getS3ImageUrl for every category image, and it falls back to
        // an empty string when missing.
        val s3Url = propertyRepository.getProperty("s3.url") ?: ""
        val categories = goodsRepository.getCategoryList(isNavigating)
        return categories.filter { it.popularCategoryFlag }.map {
            GoodsCategory(
                it.code.categoryCode,
                it.category1ImgFileName.getS3ImageUrl(s3Url),
                CategoryName(it.categoryName),
            )
        }
    }
}
