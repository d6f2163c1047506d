/*
 * Reads file metadata and moves files through java.nio. metadataOrNull describes the path itself,
 * not a link target, turns zero timestamps into null, and returns null on file-system errors.
 * atomicMove rethrows NIO failures as FileNotFoundException or IOException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package okio

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime
import okio.Path.Companion.toPath

internal class NioSystemFileSystem : JvmSystemFileSystem() {

  override fun metadataOrNull(path: Path): FileMetadata? {
      val nioPath = path.toNioPath()

      // NOFOLLOW_LINKS makes a symlink report its own attributes, which is what lets
      // isSymbolicLink be true below.
      val nioMetadata = try {
          Files.readAttributes(
              nioPath,
              BasicFileAttributes::class.java, /* options= */
              LinkOption.NOFOLLOW_LINKS
          )
      } catch (e: FileSystemException) {
          // Covers NoSuchFileException and other FileSystemException subtypes, so a missing path
          // yields null instead of throwing.
          return null
      }

      val symlinkTarget = when {
          !nioMetadata.isSymbolicLink -> null
          else -> {
              // The target is kept as stored in the link, possibly relative, and is not resolved.
              Files.readSymbolicLink(nioPath).toString().toPath()
          }
      }

      return FileMetadata(
          isRegularFile = nioMetadata.isRegularFile,
          isDirectory = nioMetadata.isDirectory,
          symlinkTarget = symlinkTarget,
          size = nioMetadata.size(),
          createdAtMillis = nioMetadata.creationTime()?.m(),
          lastModifiedAtMillis = nioMetadata.lastModifiedTime()?.m(),
          lastAccessedAtMillis = nioMetadata.lastAccessTime()?.m()
      )
  }

  // A zero timestamp means the value is unavailable.
  private fun FileTime.m(): Long? {
      // For example, a file system without creation times may report 0, which becomes null.
      val millis = toMillis()
      return if (millis == 0L) null else millis
  }

  override fun atomicMove(source: Path, target: Path) {
      try {
          // REPLACE_EXISTING lets the move overwrite an existing target.
          Files.move(
              source.toNioPath(),
              target.toNioPath(),
              StandardCopyOption.ATOMIC_MOVE,
              StandardCopyOption.REPLACE_EXISTING
          )
      } catch (e: NoSuchFileException) {
          throw FileNotFoundException(e.message)
      } catch (e: UnsupportedOperationException) {
          throw IOException("atomic move not supported")
      }
  }

  override fun toString() = "NioSystemFileSystem"
}
