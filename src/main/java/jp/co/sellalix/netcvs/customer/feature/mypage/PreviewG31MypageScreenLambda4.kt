/*
 * Supplies an empty lambda taking no arguments, shaped like () -> Unit.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

internal fun PreviewG31MypageScreenLambda4() =
    {}
