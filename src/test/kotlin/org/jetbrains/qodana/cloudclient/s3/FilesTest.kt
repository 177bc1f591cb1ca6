/*
 * Gzips a temporary tree holding a nested file and checks each returned entry's key, output path,
 * size and checksum against the bytes actually written.
 */
package org.jetbrains.qodana.cloudclient.s3

import java.nio.file.Files
import java.security.MessageDigest
import java.util.Base64
import java.util.zip.GZIPInputStream
import kotlin.io.path.createDirectories
import kotlin.io.path.readBytes
import kotlin.io.path.writeBytes
import kotlin.random.Random
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking

class FilesTest {
    @Test
    fun gzipsEveryFileMirroringSubfolders() = runBlocking {
        val source = Files.createTempDirectory("src")
        val gzipDir = Files.createTempDirectory("gz")
        // Seeded random bytes in a subfolder exercise nested paths alongside a tiny text file.
        val sources = mapOf("a.txt" to "hello".toByteArray(), "sub/b.bin" to Random(42).nextBytes(4000))
        sources.forEach { (name, bytes) -> source.resolve(name).apply { parent.createDirectories() }.writeBytes(bytes) }

        val entries = computeAndGzipQDCloudS3Files(source, gzipDir).associateBy { it.key }

        // Keys are paths relative to the source root, such as sub/b.bin.
        assertEquals(sources.keys, entries.keys)
        for ((name, bytes) in sources) {
            val entry = entries.getValue(name)
            assertEquals(gzipDir.resolve(name), entry.gzippedFile)
            val gzipped = entry.gzippedFile.readBytes()
            assertContentEquals(bytes, GZIPInputStream(gzipped.inputStream()).readBytes())
            // Whole KiB rounded down: 4020 gzipped bytes would report 3.
            assertEquals(gzipped.size / 1024L, entry.sizeKiB)
            // The checksum covers the gzipped bytes, Base64-encoded, not the source.
            assertEquals(Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(gzipped)), entry.gzippedMd5Checksum)
        }
    }
}
