package jp.co.sellalix.netcvs.customer.feature.home.navigation

import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * G16_TOP画面遷移アクション
 *
 * @property navigateToG04 G04画面遷移アクション
 * @property navigateToG09CouponBox G09:クーポンボックス 遷移アクション
 * @property navigateToG10Notification G10:お知らせ一覧 遷移アクション
 * @property navigateToG18GoodsDetail G18:商品詳細画面遷移アクション
 * @property navigateToG33Screen  G33画面 遷移アクション
 * @property showG19CartConfirmModal カート追加時確認モーダル表示アクション
 * @property showG27OrderStatusModal G27：注文状況照会処理モーダル表示アクション
 * @property g89Navigator G89エラー画面遷移アクション
 * @property navigateToTop TOP遷移アクション
 * @property commonNavigator CommonNavigator(共通画面遷移処理)
 */
class G16NavigateAction(
    val navigateToG04: (G04ScreenParam) -> Unit,
    val navigateToG09CouponBox: () -> Unit,
    val navigateToG10Notification: () -> Unit,
    val navigateToG18GoodsDetail: (G18ScreenParam) -> Unit,
    val navigateToG33Screen: () -> Unit,
    val showG19CartConfirmModal: (G19ScreenParam?) -> Unit,
    val showG27OrderStatusModal: (closeAction: () -> Unit) -> Unit,
    val g89Navigator: G89Navigator,
    val navigateToTop: () -> Unit = {},
    val commonNavigator: CommonNavigator,
)
