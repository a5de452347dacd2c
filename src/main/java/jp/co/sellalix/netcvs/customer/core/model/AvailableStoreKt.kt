/*
 * Defines one fixed AvailableStore value with five store rows and a token string, built directly
 * with the constructor rather than through of.
 */
package jp.co.sellalix.netcvs.customer.core.model

/**
 * The two positional arguments fill storeListRow and then requestTransactionToken. The rows vary
 * on purpose across fields: storeOrderAcceptionStatus alternates false and true,
 * handlingCategoryLiquor takes "1", "2" and "3" ("3" only for store 123453),
 * handlingCategoryCigarette takes "1" and "2" (rows 123452 and 123454), and internetCigaretteSale
 * is "2" only for store 123454. Store names and addresses switch between short strings and long
 * full-width strings. Each postalCode is a seven-digit string without a hyphen, so code reading
 * these rows sees that format.
 */
val previewAvailableStore =
    AvailableStore(
        listOf(
            AvailableStoreListRow(
                storeNo = "123451",
                storeName = "Dummy店舗11111",
                storeAddress = "架空県見本市例町1-1",
                storeOrderAcceptionStatus = false,
                handlingCategoryLiquor = "1",
                handlingCategoryCigarette = "1",
                internetCigaretteSale = "1",
                postalCode = "1500044",
            ),
            AvailableStoreListRow(
                storeNo = "123452",
                storeName = "店舗２２３４５６７８９０１２３４５６７８９０１２３４５６７８９０",
                storeAddress = "東京都２２３４５６７８９０１２３４５６７８９０１２３４５６７８９０",
                storeOrderAcceptionStatus = true,
                handlingCategoryLiquor = "2",
                handlingCategoryCigarette = "2",
                internetCigaretteSale = "1",
                postalCode = "1500042",
            ),
            AvailableStoreListRow(
                storeNo = "123453",
                storeName = "Dummy店舗33333",
                storeAddress = "架空県見本市例町2-2",
                storeOrderAcceptionStatus = false,
                handlingCategoryLiquor = "3",
                handlingCategoryCigarette = "1",
                internetCigaretteSale = "1",
                postalCode = "1500047",
            ),
            AvailableStoreListRow(
                storeNo = "123454",
                storeName = "店舗４２３４５６７８９０１２３４５６７８９０１２３４５６７８９０",
                storeAddress = "東京都４２３４５６７８９０１２３４５６７８９０１２３４５６７８９０",
                storeOrderAcceptionStatus = true,
                handlingCategoryLiquor = "1",
                handlingCategoryCigarette = "2",
                internetCigaretteSale = "2",
                postalCode = "1234567",
            ),
            AvailableStoreListRow(
                storeNo = "123455",
                storeName = "店舗５２３４５６７８９０１２３４５６７８９０１２３４５６７８９０",
                storeAddress = "東京都５２３４５６７８９０１２３４５６７８９０１２３４５６７８９０",
                storeOrderAcceptionStatus = true,
                handlingCategoryLiquor = "1",
                handlingCategoryCigarette = "1",
                internetCigaretteSale = "1",
                postalCode = "1237654",
            ),
        ),
        "0582b3ef-30d4-34ef-4ac7-739434e2bfec"
    )
