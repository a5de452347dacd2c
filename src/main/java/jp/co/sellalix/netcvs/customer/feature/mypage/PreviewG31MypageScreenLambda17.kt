/*
 * Supplies a lambda that ignores its String, shaped like onClickInformation.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

internal fun PreviewG31MypageScreenLambda17() =
    { _: String -> }
