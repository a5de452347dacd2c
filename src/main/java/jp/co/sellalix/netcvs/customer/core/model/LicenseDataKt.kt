/*
 * Supplies two sample LicenseData entries with placeholder names and multi-line bodies.
 */
@file:JvmName("LicenseDataKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewLicenseData = listOf(
    LicenseData(
        name = "Lorem Ipsum License 1.0",
        content = """
            Lorem Ipsum dolor sit amet
            Version 1.0, consectetur 2022
            http://adipiscing.elit/sed/

            DO EIUSMOD TEMPOR INCIDIDUNT, UT LABORE ET DOLORE MAGNA ALIQUA.
            """.trimIndent() + "\n"
    ),
    LicenseData(
        name = "Lorem Ipsum License 2.0",
        content = """
            Lorem Ipsum dolor sit amet
            Version 2.0, consectetur 2023
            http://adipiscing.elit/sed/

            DO EIUSMOD TEMPOR INCIDIDUNT, UT LABORE ET DOLORE MAGNA ALIQUA.
            """.trimIndent() + "\n"
    )
)
