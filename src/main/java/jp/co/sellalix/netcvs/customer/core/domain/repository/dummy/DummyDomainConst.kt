/*
 * Implements DomainConst with an empty string as the error S3 URL.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository.dummy

import jp.co.sellalix.netcvs.customer.core.domain.DomainConst

class DummyDomainConst : DomainConst {
    override val s3UrlForError: String = ""
}
