/*
 * Turns a deeplink identifier into a redirect URL, or returns an empty string for NONE. JvmName
 * sets the Java facade class name to DeeplinkKt.
 */
@file:JvmName("DeeplinkKt")

package jp.co.sellalix.netcvs.customer.core.model

import android.net.Uri

/**
 * ディープリンクをリダイレクトURLに変換したもの
 * (ディープリンクなしの場合は空文字)
 */
val String.redirectUrl: String
    get() {
        var uri = ""
        if (this != Deeplink.NONE) {
            val redirectUriBuilder = Uri.Builder()
            uri = when (this) {
                // ログイン導線の場合：カスタムURLスキーム
                Deeplink.LOGIN_NEW_ACCOUNT, Deeplink.LOGIN_FROM_CART,
                Deeplink.LOGIN_TWOFACTOR, Deeplink.LOGIN_FROM_OTHER,
                Deeplink.APPLAUNCH_TERMSREVISION, Deeplink.APPLAUNCH_TWOFACTOR,
                Deeplink.LOGIN_AGAIN -> {
                    redirectUriBuilder
                        .scheme("sevennow")
                        .authority("deeplink")
                }
                // それ以外の場合：App Links
                else -> {
                    redirectUriBuilder.apply {
                        scheme("https")
                        // Throws if appLinksHost was never assigned.
                        authority(Deeplink.appLinksHost)
                        appendPath("deeplink")
                    }
                }
            }.appendPath(this).build().toString()
        }
        return uri
    }
