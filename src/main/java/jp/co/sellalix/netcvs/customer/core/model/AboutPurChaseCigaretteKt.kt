/*
 * Provides an all-null AboutPurChaseCigarette for preview data, and JvmName fixes the Java-visible
 * class name.
 */
@file:JvmName("AboutPurChaseCigaretteKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewAboutPurChaseCigarette: AboutPurChaseCigarette = AboutPurChaseCigarette(
        displayPattern = null,
        errorMessage = null,
        stepMessage = null,
        proostId = null,
        cigaretteDeleteFlg = null,
        workInProgressJudgeFlg = null,
        proostDeliverySeqNo = null,
)
