package jp.co.sellalix.netcvs.customer.feature.order

/**
 * クーポンの設定を行う
 * @param couponGetMethod 取得方法
 * @param couponCode クーポンコード
 * @param nanacoPointBalance nanacoポイント残高
 */
suspend fun G21PurchaseConfirmViewModel.setUseCouponWith(couponGetMethod: String, couponCode: String, nanacoPointBalance: Int?) {
    // All three arguments are forwarded unchanged, and nanacoPointBalance may be null.
    setUseCoupon(couponGetMethod, couponCode, nanacoPointBalance)
}
