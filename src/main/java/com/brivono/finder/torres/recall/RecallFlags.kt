/*
 * Process-wide mutable switch, true by default, readable and writable from Java.
 */
package com.brivono.finder.torres.recall

/**
 * 运行时开关
 */
object RecallFlags {
    @JvmField
    var enabled: Boolean = true
}
