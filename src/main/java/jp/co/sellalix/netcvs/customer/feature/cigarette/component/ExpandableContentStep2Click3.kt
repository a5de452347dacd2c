/*
 * Adapts the screen action into a no-argument callback: invoking an instance calls
 * onClickAddressRegister on the action given at construction.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette.component

import jp.co.sellalix.netcvs.customer.feature.cigarette.G33AboutPurchaseCigaretteScreenAction

internal class ExpandableContentStep2Click3(

    /**
     * 住所登録選択時に呼び出す画面アクション
     */
    private val action: G33AboutPurchaseCigaretteScreenAction,
) : Function0<Unit> by action::onClickAddressRegister {
}
