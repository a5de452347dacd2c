/*
 * Builds a sample FairInfoList from three prepared rows with the login and birth-registration
 * flags true.
 */
@file:JvmName("FairInfoListKt")

package jp.co.sellalix.netcvs.customer.core.model

import kotlin.random.Random

/**
 * cigaretteDisplayFlag is random, so it can differ between runs.
 */
val previewFairInfoList = FairInfoList(
    fairInfo = listOf(
        previewFairInfoRowGoods,
        previewFairInfoRowStaticContent,
        previewFairInfoRowCigarette
    ),
    loginFlg = true,
    registrationBirthFlg = true,
    cigaretteDisplayFlag = Random.nextBoolean()

)
