/*
 * Marker type for the favorite top-level destination; it adds no members.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.navigation

interface TopLevelDestinationFavorite : TopLevelDestination
