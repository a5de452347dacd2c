/*
 * A single shared callback object; invoking it does nothing and returns Unit.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette.component

internal object ExpandableContentStep1Empty7 : Function0<Unit> by { Unit } {
}
