/*
 * Turns fair rows from a FairInfoList into display items for G07, each with catch copy, title,
 * full image URL and a FeatureCategory chosen from the row's destKind. ofList passes the list-wide
 * login, birth-date and cigarette flags to of() for every row, and rows that of() cannot map are
 * dropped.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.FairInfoList
import jp.co.sellalix.netcvs.customer.core.model.FairInfoRow
import jp.co.sellalix.netcvs.customer.core.model.FeatureCategory

data class G07FeatureData(
    val catchCopy: String,
    val title: String,
    val imageUrl: String,
    val featureCategory: FeatureCategory
) {
    companion object {
        /**
         * Returns null for any destKind other than "01", "03" or "05"; the return inside the when
         * leaves of() before any object is built. Missing text and htmlFileUp become empty
         * strings, and baseUrl is joined to the file name with no separator added.
         */
        fun of(
            fairInfoRow: FairInfoRow,
            isLoggedIn: Boolean,
            isDateOfBirthRegistered: Boolean,
            shouldDisplayCigarette: Boolean,
            baseUrl: String
        ): G07FeatureData? { return G07FeatureData(
            catchCopy = fairInfoRow.text ?: "",
            title = fairInfoRow.title,
            imageUrl = "$baseUrl${fairInfoRow.iconImgFileName}",
            featureCategory = when (fairInfoRow.destKind) {
                "01" -> FeatureCategory.Goods(fairInfoRow.fairCategory)

                "03" -> FeatureCategory.StaticContent(fairInfoRow.destHtmlFileName, fairInfoRow.fairCategory)

                "05" -> FeatureCategory.Cigarette(
                        fairInfoRow.destHtmlFileName,
                        isLoggedIn = isLoggedIn,
                        isDateOfBirthRegistered = isDateOfBirthRegistered,
                        shouldDisplayCigarette = shouldDisplayCigarette,
                        htmlFileUp = fairInfoRow.htmlFileUp ?: "",
                        fairCategory = fairInfoRow.fairCategory
                    )

                else -> return null
            }
        ) }

        fun ofList(
            value: FairInfoList,
            baseUrl: String
        ): List<G07FeatureData> = value.fairInfo.mapNotNull {
            of(
                fairInfoRow = it,
                isLoggedIn = value.loginFlg,
                isDateOfBirthRegistered = value.registrationBirthFlg,
                shouldDisplayCigarette = value.cigaretteDisplayFlag,
                baseUrl = baseUrl
            )
        }
    }
}
