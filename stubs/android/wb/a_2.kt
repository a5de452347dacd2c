// Stand-in for the KARTE SDK's opt-out config (not served by the registry): opted out once set, kept
// in the preference repository.
package wb

class a_2(private val config: tb.a_2, private val repository: xb.a_2) {
    var isOptOut: Boolean
        get() = repository.get("opt_out") == "true"
        set(value) = repository.put("opt_out", value.toString())
}
