/*
 * Forwards ISrcNode calls to subSrcNode unless a subclass overrides them.
 */
package com.velvevo.src.helpers.base

import com.velvevo.src.ISrcNode

abstract class SrcNodeWrapper(val subSrcNode: ISrcNode) : ISrcNode by subSrcNode {
    abstract fun xCreateSrcNode(pSubSource: ISrcNode): ISrcNode
}
