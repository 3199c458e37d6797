package com.example.lib_common.utils

import java.io.File

/**
 * Size on disk of a file, or of everything in a folder.
 */
object FileSizeUtil {

    /**
     * The size of the file or folder at filePath in the unit sizeType names: 1 bytes, 2 KB, 3 MB,
     * 4 GB (1024 each). A path that does not exist measures 0.
     */
    fun getFileOrFilesSize(filePath: String, sizeType: Int): Double {
        val bytes = sizeOf(File(filePath)).toDouble()
        return when (sizeType) {
            2 -> bytes / 1024
            3 -> bytes / (1024 * 1024)
            4 -> bytes / (1024 * 1024 * 1024)
            else -> bytes
        }
    }

    private fun sizeOf(file: File): Long {
        if (!file.exists()) {
            return 0
        }
        if (!file.isDirectory) {
            return file.length()
        }
        return file.listFiles()?.sumOf { sizeOf(it) } ?: 0
    }
}
