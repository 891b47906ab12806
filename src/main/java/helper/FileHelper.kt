package helper

import java.io.File
import java.util.zip.ZipInputStream

object FileHelper {
    /**
     * Unzips zipFile into directory (created if missing) and returns directory.
     */
    fun extract(zipFile: File, directory: File): File {
        directory.mkdirs()
        ZipInputStream(zipFile.inputStream().buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val target = File(directory, entry.name)
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    target.outputStream().use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
        return directory
    }
}
