package jp.co.sellalix.netcvs.customer.app.constant

import android.content.Context
import jp.co.sellalix.netcvs.customer.app.R
import jp.co.sellalix.netcvs.customer.core.database.DatabaseConst

/**
 * Databaseモジュールの定数
 */
class DefaultDatabaseConst(applicationContext: Context) : DatabaseConst {

    /**
     * 環境値
     */
    override val flavor: String = "prd"

    /**
     * DBキー
     */
    override val dbKey: String = applicationContext.getString(R.string.DB_KEY)
}
