/*
 * Supplies the current flavor, version code and Geocoding API key.
 */
package jp.co.sellalix.netcvs.customer.core.repository

interface RepositoryConst {
    /** 現在のフレーバー */
    val flavor: String

    /** 現在のバージョンコード */
    val versionCode: Int

    /** Geocoding APIキー */
    val geocodingApiKey: String
}
