package com.velvevo.src

/** A source node, implemented by the caller. */
interface ISrcNode {
    fun getContentStatus(): Int
    fun getSrcUri(): String
    fun getFieldValues(pName: String): List<String>?
    fun listChildrenNodes(pListToAppend: MutableList<ISrcNode>?): MutableList<ISrcNode>?
}
