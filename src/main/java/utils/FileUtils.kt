/*
 * Reads a whole file's text as one UTF-8 string.
 */
package utils

import java.io.File

object FileUtils {
    fun readText(file: File): String = file.readText()
}
