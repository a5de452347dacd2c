/*
 * Builds a read-only map from each StringResourceG23 constant to its default text, keyed by the
 * StringResource interface.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * The pairs are listed by hand, so any new enum constant must be added here or lookups of it
 * return null. The order follows the enum, with CS_G23_008 before CS_G23_007, and mapOf keeps that
 * order. CS_G23_005 and CS_G23_008 share the text "P" but stay separate keys.
 */
val previewStringResourceG23Map: Map<StringResource, String> = mapOf(
        StringResourceG23.CS_G23_001 to StringResourceG23.CS_G23_001.defaultValue,
        StringResourceG23.CS_G23_002 to StringResourceG23.CS_G23_002.defaultValue,
        StringResourceG23.CS_G23_003 to StringResourceG23.CS_G23_003.defaultValue,
        StringResourceG23.CS_G23_004 to StringResourceG23.CS_G23_004.defaultValue,
        StringResourceG23.CS_G23_005 to StringResourceG23.CS_G23_005.defaultValue,
        StringResourceG23.CS_G23_006 to StringResourceG23.CS_G23_006.defaultValue,
        StringResourceG23.CS_G23_008 to StringResourceG23.CS_G23_008.defaultValue,
        StringResourceG23.CS_G23_007 to StringResourceG23.CS_G23_007.defaultValue,
        StringResourceG23.CS_G23_009 to StringResourceG23.CS_G23_009.defaultValue,
        StringResourceG23.CS_G23_010 to StringResourceG23.CS_G23_010.defaultValue,
        StringResourceG23.CS_G23_011 to StringResourceG23.CS_G23_011.defaultValue,
        StringResourceG23.CS_G23_012 to StringResourceG23.CS_G23_012.defaultValue,
        StringResourceG23.CS_G23_013 to StringResourceG23.CS_G23_013.defaultValue,
        StringResourceG23.CS_G23_014 to StringResourceG23.CS_G23_014.defaultValue,
    )
