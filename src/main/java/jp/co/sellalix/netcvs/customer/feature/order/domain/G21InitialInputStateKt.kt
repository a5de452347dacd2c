package jp.co.sellalix.netcvs.customer.feature.order.domain

/**
 * 初期入力状態の値を決定する
 * @param isPaymentCartRestore 支払カートの復元かどうか
 * @param apiValue API取得値
 * @param ramValue RAMデータ値
 * @param ramNullValue RAMデータ値がnullの場合の値
 * @return 初期入力状態の値
 */
fun <T> initValue(isPaymentCartRestore: Boolean, apiValue: T, ramValue: T?, ramNullValue: T = apiValue): T {
  // On cart restore the API value wins, even when a RAM value exists.
  return if (isPaymentCartRestore) {
    apiValue
  } else {
    ramValue ?: ramNullValue
  }
}
