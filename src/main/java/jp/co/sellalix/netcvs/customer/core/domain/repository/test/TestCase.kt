/*
 * Pairs an input value with the result expected from it, generic in both types.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository.test

data class TestCase<A, B>(
    val testData: A,
    val expected: B
)
