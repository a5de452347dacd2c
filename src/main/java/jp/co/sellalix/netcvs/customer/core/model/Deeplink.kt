/*
 * Defines the app's deeplink identifiers as string constants and holds hosts and schemes that are
 * assigned at runtime. Each identifier is used as the last path segment that the
 * String.redirectUrl extension appends when it builds a redirect URL. The login and app-launch
 * identifiers go to a custom-scheme URL. All other identifiers go to an https App Links URL under
 * appLinksHost. The interface declares no members of its own, so the companion object is its only
 * content.
 */
package jp.co.sellalix.netcvs.customer.core.model

/**
 * netcvsアプリでのディープリンクの種類
 */
interface Deeplink {
    /**
     * The four lateinit vars start unset and must be assigned before they are read, or Kotlin
     * throws UninitializedPropertyAccessException. redirectUrl reads appLinksHost for every
     * identifier outside the login group. Because these vars are companion state, each holds one
     * process-wide value shared by all callers. The constants are compile-time strings, so they
     * can serve as when branches, as redirectUrl uses them.
     */
    companion object {
        /** applinksのホスト */
        lateinit var appLinksHost : String

        /** onelinkのホスト */
        lateinit var appLinksHostOneLink : String

        /** applinksのスキーム */
        lateinit var appLinksScheme : String

        /** カスタムURLスキーム */
        lateinit var customUrlScheme : String

        /** onelinkのid */
        const val ONELINK = "onelink"

        // 通常のディープリンク
        /** ディープリンクなし */
        const val NONE = ""
        /** ユーザー登録画面へ遷移 */
        const val LOGIN_NEW_ACCOUNT = "login_new_account"
        /** カートからの認証のためユーザー登録画面へ遷移 */
        const val LOGIN_FROM_CART = "login_from_cart"
        /** ユーザー登録・ログイン画面へ遷移 */
        const val LOGIN_FROM_OTHER = "login_from_other"
        /** 2段階認証画面へ遷移 */
        const val LOGIN_TWOFACTOR = "login_twofactor"
        /** 利用規約画面へ遷移 */
        const val APPLAUNCH_TERMSREVISION = "applaunch_termsrevision"
        /** 2段階認証画面へ遷移 */
        const val APPLAUNCH_TWOFACTOR = "applaunch_twofactor"
        /** ユーザー登録・ログイン画面へ遷移(未ログインの場合) */
        const val LOGIN_AGAIN = "login_again"
        /** 領収書印刷For netプリント画面へ遷移 */
        const val RECEIPT_PRINT = "receipt_print"
        /** pos印刷→領収書印刷For netプリント画面へ遷移 */
        const val RECEIPT_FAILED = "receipt_failed"


        // 以下はApp Linksで扱うディープリンク
        /** マイページ画面へ遷移    */
        const val MYPAGE_USERINFO = "mypage_userinfo"
        /** マイページ→退会キャンセル画面へ遷移     */
        const val MYPAGE_LEAVE_CANCEL = "mypage_leave_cancel"
        /** マイページ→nanaco登録削除画面へ遷移     */
        const val MYPAGE_NANACO = "mypage_nanaco"
        /** マイページ→クレジットカード登録削除画面へ遷移     */
        const val MYPAGE_CREDIT = "mypage_credit"
        /** マイページ→お客さま情報管理へ遷移    */
        const val MYPAGE_INFOMANAGE = "mypage_infomanage"
        /** ホーム画面へ遷移 */
        const val HOME_USERINFO = "home_userinfo"
        /** カテゴリ一覧画面へ遷移 */
        const val CATEGORY_SEARCH_USERINFO = "category_search_userinfo"
        /** 商品詳細画面へ遷移 */
        const val GOODSDETAIL_USERINFO = "goodsdetail_userinfo"
        /** カート画面へ遷移 */
        const val CART_USERINFO = "cart_userinfo"
        /** 商品検索画面へ遷移 */
        const val KEYWORD_SEARCH_USERINFO = "keyword_search_userinfo"
        /** お気に入り画面へ遷移 */
        const val FAVORITE_USERINFO = "favorite_userinfo"
        /** もっと見て画面へ遷移 */
        const val SHOWMORE_USERINFO = "showmore_userinfo"
        /** 商品リスト画面へ遷移 */
        const val GOODSLIST_USERINFO = "goodslist_userinfo"
        /** インコムカードご利用完了画面へ遷移    */
        const val INCOMM_COMP = "incomm_comp"
        /** 商品詳細画面に遷移(申し込み失敗の場合)    */
        const val INCOMM_FAILED = "incomm_failed"
        /** カート画面に遷移(申し込みキャンセルの場合)    */
        const val INCOMM_CANCEL = "incomm_cancel"
        /** よりみちプロースト認証画面へ遷移 */
        const val TOBACCO_PROOST_AUTH = "tobacco_proost_auth"
        /** クレジットカード購入画面へ遷移 */
        const val PURCHASE_CREDIT = "purchase_credit"
        /** クレジットカード決済方法変更画面へ遷移 */
        const val CHANGEPAY_CREDIT = "changepay_credit"
    }
}
