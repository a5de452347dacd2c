/*
 * Builds a read-only map from each StringResourceG24 constant to its default text. The key type is
 * the StringResource interface rather than the enum, so the map fits any place that takes keys
 * from several resource groups. Each value is read from the constant's defaultValue, so changing
 * text in the enum changes the map with no edit here. Only adding or removing a constant needs a
 * change in this file, and a removed constant still listed here stops the file from compiling.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * Each pair is written by hand. As written, the list covers all 49 constants in declaration order,
 * the same entries that values().associateWith { it.defaultValue } yields in StringResourceG21Kt,
 * and mapOf keeps that insertion order for iteration. The keys are enum constants, so entries that
 * share text, such as the four "：" entries or the several "円" entries, stay separate. A constant
 * listed twice would leave one entry holding the last pair's value. A constant left out makes get
 * return null, and getValue throws for that key.
 */
val previewStringResourceG24Map: Map<StringResource, String> = mapOf(
        StringResourceG24.CS_G24_001 to StringResourceG24.CS_G24_001.defaultValue,
        StringResourceG24.CS_G24_002 to StringResourceG24.CS_G24_002.defaultValue,
        StringResourceG24.CS_G24_003 to StringResourceG24.CS_G24_003.defaultValue,
        StringResourceG24.CS_G24_004 to StringResourceG24.CS_G24_004.defaultValue,
        StringResourceG24.CS_G24_005 to StringResourceG24.CS_G24_005.defaultValue,
        StringResourceG24.CS_G24_006 to StringResourceG24.CS_G24_006.defaultValue,
        StringResourceG24.CS_G24_007 to StringResourceG24.CS_G24_007.defaultValue,
        StringResourceG24.CS_G24_008 to StringResourceG24.CS_G24_008.defaultValue,
        StringResourceG24.CS_G24_009 to StringResourceG24.CS_G24_009.defaultValue,
        StringResourceG24.CS_G24_010 to StringResourceG24.CS_G24_010.defaultValue,
        StringResourceG24.CS_G24_011 to StringResourceG24.CS_G24_011.defaultValue,
        StringResourceG24.CS_G24_012 to StringResourceG24.CS_G24_012.defaultValue,
        StringResourceG24.CS_G24_013 to StringResourceG24.CS_G24_013.defaultValue,
        StringResourceG24.CS_G24_014 to StringResourceG24.CS_G24_014.defaultValue,
        StringResourceG24.CS_G24_016 to StringResourceG24.CS_G24_016.defaultValue,
        StringResourceG24.CS_G24_017 to StringResourceG24.CS_G24_017.defaultValue,
        StringResourceG24.CS_G24_018 to StringResourceG24.CS_G24_018.defaultValue,
        StringResourceG24.CS_G24_019 to StringResourceG24.CS_G24_019.defaultValue,
        StringResourceG24.CS_G24_020 to StringResourceG24.CS_G24_020.defaultValue,
        StringResourceG24.CS_G24_021 to StringResourceG24.CS_G24_021.defaultValue,
        StringResourceG24.CS_G24_022 to StringResourceG24.CS_G24_022.defaultValue,
        StringResourceG24.CS_G24_023 to StringResourceG24.CS_G24_023.defaultValue,
        StringResourceG24.CS_G24_024 to StringResourceG24.CS_G24_024.defaultValue,
        StringResourceG24.CS_G24_025 to StringResourceG24.CS_G24_025.defaultValue,
        StringResourceG24.CS_G24_026 to StringResourceG24.CS_G24_026.defaultValue,
        StringResourceG24.CS_G24_027 to StringResourceG24.CS_G24_027.defaultValue,
        StringResourceG24.CS_G24_028 to StringResourceG24.CS_G24_028.defaultValue,
        StringResourceG24.CS_G24_029 to StringResourceG24.CS_G24_029.defaultValue,
        StringResourceG24.CS_G24_030 to StringResourceG24.CS_G24_030.defaultValue,
        StringResourceG24.CS_G24_031 to StringResourceG24.CS_G24_031.defaultValue,
        StringResourceG24.CS_G24_033 to StringResourceG24.CS_G24_033.defaultValue,
        StringResourceG24.CS_G24_034 to StringResourceG24.CS_G24_034.defaultValue,
        StringResourceG24.CS_G24_035 to StringResourceG24.CS_G24_035.defaultValue,
        StringResourceG24.CS_G24_036 to StringResourceG24.CS_G24_036.defaultValue,
        StringResourceG24.CS_G24_037 to StringResourceG24.CS_G24_037.defaultValue,
        StringResourceG24.CS_G24_038 to StringResourceG24.CS_G24_038.defaultValue,
        StringResourceG24.CS_G24_039 to StringResourceG24.CS_G24_039.defaultValue,
        StringResourceG24.CS_G24_044 to StringResourceG24.CS_G24_044.defaultValue,
        StringResourceG24.CS_G24_045 to StringResourceG24.CS_G24_045.defaultValue,
        StringResourceG24.CS_G24_046 to StringResourceG24.CS_G24_046.defaultValue,
        StringResourceG24.CS_G24_047 to StringResourceG24.CS_G24_047.defaultValue,
        StringResourceG24.CS_G24_048 to StringResourceG24.CS_G24_048.defaultValue,
        StringResourceG24.CS_G24_049 to StringResourceG24.CS_G24_049.defaultValue,
        StringResourceG24.CS_G24_050 to StringResourceG24.CS_G24_050.defaultValue,
        StringResourceG24.CS_G24_051 to StringResourceG24.CS_G24_051.defaultValue,
        StringResourceG24.CS_G24_052 to StringResourceG24.CS_G24_052.defaultValue,
        StringResourceG24.CS_G24_053 to StringResourceG24.CS_G24_053.defaultValue,
        StringResourceG24.CS_G24_054 to StringResourceG24.CS_G24_054.defaultValue,
        StringResourceG24.CS_G24_055 to StringResourceG24.CS_G24_055.defaultValue,
    )
