/*
 * Builds a read-only map from each StringResourceG22 constant to its default text. The keys are
 * typed by the StringResource interface, so the map can be used wherever keys from any resource
 * group are expected.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * The pairs are written out by hand rather than built from values(). A constant added to the enum
 * is absent here until it is listed, and a lookup of it returns null. As written, the list matches
 * all 18 constants in declaration order, and mapOf keeps that order for iteration.
 */
val previewStringResourceG22Map: Map<StringResource, String> = mapOf(
        StringResourceG22.CS_G22_001 to StringResourceG22.CS_G22_001.defaultValue,
        StringResourceG22.CS_G22_003 to StringResourceG22.CS_G22_003.defaultValue,
        StringResourceG22.CS_G22_004 to StringResourceG22.CS_G22_004.defaultValue,
        StringResourceG22.CS_G22_005 to StringResourceG22.CS_G22_005.defaultValue,
        StringResourceG22.CS_G22_006 to StringResourceG22.CS_G22_006.defaultValue,
        StringResourceG22.CS_G22_007 to StringResourceG22.CS_G22_007.defaultValue,
        StringResourceG22.CS_G22_008 to StringResourceG22.CS_G22_008.defaultValue,
        StringResourceG22.CS_G22_009 to StringResourceG22.CS_G22_009.defaultValue,
        StringResourceG22.CS_G22_010 to StringResourceG22.CS_G22_010.defaultValue,
        StringResourceG22.CS_G22_011 to StringResourceG22.CS_G22_011.defaultValue,
        StringResourceG22.CS_G22_012 to StringResourceG22.CS_G22_012.defaultValue,
        StringResourceG22.CS_G22_013 to StringResourceG22.CS_G22_013.defaultValue,
        StringResourceG22.CS_G22_014 to StringResourceG22.CS_G22_014.defaultValue,
        StringResourceG22.CS_G22_015 to StringResourceG22.CS_G22_015.defaultValue,
        StringResourceG22.CS_G22_016 to StringResourceG22.CS_G22_016.defaultValue,
        StringResourceG22.CS_G22_017 to StringResourceG22.CS_G22_017.defaultValue,
        StringResourceG22.CS_G22_018 to StringResourceG22.CS_G22_018.defaultValue,
        StringResourceG22.CS_G22_019 to StringResourceG22.CS_G22_019.defaultValue,
    )
