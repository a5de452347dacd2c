/*
 * An interface whose implementers must provide a Google API key string.
 */
package jp.co.sellalix.netcvs.customer.feature.init

interface FeatureInitConst {
    val googleApiKey: String
}
