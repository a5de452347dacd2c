package jp.co.sellalix.netcvs.customer.feature.order

import o0.t3_2

// Reads the Boolean value held by a state holder.
private fun G21PurchaseConfirmRouteLambda1(state: t3_2<Boolean>): Boolean = state.value
