// Stand-in for the billing services' pages: the code-payment page (PayPay, d払い, au PAY) that a signedURL opens, and the
// card-token page that PaygentConnectionWebView loads (s3.url + code.value.paygenttoken.url). Billing is not rebuilt:
// a code payment answers unpaid and a card token refused, unless a test's own call sets the answer in Billing.
package jp.co.sellalix.sevennow.stub

/** What the billing pages answer; only a test sets anything but the unpaid / refused defaults. */
class Billing {
    /** Deep-link path the code-payment page returns to: incomm_failed (unpaid), or incomm_comp / incomm_cancel if a test says so. */
    @Volatile var codePaymentResult = "incomm_failed"
    /** Status the token page hands the app with a token: refused, or "0000" (tokenised) if a test says so. */
    @Volatile var cardTokenStatus = "9999"
    /** Where the code-payment page sends the browser back: the app's App Links deep-link base (APP_LINKS_HOST). */
    @Volatile var returnUrl = "https://app.localhost/deeplink/"
}

/** Pages a browser or web view opens without the session header. */
val paymentPageKeys = setOf("GET static/codepay", "GET static/paygenttoken.html")

fun paymentPages(st: State): Map<String, (Req) -> Any?> = mapOf(
    "GET static/codepay" to { r ->
        val back = st.billing.returnUrl + st.billing.codePaymentResult + "?actionId=" + r.qNeed("actionId") +
            "&x=" + r.qNeed("codePaymentManagementNo") + "&y=" + r.qNeed("codePaymentValidCheckId")
        "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta http-equiv=\"refresh\" content=\"0;url=$back\"></head>" +
            "<body><a href=\"$back\">アプリに戻る</a></body></html>"
    },
    "GET static/paygenttoken.html" to { _ ->
        val status = st.billing.cardTokenStatus
        val token = if (status == "0000") st.newToken() else ""
        "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><script>function createCvvToken(merchantId, tokenKey, cvv) {" +
            " Android.receiveCvvToken(/^[0-9]{3,4}$/.test(cvv) ? \"$token\" : \"\", /^[0-9]{3,4}$/.test(cvv) ? \"$status\" : \"9999\"); }" +
            "</script></head><body></body></html>"
    },
)
