package jp.co.sellalix.netcvs.customer.app.constant

import android.content.Context
import jp.co.sellalix.netcvs.customer.app.R
import jp.co.sellalix.netcvs.customer.core.domain.DomainConst

/**
 * Domainモジュールの定数
 */
@Suppress("EmptyClassBlock")
class DefaultDomainConst(applicationContext: Context) : DomainConst {
    /** S3共通URL(エラー表示用) */
    override val s3UrlForError: String = applicationContext.getString(R.string.S3_URL_FOR_ERROR)
}
