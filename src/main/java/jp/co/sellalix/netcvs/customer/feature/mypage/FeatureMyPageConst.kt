/*
 * Declares the values each flavor supplies: the flavor name and the package name.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

/** フレーバー毎の設定. */
interface FeatureMyPageConst {
    val flavor: String
    val packageName: String
}
