package jp.co.sellalix.netcvs.customer.core.model

// Preview用 喫煙警告メッセージ情報
val previewCigaretteMessage = CigaretteMessage(
    "20歳未満の方の喫煙は、法律で禁じられています。",
    "望まない受動喫煙が生じないよう、屋外や家庭でも周囲の状況に配慮することが、健康増進法上、義務付けられています。喫煙は、肺がんをはじめ、あなたが様々ながんになる危険性を高めます。加熱式たばこの煙（蒸気）は、発がん性物質や、依存性のあるニコチンが含まれるなど、あなたの健康への悪影響が否定できません。"
)
