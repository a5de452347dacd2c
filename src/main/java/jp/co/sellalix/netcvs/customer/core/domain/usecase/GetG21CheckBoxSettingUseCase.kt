/*
 * Reads code master value "0195" through the property repository and turns it into a Boolean
 * checkbox setting, case-insensitively.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository

class GetG21CheckBoxSettingUseCase(
    private val propertyRepository: PropertyRepository
) {
    suspend operator fun invoke(): Boolean {
        val codeMasterValue = propertyRepository.getCodeMasterValue1("0195")
        // A null value stays null here and reaches the else branch.
        val codeBool = codeMasterValue?.lowercase()

        return when (codeBool) {
            "true" -> {
                true
            }

            "false" -> {
                false
            }

            else -> {
                // Any value other than "true" or "false", including null or an empty string,
                // yields true.
                true// default
            }
        }
    }
}
