/*
 * Joins the three regular expressions into one alternation, so isError reports whether any of them
 * occurs anywhere in the input and filter returns the input with every match removed.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

class ValidateInputUseCase {

    private val BOTH_NUMBER_REGEX = Regex("")
    private val CONTINUOUS_NUMBER_REGEX = Regex("")
    private val BOTH_KANA_REGEX = Regex("")

    // Matches any of the three patterns above
    private val regex =
        String.format("%s|%s|%s", BOTH_NUMBER_REGEX.pattern, CONTINUOUS_NUMBER_REGEX.pattern, BOTH_KANA_REGEX.pattern)
            .toRegex()

    fun isError(input: String): Boolean {
        return regex.containsMatchIn(input)
    }

    fun filter(input: String): String {
        return regex.replace(input, "")
    }
}
