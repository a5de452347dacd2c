/*
 * Supplies a lambda that ignores its UrlType, shaped like loadUrlExternalBrowser.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

internal fun PreviewG31MypageScreenLambda18() =
    { _: UrlType -> }
