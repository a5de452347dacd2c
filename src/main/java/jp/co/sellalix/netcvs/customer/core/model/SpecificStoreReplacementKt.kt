package jp.co.sellalix.netcvs.customer.core.model

/**
 * Fixed sample instance for previews; orderAddr and noticeEn stay null.
 */
val previewSpecificStoreReplacement = SpecificStoreReplacement(
    orderFixedTerm = "ご注文確定後10～15分後",
    orderAddr = null,
    notice = "※ 混雑状況で前後する可能性があります。",
    noticeEn = null
)
