package jp.co.sellalix.netcvs.customer.core.model

/**
 *  ホーム棚ID
 */
enum class G07HomeShelfId{
    /**
     * previewShelfNameList repeats every entry in this order; keep both aligned.
     */
    KEYVISUAL, //	キービジュ
    DELIVERY, //	配送サービス枠
    CATEGORY, //	カテゴリ枠
    NEW, //	新商品枠
    TREND, //	トレンド枠
    COUPON, //	クーポン枠
    FAIRBANNER, //	フェアバナー
    FAIRSHELF, //	フェア棚
    FAVORITE, //	お気に入り
    BROWSINGHISTORY, //	直近閲覧商品
    ORDERHISTORY, //	最近購入した商品
    RECOMMEND //	おすすめの商品
}
