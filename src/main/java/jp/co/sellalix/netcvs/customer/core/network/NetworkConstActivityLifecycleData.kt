/*
 * Wraps the changed domain in a Serializable value so it can be saved and restored.
 */
package jp.co.sellalix.netcvs.customer.core.network

import java.io.Serializable

data class NetworkConstActivityLifecycleData(
    val changedDomain: String?
) : Serializable
