/*
 * Unpacks a zip archive into a directory entry by entry and stops with an IOException on any entry
 * whose resolved path falls outside it.
 */
package helper

import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

object FileHelper {
    /**
     * Unzips zipFile into directory (created if missing) and returns directory.
     */
    fun extract(zipFile: File, directory: File): File {
        directory.mkdirs()
        // canonicalPath resolves ".." and symlinks, so each entry is compared on its real
        // location.
        val basePath = directory.canonicalPath
        ZipInputStream(zipFile.inputStream().buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val target = File(directory, entry.name)
                val targetPath = target.canonicalPath
                // The added separator keeps a sibling such as "out2" from counting as inside
                // "out". Files extracted before a rejected entry stay on disk.
                if (targetPath != basePath && !targetPath.startsWith(basePath + File.separator)) {
                    throw IOException("Zip entry is outside the target directory: ${entry.name}")
                }
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    // An entry may arrive before its folders have their own entries.
                    target.parentFile?.mkdirs()
                    target.outputStream().use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
        return directory
    }
}
