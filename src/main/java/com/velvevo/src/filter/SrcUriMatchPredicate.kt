/*
 * Tests a node's URI against the regex that readRegex takes from the rest of the expression.
 */
package com.velvevo.src.filter

import com.velvevo.src.ISrcNode

import eu.scenari.commons.util.collections.IPredicate

// The rest, trimmed, as a regex; pOffset moves to pEnd.
internal fun readRegex(pExp: CharSequence, pOffset: IntArray, pEnd: Int) =
    Regex(pExp.subSequence(pOffset[0], pEnd).trim().toString()).also { pOffset[0] = pEnd }

class SrcUriMatchPredicate(pExp: CharSequence, pOffset: IntArray, pEnd: Int) : IPredicate<ISrcNode> {
    private val regex = readRegex(pExp, pOffset, pEnd)

    /**
     * Whole-string match: regex x keeps x but not xy.
     */
    override fun match(pObj: ISrcNode) = regex.matches(pObj.getSrcUri())
}
