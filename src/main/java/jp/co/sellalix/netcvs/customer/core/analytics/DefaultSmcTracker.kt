/*
 * Pushes identity and push settings to the Salesforce Marketing Cloud SDK, with each action run
 * inside a SFMCSdk.requestSdk callback. The profile ID is either a hex member hash re-encoded as
 * Base64 or a random dummy ID. Push enabling and the device ID go through the push module reached
 * by sdk.mp.
 */
package jp.co.sellalix.netcvs.customer.core.analytics

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.UUID
import timber.log.Timber

class DefaultSmcTracker : SmcTracker {

    /**
     * The 128 bytes encode to 172 Base64 characters. Keeping 88 of them covers the first 66 bytes:
     * the prefix, the UUID, the timestamp and the first 10 random digits.
     */
    @SuppressLint("SimpleDateFormat")
    private fun createDumProfileId():String {
        val uuid = UUID.randomUUID().toString()
        val now = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        // "1"~"9" の数字72文字をランダムに生成
        val random = IntRange(1, 72).map { ('1'..'9').random() }
            .joinToString("")

        // 999999 + UUID + yyyyMMddHHmmss + random の文字数は 128文字
        return Base64.getEncoder()
            .encodeToString("999999$uuid$now$random".toByteArray())
            .substring(0, PID_BYTE_SIZE /* = 88文字 */)
    }

    /**
     * Reads the value as hex pairs, so "0aff" becomes bytes 0x0A and 0xFF, encoded as "Cv8=". A
     * single trailing character is read as one digit, and non-hex input throws
     * NumberFormatException.
     */
    @VisibleForTesting
    internal fun createHEXBase64Data(value: String): String {
        return Base64.getEncoder()
            .encodeToString(value.chunked(2).map { it.toInt(16).toByte() }.toByteArray())
    }

    override fun enablePush() {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { it.pushMessageManager.enablePush() }
        }
    }

    override fun setPlatform() {
        SFMCSdk.requestSdk { sdk -> sdk.identity.setProfileAttribute(ATTRIBUTE_PLATFORM, PLATFORM_ANDROID) }
    }

    override fun sendDeviceId() {
        // The device ID from the registration manager is stored as a profile attribute.
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { sdk.identity.setProfileAttribute(ATTRIBUTE_DEVICE_ID, it.registrationManager.deviceId) }
        }
    }

    override fun stopTransmission() {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { it.pushMessageManager.disablePush() }
        }
    }

    override fun sendContactId(commonMemberIdHash: String?) {
        SFMCSdk.requestSdk { sdk ->
            commonMemberIdHash?.let { stringToHexData ->
                val pidForSmc = createHEXBase64Data(value = stringToHexData)
                sdk.identity.setProfileId(pidForSmc)

                "set SMC profileId. "
                    .plus(pidForSmc)
                    .apply {
                        Timber.d(this)
                    }
            }
        }
    }

    override fun sendDummyContactId() {
        // Each call sets a new random ID.
        SFMCSdk.requestSdk { sdk ->
            val pidForSmc = createDumProfileId()
            sdk.identity.setProfileId(pidForSmc)
        }
    }
}

/**
 * The length that createDumProfileId truncates the Base64 string to.
 */
private const val PID_BYTE_SIZE = 88
private const val ATTRIBUTE_PLATFORM = "Platform"
private const val PLATFORM_ANDROID = "Android"
private const val ATTRIBUTE_DEVICE_ID = "DeviceId"
