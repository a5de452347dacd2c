/*
 * Wraps the onCardArrowClick lambda so invoking an instance simply runs that lambda and nothing
 * else.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette.component

internal class ExpandableCardArrowClick(

    /**
     * タイトルアイコンをクリック
     */
    private val onCardArrowClick: Function0<Unit>,
) : Function0<Unit> by onCardArrowClick {
}
