package jp.co.sellalix.netcvs.customer.app.constant

import android.content.Context
import jp.co.sellalix.netcvs.customer.app.R
import jp.co.sellalix.netcvs.customer.core.repository.RepositoryConst

/**
 * Repositoryモジュールの定数
 */
class DefaultRepositoryConst(applicationContext: Context) : RepositoryConst {

    /**
     * 環境値
     */
    override val flavor: String = "prd"

    /**
     * Google Geocoding api key
     */
    override val geocodingApiKey: String =
        applicationContext.getString(R.string.GOOGLE_GEOCODING_API_KEY)

    /**
     * バージョンコード
     */
    override val versionCode: Int = 240600001
}
