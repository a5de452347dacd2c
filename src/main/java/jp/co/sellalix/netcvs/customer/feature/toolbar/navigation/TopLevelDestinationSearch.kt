/*
 * Marker type for the search top-level destination; it adds no members.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.navigation

interface TopLevelDestinationSearch : TopLevelDestination
