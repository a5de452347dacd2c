// Stand-in for the Salesforce Marketing Cloud SDK's entry point (com.salesforce.marketingcloud.sfmcsdk.SFMCSdk,
// not served by the registry): one SDK object, handed at once to whoever asks; it keeps the profile id it
// and attributes it is given, this device's id and the push module's state. Nothing leaves the device.
package com.salesforce.marketingcloud.sfmcsdk

import android.app.Application
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel

class SFMCSdk private constructor() {
    /** The contact's identity: the profile id last set and the profile attributes. */
    class Identity {
        var profileId: String? = null
            private set
        val profileAttributes: MutableMap<String, String> = mutableMapOf()

        fun setProfileId(profileId: String) {
            this.profileId = profileId
        }

        fun setProfileAttribute(key: String, value: String) {
            profileAttributes[key] = value
        }
    }

    /** This device's registration: an id made once for the install. */
    class RegistrationManager {
        val deviceId: String = java.util.UUID.randomUUID().toString()
    }

    /** The push module. */
    class PushModule {
        val pushMessageManager: PushMessageManager = PushMessageManager()
        val registrationManager: RegistrationManager = RegistrationManager()
    }

    val identity: Identity = Identity()
    private val pushModule = PushModule()

    fun mp(ready: (PushModule) -> Unit) {
        ready(pushModule)
    }

    companion object {
        private val sdk = SFMCSdk()

        @JvmStatic
        fun requestSdk(ready: (SFMCSdk) -> Unit) {
            ready(sdk)
        }

        /** The log level set last (setLogging). */
        var logLevel: LogLevel = LogLevel.WARN
            private set

        @JvmStatic
        fun setLogging(level: LogLevel, listener: Any?) {
            logLevel = level
        }

        /** Hands the push config to the push module; 1 = configured, -1 = no push config. */
        @JvmStatic
        fun configure(application: Application, config: SFMCSdkModuleConfig, onReady: (InitializationStatus) -> Unit) {
            val push = config.pushModuleConfig
            sdk.pushModule.pushMessageManager.config = push
            onReady(InitializationStatus(if (push != null) 1 else -1))
        }
    }
}
