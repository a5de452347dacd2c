package jp.co.sellalix.netcvs.customer.feature.init

// 住所階層
enum class AddressLayer {
    /**
     * Entries run from the broadest area down to the narrowest; keep that order when adding a
     * layer.
     */
    Prefecture,   // 都道府県
    CityCountry,  // 市区町村
    TownVillage,  // 丁目、大字など
    CityBlock,    // 番地
}
