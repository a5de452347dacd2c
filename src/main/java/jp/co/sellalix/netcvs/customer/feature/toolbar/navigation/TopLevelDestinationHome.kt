/*
 * Marker type for the home top-level destination; it adds no members.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.navigation

interface TopLevelDestinationHome : TopLevelDestination
