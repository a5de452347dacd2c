/*
 * A single shared callback object; invoking it does nothing and returns Unit.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette.component

internal object ExpandableContentStep2Empty2 : Function0<Unit> by { Unit } {
}
