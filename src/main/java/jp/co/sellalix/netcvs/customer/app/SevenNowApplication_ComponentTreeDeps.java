/*
 * Declares an empty final class with no members or behavior.
 */
package jp.co.sellalix.netcvs.customer.app;

public final class SevenNowApplication_ComponentTreeDeps {
}
