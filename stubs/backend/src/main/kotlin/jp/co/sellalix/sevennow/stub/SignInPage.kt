// Stand-in for the sign-in service's authorisation page (the one `7id.auth.request.redirect.url` names), which the
// app opens in an outside browser. Sign-in is not rebuilt: the page signs a seed member in and sends the browser back to the
// app's redirectUrl with a code it issued and the state it was given; v1/tokenrequest logs in the member the code names.
package jp.co.sellalix.sevennow.stub

import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** Whom the sign-in page signs in (the first seed member unless a test names another) and the codes it issued. */
class SignIn(@Volatile var member: String) {
    private val codes = ConcurrentHashMap<String, String>()

    /** A new code for [member]'s sign-in. */
    fun issue(member: String): String = UUID.randomUUID().toString().replace("-", "").also { codes[it] = member }

    /** The member a code was issued for; each code is taken once. */
    fun take(code: String): String? = codes.remove(code)
}

/** Pages a browser opens without the session header. */
val signInPageKeys = setOf("GET static/auth.html")

fun signInPage(st: State): Map<String, (Req) -> Any?> = mapOf(
    "GET static/auth.html" to { r ->
        fun enc(s: String) = URLEncoder.encode(s, Charsets.UTF_8)
        val back = r.qNeed("redirectUrl") + "?code=" + st.signIn.issue(st.signIn.member) + "&state=" + enc(r.qNeed("state"))
        "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta http-equiv=\"refresh\" content=\"0;url=$back\"></head>" +
            "<body><a href=\"$back\">アプリに戻る</a></body></html>"
    },
)
