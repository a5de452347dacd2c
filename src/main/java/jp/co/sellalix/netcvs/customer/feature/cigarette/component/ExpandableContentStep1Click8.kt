/*
 * Adapts the screen action into a no-argument callback: invoking an instance calls
 * onClickToProostLink on the action given at construction.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette.component

import jp.co.sellalix.netcvs.customer.feature.cigarette.G33AboutPurchaseCigaretteScreenAction

internal class ExpandableContentStep1Click8(

    /**
     * プルーストへのリンク選択時に呼び出す画面アクション
     */
    private val action: G33AboutPurchaseCigaretteScreenAction,
) : Function0<Unit> by action::onClickToProostLink {
}
