/*
 * Sample cart goods item for previews, passed to the CartGoodsInfo constructor.
 */
@file:JvmName("CartGoodsInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl

/**
 * The arguments are positional, so each value's meaning depends on CartGoodsInfo's parameter
 * order. Reordering parameters of the same type there would shift these values without a compile
 * error. The same GoodsName is passed at two different positions.
 */
val previewCartGoodsInfo: CartGoodsInfo = CartGoodsInfo(
    null,
    "000002",
    Price(1000),
    Price(1100),
    Price(10000),
    S3ImageUrl("おべんとう"),
    null,
    true,
    true,
    GoodsName("手巻おにぎり炭火焼熟成　紅しゃけ"),
    null,
    null,
    null,
    5,
    true,
    Price(550),
    Price(550),
    Price(550),
    true,
    null,
    null,
    null,
    1,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    GoodsName("手巻おにぎり炭火焼熟成　紅しゃけ"),
    false
)
