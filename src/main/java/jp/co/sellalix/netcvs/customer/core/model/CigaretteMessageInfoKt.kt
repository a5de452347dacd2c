package jp.co.sellalix.netcvs.customer.core.model

// Preview用 喫煙警告メッセージ情報データ
val previewCigaretteMessageInfo = CigaretteMessageInfo(
    "",
    ""
)
