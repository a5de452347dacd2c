/*
 * Interface exposing one read-only string, s3UrlForError, that implementers must supply.
 */
package jp.co.sellalix.netcvs.customer.core.domain

interface DomainConst {
    val s3UrlForError: String
}
