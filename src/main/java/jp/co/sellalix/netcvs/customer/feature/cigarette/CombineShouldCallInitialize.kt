package jp.co.sellalix.netcvs.customer.feature.cigarette

// Initialization should run only when both flags are true
internal fun combineShouldCallInitialize(shouldCallTobaccoApi: Boolean, shouldCallProost: Boolean): Boolean =
    shouldCallTobaccoApi && shouldCallProost
