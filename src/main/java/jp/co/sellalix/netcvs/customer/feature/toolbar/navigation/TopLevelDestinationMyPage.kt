/*
 * Marker type for the MyPage top-level destination; it adds no members.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.navigation

interface TopLevelDestinationMyPage : TopLevelDestination
