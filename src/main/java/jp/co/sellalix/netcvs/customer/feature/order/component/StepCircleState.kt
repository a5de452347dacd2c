/*
 * Three singleton states a step circle can be in: waiting, animating or completed. Because the
 * interface is sealed, a when over them needs no else branch.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

internal sealed interface StepCircleState {
    /** 順番待ちの丸 */
    object Empty : StepCircleState

    /** アニメーション中の丸 */
    object Animation : StepCircleState

    /** 完了した丸 */
    object Completed : StepCircleState
}
