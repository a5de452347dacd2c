/*
 * Fetches fair info for the requested display type and the key-visual URL property, then passes
 * both to G07FeatureData.ofList, which builds the feature list.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.domain.repository.HomeRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.model.FairDisplayType

class GetG07FeatureDataUseCase(
    private val homeRepository: HomeRepository,
    private val propertyRepository: PropertyRepository,
) {
    suspend operator fun invoke(fairDisplayType: FairDisplayType, isNavigating: Boolean): List<G07FeatureData> {
        val fairInfo = homeRepository.getFairInfo(fairDisplayType, isNavigating)
        // When the property is missing, an empty string is used, so ofList never receives null.
        val keyVisualUrl = propertyRepository.getProperty("keyvisual.url") ?: ""
        return G07FeatureData.ofList(fairInfo, keyVisualUrl)
    }
}
