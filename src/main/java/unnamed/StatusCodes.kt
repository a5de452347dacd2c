/*
 * Hash mixing, builder appends, wrappers that run composition calls in a fixed order, and
 * code-to-name tables. The spec builders check arguments for null, run o0.c_2.l for each setter
 * pair, and then wrap updaterComposer in a new b3_2.
 */
package unnamed

import androidx.compose.ui.Modifier
import e1.z_2
import kotlin.jvm.internal.Intrinsics
import o0.b3_2
import o0.f2_2
import r1.k0_2

/**
 * Uses the same (x + i) * j mix as hashCombine, with Int arithmetic that wraps on overflow.
 */
fun hashCombineLong(value: Long, i: Int, j: Int) = (z_2.i(value) + i) * j

/**
 * Returns the builder's whole text, not just the appended part; e.g. "x=", true, ';' gives
 * "x=true;".
 */
fun appendAndGet(sb: StringBuilder, b1: Boolean, ch: Char): String {
    sb.append(b1)
    sb.append(ch)
    return sb.toString()
}

fun newCompositeSpec(
    composer: o0.k_2?,
    composerName: String,
    policyComposer: o0.k_2,
    measurePolicy: k0_2,
    setMeasurePolicy: t1.h_2.a_2.c,
    localsComposer: o0.k_2,
    locals: f2_2,
    setLocals: t1.h_2.a_2.e,
    checkedComposer: o0.k_2?,
    checkedName: String,
    updaterComposer: o0.k_2,
): b3_2<*> {
    // A null composer throws before any other call runs, while a null checkedComposer throws only
    // after both l calls have run.
    Intrinsics.checkNotNullParameter(composer, composerName)
    o0.c_2.l(policyComposer, measurePolicy, setMeasurePolicy)
    o0.c_2.l(localsComposer, locals, setLocals)
    Intrinsics.checkNotNullParameter(checkedComposer, checkedName)
    return b3_2<Any?>(updaterComposer)
}

fun newSimpleSpec(
    localsComposer: o0.k_2,
    locals: f2_2,
    setLocals: t1.h_2.a_2.e,
    checkedComposer: o0.k_2?,
    checkedName: String,
    updaterComposer: o0.k_2,
): b3_2<*> {
    o0.c_2.l(localsComposer, locals, setLocals)
    Intrinsics.checkNotNullParameter(checkedComposer, checkedName)
    return b3_2<Any?>(updaterComposer)
}

/**
 * The two e calls bracket the measure-policy call, so startKey is passed before it and endKey
 * after it.
 */
fun composeCached(composer: o0.l_2, startKey: Int, alignment: z0.b_2, b: Boolean, policyComposer: o0.l_2, endKey: Int): k0_2 {
    composer.e(startKey)
    val measurePolicy = w.h_2.c(alignment, b, policyComposer)
    composer.e(endKey)
    return measurePolicy
}

fun checkAndEmit(number: Number, modifier: Modifier?, name: String, composer: o0.k_2, key: Int) {
    number.toInt()
    Intrinsics.checkNotNullParameter(modifier, name)
    composer.e(key)
}

fun sendAndAck(source: ma.h_2, factory: ga.c_2, update: ga.c_2) {
    factory.j(source.a())
    ia.h_2.c(update)
}

fun resultCodeName(code: Int) = when (code) {
    1->"OK"
    2->"TRANSIENT_ERROR"
    3->"FATAL_ERROR"
    4->"INVALID_PAYLOAD"
    else->"null"
}

/**
 * Shares code 1 with resultCodeName but not the others: 2 here is "BAD_CONFIG", while there it is
 * "TRANSIENT_ERROR". Unmatched codes give the text "null".
 */
fun errorCodeName(code: Int) = when (code) {
    1->"OK"
    2->"BAD_CONFIG"
    3->"AUTH_ERROR"
    else->"null"
}
