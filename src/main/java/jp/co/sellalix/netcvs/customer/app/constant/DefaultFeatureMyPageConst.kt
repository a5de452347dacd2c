package jp.co.sellalix.netcvs.customer.app.constant

import android.content.Context
import jp.co.sellalix.netcvs.customer.feature.mypage.FeatureMyPageConst

/**
 * MyPageモジュールの定数
 */
class DefaultFeatureMyPageConst(applicationContext: Context) : FeatureMyPageConst {

    /** 環境値 */
    override val flavor: String = "prd"

    /** package名 */
    override val packageName: String = applicationContext.packageName
}
