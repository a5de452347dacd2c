/*
 * Supplies a lambda that ignores its G03ScreenParam, shaped like navigateToG03ListScreen.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam

internal fun PreviewG31MypageScreenLambda2() =
    { _: G03ScreenParam -> }
