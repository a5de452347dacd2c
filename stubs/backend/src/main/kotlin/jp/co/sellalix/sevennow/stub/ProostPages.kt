// Stand-in for the identity-verification service's pages (proost: certificate registration, face recognition) that the
// app's web view opens at the url of v1/cigaretteregistration / v1/cigarettefacerecognition. The service is not rebuilt:
// each page sends the browser back to the app's deep link with the id token it was opened with, a token this backend
// issued and remembers, which v1/proostidtokenverification accepts once.
package jp.co.sellalix.sevennow.stub

/** Pages a web view opens without the session header. */
val proostPageKeys = setOf("GET static/proost/register", "GET static/proost/face")

/** A page's address on the service's own host (proost.localhost, on this machine), which the web view loads as it is. */
fun proostPageUrl(st: State, page: String, idToken: String) =
    st.baseUrl.replace("//127.0.0.1", "//proost.localhost") + "static/proost/$page?idToken=$idToken"

fun proostPages(st: State): Map<String, (Req) -> Any?> = proostPageKeys.associateWith { _ ->
    { r: Req ->
        val back = st.billing.returnUrl + "tobacco_proost_auth?token=" + r.qNeed("idToken")
        "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta http-equiv=\"refresh\" content=\"0;url=$back\"></head>" +
            "<body><a href=\"$back\">アプリに戻る</a></body></html>"
    }
}
