/*
 * Joins a base URL with a stored path after stripping one leading slash from the path, returning
 * empty text if either part is null or empty.
 */
package jp.co.sellalix.netcvs.customer.core.model.domain

data class S3ImageUrl(
    private val path: String?
) {
    fun getS3ImageUrl(s3Url: String?): String {
        if (s3Url.isNullOrEmpty()) {
            return ""
        }

        if (path.isNullOrEmpty()) {
            return ""
        }

        val url = s3Url + path.removePrefix("/")

        return url
    }

}
