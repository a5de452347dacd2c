package jp.co.sellalix.netcvs.customer.core.model

/** アスペクト比マスタ */
sealed interface AspectRatio {
    /** 区分値 "1" のアスペクト比 */
    object AspectRatio1 : AspectRatio


    /** 区分値 "1" 以外のアスペクト比 */
    object AspectRatio2 : AspectRatio

    companion object {
        /**
         * 区分をチェック
         *
         * @param value 区分値
         * @return アスペクト比
         */
        fun of(value: String): AspectRatio {
            // Only the exact string "1" yields AspectRatio1; every other value falls to
            // AspectRatio2, so this never throws.
            return when (value) {
                "1" -> AspectRatio1
                else -> AspectRatio2
            }
        }
    }
}
