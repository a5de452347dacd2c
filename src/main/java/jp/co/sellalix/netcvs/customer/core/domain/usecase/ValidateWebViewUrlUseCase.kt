package jp.co.sellalix.netcvs.customer.core.domain.usecase

import android.net.Uri
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository

class ValidateWebViewUrlUseCase(
    private val propertyRepository: PropertyRepository,
) {
    private val allowedDomains = listOf(
        "api.shop.example",
        "stub.shop.example",
    )

    // Allowed when the host is the host of the configured S3 URL or is one of the allowed domains
    suspend operator fun invoke(url: String): Boolean {
        val uri = Uri.parse(url)
        val host = uri.host
        if (host.isNullOrEmpty()) return false
        val s3Url = propertyRepository.getProperty("s3.url")
        val s3Host = s3Url?.let { Uri.parse(it).host }
        return (s3Host != null && s3Host.equals(host, ignoreCase = true)) || allowedDomains.contains(host)
    }
}
