/*
 * Lists link targets as a closed set of singleton cases. Four cases carry a key string, and one
 * carries a complete URL.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

sealed interface UrlType {
    object SevenMile : UrlType {
        const val key = "SEVEN_MILE_PROGRAM_URL_APL"
    }
    object Terms7iD : UrlType {
        const val key = "MEMBERSHIP_TERMS_URL_APL"
    }
    object TermsService : UrlType {
        const val key = "SERVICE_TERMS_URL_APL"
    }
    object AccountService : UrlType {
        const val key = "ACCOUNT_SERVICE_MY_PAGE_URL_APL"
    }

    /**
     * Unlike the other cases, this one holds a ready URL instead of a key.
     */
    object PrivacyPolicy : UrlType {
        const val url = "https://www.store-company.example/privacy_policy.html"
    }
}
