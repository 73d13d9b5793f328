/*
 * Reads a field name, a match mode and a regex from the expression, then tests a node's values for
 * that field in that mode.
 */
package com.velvevo.src.filter

import com.velvevo.src.ISrcNode
import com.velvevo.src.filter.SrcNodePredicates.EListMatchChoice.*

import eu.scenari.commons.util.collections.IPredicate
import eu.scenari.commons.util.collections.PredicateUtils

class SrcFieldMatchPredicate(pExp: CharSequence, pOffset: IntArray, pEnd: Int) : IPredicate<ISrcNode> {
    private val field = PredicateUtils.getWord(pExp, pOffset, pEnd).toString()
    /**
     * These initializers share pOffset, so their order is the parse order.
     */
    private val choice = PredicateUtils.run {
        eatWhiteSpace(pExp, pOffset, pEnd)
        SrcNodePredicates.EListMatchChoice.valueOf(getWord(pExp, pOffset, pEnd).toString())
    }
    private val regex = readRegex(pExp, pOffset, pEnd)

    override fun match(pObj: ISrcNode): Boolean {
        val vValues = pObj.getFieldValues(field)
        // An empty list fails every mode; all alone would accept it.
        if (vValues.isNullOrEmpty()) return false
        return when (choice) {
            atLeastOne -> vValues.any(regex::matches)
            all -> vValues.all(regex::matches)
            firstValue -> regex.matches(vValues[0])
        }
    }
}
