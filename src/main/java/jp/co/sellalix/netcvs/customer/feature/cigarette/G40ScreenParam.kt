/*
 * Holds optional G40 screen inputs; both fields default to null.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette

import java.io.Serializable

data class G40ScreenParam(
    val idToken: String? = null,
    val faceAuthorizeOkFlg:Boolean? = null,
) : Serializable
