/*
 * Implementers supply a resource map and inherit lookups that return empty text for missing keys.
 */
package jp.co.sellalix.netcvs.customer.core.model.domain

interface StringResourceState {

    val strResMap: Map<StringResource, String>

    fun getStrRes(key: StringResource): String {
        return strResMap.getStrRes(key)
    }

}
