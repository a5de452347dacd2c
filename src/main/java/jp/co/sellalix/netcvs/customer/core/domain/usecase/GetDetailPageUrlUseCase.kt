/*
 * Resolves the link a campaign notification opens. The notification's own value is used as is when
 * it is already a full URL; otherwise it is appended to a base URL read from properties.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import android.util.Patterns
import android.webkit.URLUtil
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.model.NotificationData

class GetDetailPageUrlUseCase(
    private val propertyRepository: PropertyRepository,
) {
    /**
     * When the target is not a full network URL, it is treated as a path relative to the property
     * URL. With no property URL, there is no link and the result is null.
     */
    private fun detailPageUrl(target: String?, propertyUrl: String?): String? {
        return if (!target.isValidUrl()) {
            if (propertyUrl != null) {
                propertyUrl + target
            } else {
                null
            }
        } else {
            target
        }
    }

    /**
     * Requires both an http or https scheme and a full match of the platform's web-URL pattern.
     */
    private fun String?.isValidUrl(): Boolean =
        this != null && URLUtil.isNetworkUrl(this) && Patterns.WEB_URL.matcher(this).matches()

    suspend operator fun invoke(data: NotificationData.Campaign): String? {
        // Static features resolve the feature id against the fair URL, while all other campaigns
        // resolve the detail page URL against the announcement URL.
        val (target, propertyUrl) = if (!data.isFeatureStatic()) {
            data.detailPageUrl to propertyRepository.getProperty("announce.detail.url")
        } else {
            data.featureId to propertyRepository.getProperty("fair.url")
        }
        return detailPageUrl(target, propertyUrl)
    }
}
