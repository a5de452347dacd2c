/*
 * Builds the customer-facing error page URL by joining a base URL with a path. The path is the
 * maintenance page when an unavailability error is given; otherwise it is a path read from the
 * code master.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.domain.DomainConst
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.model.UnavailableError

class GetCustomerSystemErrorUrlUseCase(
    private val propertyRepository: PropertyRepository,
    private val domainConst: DomainConst,
) {
    suspend operator fun invoke(unavailableError: UnavailableError?): String {
        // The stored "s3.url" property takes priority, and the constant is used only when that
        // property is absent.
        val routeS3Url = propertyRepository.getProperty("s3.url") ?: run {
            domainConst.s3UrlForError
        }
        return if (unavailableError != null) {
            buildString {
                append(routeS3Url)
                append(unavailableError.maintenanceHtml)
            }
        } else {
            buildString {
                append(routeS3Url)
                append(
                    propertyRepository.getCodeMasterRow(codeId = "0170", codeDetailId1 = "URLPATH")?.codeValue1,
                )
            }
        }
    }
}
