package jp.co.sellalix.netcvs.customer.app.constant

import android.content.Context
import jp.co.sellalix.netcvs.customer.app.R
import jp.co.sellalix.netcvs.customer.feature.init.FeatureInitConst

/**
 * Init画面モジュールの定数
 */
@Suppress("EmptyClassBlock")
class DefaultFeatureInitConst(applicationContext: Context) : FeatureInitConst {

    /**
     * google API key
     */
    override val googleApiKey: String = applicationContext.getString(R.string.GOOGLE_API_KEY)
}
