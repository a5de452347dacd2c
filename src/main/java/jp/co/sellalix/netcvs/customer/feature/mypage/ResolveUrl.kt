/*
 * Builds the address to open for each UrlType by reading URL templates and parameters from
 * propertyRepository and ramRepository. Templated cases replace {n} tokens with looked-up or fixed
 * values, while PrivacyPolicy returns a constant. A null result means the needed template property
 * was absent. Every branch logs the resolved value at debug level before returning it.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import timber.log.Timber as AppLogger

suspend fun G31MyPageViewModel.resolveUrl(urlType: UrlType): String? {
    return when (urlType) {
        is UrlType.SevenMile -> {
            var url: String? = null
            val template = propertyRepository.getProperty("SEVEN_MILE_PROGRAM_URL_APL")
            // A URL is produced only when the template exists; missing parameters below become
            // empty strings instead of aborting.
            if (template != null) {
                val appId = propertyRepository.getProperty("APPID_SSO_APL") ?: ""
                val encCommMemId = ramRepository.encryptCommonMemberId ?: ""
                val appCd = propertyRepository.getProperty("APPCD_APL") ?: ""
                val siteCd = propertyRepository.getProperty("SITECD_APL") ?: ""
                // The fixed UTM query is URL-encoded as a whole so it fits into one template slot.
                val utmPara = withContext(Dispatchers.IO) {
                    URLEncoder.encode("utm_source=app_7now&utm_medium=app&utm_campaign=7now_7mp", "UTF-8")
                }
                // Plain replace swaps every occurrence of each token, and tokens other than
                // {0}–{4} stay in the result.
                url = template
                    .replace("{0}", appId)
                    .replace("{1}", encCommMemId)
                    .replace("{2}", appCd)
                    .replace("{3}", siteCd)
                    .replace("{4}", utmPara)
            }
            AppLogger.d("openUri :" + url)
            url
        }

        is UrlType.AccountService -> {
            var url: String? = null
            val template = propertyRepository.getProperty("ACCOUNT_SERVICE_MY_PAGE_URL_APL")
            if (template != null) {
                val siteCd = propertyRepository.getProperty("SITECD_APL") ?: ""
                url = template
                    .replace("{0}", siteCd)
                    .replace("{1}", "")
            }
            AppLogger.d("openUri :" + url)
            url
        }

        is UrlType.Terms7iD -> {
            // The safe calls make the whole chain null when the property is absent.
            val url = propertyRepository.getProperty("MEMBERSHIP_TERMS_URL_APL")
                ?.replace("{0}", "11")
                ?.replace("{1}", "1")
                ?.replace("{2}", "1")
            AppLogger.d("openUri :" + url)
            url
        }

        is UrlType.TermsService -> {
            val url = propertyRepository.getProperty("SERVICE_TERMS_URL_APL")
                ?.replace("{0}", "11")
                ?.replace("{1}", "3")
                ?.replace("{2}", "0")
            AppLogger.d("openUri :" + url)
            url
        }

        is UrlType.PrivacyPolicy -> {
            val url = "https://www.retailer.example/privacy_policy.html"
            AppLogger.d("openUri :" + url)
            url
        }
    }
}
