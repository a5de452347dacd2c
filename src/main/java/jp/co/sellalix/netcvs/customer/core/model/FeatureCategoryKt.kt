@file:JvmName("FeatureCategoryKt")

package jp.co.sellalix.netcvs.customer.core.model

/** プレビュー用：特集カテゴリ */
val previewFeatureCategoryGoods = FeatureCategory.Goods("")

/** プレビュー用：特集カテゴリ */
val previewFeatureCategoryStaticContent = FeatureCategory.StaticContent(
    destHtmlFileName = "",
    fairCategory = ""
)

/** プレビュー用：特集カテゴリ */
val previewFeatureCategoryCigarette = FeatureCategory.Cigarette(
    destHtmlFileName = "",
    isLoggedIn = true,
    isDateOfBirthRegistered = true,
    shouldDisplayCigarette = true,
    htmlFileUp = "",
    fairCategory = ""
)
