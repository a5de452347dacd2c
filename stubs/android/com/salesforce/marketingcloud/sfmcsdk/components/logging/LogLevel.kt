// Stand-in for the Salesforce Marketing Cloud SDK's log level (not served by the registry).
package com.salesforce.marketingcloud.sfmcsdk.components.logging

enum class LogLevel { DEBUG, WARN, ERROR, NONE }
