// Stand-in for the KARTE app companion as the push service hands it to the token registration
// (the SDK is not served by the registry).
package app

object PushKeys {
    val current: rb.a_2.Companion get() = rb.a_2.s
}
