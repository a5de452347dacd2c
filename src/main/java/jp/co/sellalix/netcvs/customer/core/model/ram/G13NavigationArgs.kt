/*
 * Serializable navigation arguments for G13: a required flag plus an optional level-one category
 * and sort type, both null by default.
 */
package jp.co.sellalix.netcvs.customer.core.model.ram

import java.io.Serializable

import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy

data class G13NavigationArgs(
    val onClickG07TopCategoryFlag: Boolean,
    val g13CategoryCode: CategoryHierarchy.Level1? = null,
    val g13SortType: SortType? = null,
) : Serializable
