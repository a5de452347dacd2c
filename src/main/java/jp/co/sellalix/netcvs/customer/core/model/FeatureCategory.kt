package jp.co.sellalix.netcvs.customer.core.model

/** 特集カテゴリ */
sealed interface FeatureCategory {

    /**
     * 商品
     *
     * @property generalFeatureCategory 汎用特集カテゴリ
     */
    data class Goods(val generalFeatureCategory: String) : FeatureCategory

    /**
     * 静的コンテンツ
     *
     * @property destHtmlFileName 遷移先htmlファイル名
     * @property fairCategory フェアカテゴリ
     */
    data class StaticContent(val destHtmlFileName: String, val fairCategory: String) : FeatureCategory

    /**
     * たばこ
     *
     * @property destHtmlFileName 遷移先htmlファイル名
     * @property isLoggedIn ログイン状態
     * @property isDateOfBirthRegistered 年齢未登録状態
     * @property shouldDisplayCigarette たばこカテゴリを表示するか
     * @property htmlFileUp 抽選サービスマスタ問い合わせパラメータ（HTMLファイル名）
     * @property fairCategory フェアカテゴリ
     */
    data class Cigarette(
        val destHtmlFileName: String,
        val isLoggedIn: Boolean,
        val isDateOfBirthRegistered: Boolean,
        val shouldDisplayCigarette: Boolean,
        val htmlFileUp: String,
        val fairCategory: String
    ) : FeatureCategory
}
