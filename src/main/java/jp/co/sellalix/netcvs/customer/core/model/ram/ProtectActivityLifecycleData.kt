/*
 * Bundles an optional string property map and optional code master rows into one serializable
 * value.
 */
package jp.co.sellalix.netcvs.customer.core.model.ram

import java.io.Serializable

import jp.co.sellalix.netcvs.customer.core.model.CodeMasterRow

data class ProtectActivityLifecycleData(
    val propertyMap: Map<String,String>?,
    val codeMaster: List<CodeMasterRow>?
) : Serializable
