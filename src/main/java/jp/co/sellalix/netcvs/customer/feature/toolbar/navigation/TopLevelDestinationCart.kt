/*
 * Marker type for the cart top-level destination; it adds no members.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.navigation

interface TopLevelDestinationCart : TopLevelDestination
