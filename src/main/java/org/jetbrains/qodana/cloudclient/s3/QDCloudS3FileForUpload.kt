/*
 * Upload entry: relative key, gzipped file, its size in whole KiB, Base64 MD5.
 */
package org.jetbrains.qodana.cloudclient.s3

import java.nio.file.Path

data class QDCloudS3FileForUpload(
    val key: String,
    val gzippedFile: Path,
    val sizeKiB: Long,
    val gzippedMd5Checksum: String
)
