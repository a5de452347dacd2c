// Stand-in for the KARTE SDK's connectivity observer (not served by the registry): answers whether the
// device has a network now.
package oc

import android.content.Context
import android.net.ConnectivityManager

class c_2(private val context: Context) {
    val isOnline: Boolean
        get() = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.activeNetwork != null
}
