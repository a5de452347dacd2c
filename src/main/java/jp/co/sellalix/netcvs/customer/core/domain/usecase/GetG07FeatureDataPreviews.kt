/*
 * Sample G07FeatureData values for previews, one for each feature category (goods, static content
 * and cigarette), gathered into a single list. The JvmName annotation sets the JVM class name that
 * holds these top-level values, so Java callers refer to them through GetG07FeatureDataUseCaseKt.
 */
@file:JvmName("GetG07FeatureDataUseCaseKt")

package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.previewFeatureCategoryCigarette
import jp.co.sellalix.netcvs.customer.core.model.previewFeatureCategoryGoods
import jp.co.sellalix.netcvs.customer.core.model.previewFeatureCategoryStaticContent

val previewG07FeatureDataGoods = G07FeatureData(
    "商品のキャッチコピー",
    "人気スイーツ特集",
    "https://customer-api.example/pages/fair/20230829188/mv.jpg",
    previewFeatureCategoryGoods,
)

val previewG07FeatureDataStaticContent = G07FeatureData(
    "静的特集のキャッチコピー",
    "おうちでのハロウィンを彩るスイーツ特集",
    "https://placehold.co/1800x1200.jpg",
    previewFeatureCategoryStaticContent,
)

val previewG07FeatureDataCigarette = G07FeatureData(
    "たばこのキャッチコピー",
    "たばこ特集",
    "https://placehold.co/300x200.jpg",
    previewFeatureCategoryCigarette,
)

/**
 * The list keeps the declaration order: goods, static content, cigarette.
 */
val previewG07FeatureDataList = listOf(
    previewG07FeatureDataGoods,
    previewG07FeatureDataStaticContent,
    previewG07FeatureDataCigarette,
)
