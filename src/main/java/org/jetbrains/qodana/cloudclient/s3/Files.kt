/*
 * Walks a directory tree, gzips every regular file into the same relative path under gzipDir, and
 * returns one upload entry per file with its slash-separated relative name, gzipped path,
 * compressed size in KiB and Base64 MD5 of the compressed bytes.
 */
package org.jetbrains.qodana.cloudclient.s3

import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.security.MessageDigest
import java.util.Base64
import java.util.zip.GZIPOutputStream
import kotlin.io.path.createDirectories
import kotlin.io.path.inputStream
import kotlin.io.path.invariantSeparatorsPathString
import kotlin.io.path.isRegularFile
import kotlin.io.path.outputStream
import kotlin.streams.asSequence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun computeAndGzipQDCloudS3Files(
    directoryWithFilesToUpload: Path,
    gzipDir: Path
): List<QDCloudS3FileForUpload> = withContext(Dispatchers.IO) {
    val s3Files = mutableListOf<QDCloudS3FileForUpload>()

    // The walk's stream is closed by use.
    Files.walk(directoryWithFilesToUpload).use { paths -> paths
        .filter { it.isRegularFile() }
        .asSequence()
        .forEach { file ->
            val name = directoryWithFilesToUpload.relativize(file).toString()
            // Creating parent directories lets nested names such as a/b.txt land at
            // gzipDir/a/b.txt.
            val gzippedFile = gzipDir.resolve(name).apply { parent.createDirectories() }
            file.inputStream().buffered().use { inputStream ->
                GZIPOutputStream(gzippedFile.outputStream().buffered()).use { outputStream ->
                    inputStream.transferTo(outputStream)
                }
            }
            // The gzip stream is already closed here, so its trailer is written before the size is
            // read.
            val size = Files.size(gzippedFile)
            val gzippedMd5Checksum = md5(gzippedFile.toFile())
            // Integer division: 1500 bytes gives 1, and anything under 1024 bytes gives 0.
            s3Files.add(QDCloudS3FileForUpload(Paths.get(name).invariantSeparatorsPathString, gzippedFile, size / 1024, gzippedMd5Checksum))
        }
    }

    s3Files
}

private suspend fun md5(file: File): String = withContext(Dispatchers.Default) {
    val digest = MessageDigest.getInstance("MD5")
    val hash = digest.digest(withContext(Dispatchers.IO) { file.readBytes() })
    // The 16-byte digest encodes to a 24-character string.
    String(Base64.getEncoder().encode(hash))
}
