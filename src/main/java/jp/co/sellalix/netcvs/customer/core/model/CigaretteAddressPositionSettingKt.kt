/*
 * Sample setting for previews, with both fields left null.
 */
package jp.co.sellalix.netcvs.customer.core.model

val previewCigaretteAddressPositionSetting = CigaretteAddressPositionSetting()
