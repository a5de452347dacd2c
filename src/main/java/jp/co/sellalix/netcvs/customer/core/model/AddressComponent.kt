package jp.co.sellalix.netcvs.customer.core.model

import eb.JsonName

data class AddressComponent(
    @JsonName(name = "long_name")
    val longName: String,
    @JsonName(name = "short_name")
    val shortName: String,
    @JsonName(name = "types")
    val types: List<String>,
)
