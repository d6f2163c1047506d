/*
 * Reads one application information table section from a byte buffer and turns each application
 * that has both a base URL and a location into an AitEntry. The outer loop walks the applications,
 * an inner loop walks each application's descriptors, and positions are re-set to computed ends
 * after each descriptor and application so that bytes the parser does not read are skipped. The
 * result is a Metadata holding the entries, or null when the section is not this table or yields
 * no complete URL.
 */
package app.ait;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class AitParser extends SimpleMetadataDecoder {
  @Override
  protected final Metadata decode(MetadataInputBuffer sampleBuffer, ByteBuffer data) {
    // Any other table id is rejected before any further parsing; a null return means this sample
    // carries no metadata.
    if (data.get() != 0x74) { // !tableIdIsApplicationInformation.
      return null;
    }

    // The bit reader starts at index 0 of the backing array, so it re-reads the table id byte just
    // consumed by get().
    ParsableBitArray sectionData = new ParsableBitArray(data.array(), data.limit());
    // Moves past the table id byte and the four flag bits that sit before section_length.
    sectionData.skipBits(12);

    int sectionLength = sectionData.readBits(12);
    // The end is counted from just after the length field; for example, byte position 3 and a
    // section length of 100 give an end of 99, leaving the last four bytes unparsed.
    int endOfSectionPosition = sectionData.getBytePosition() + sectionLength - 4; // -4 for CRC.

    // Skips the fixed header fields that come before the common descriptors length.
    sectionData.skipBits(44);
    int commonDescriptorsLength = sectionData.readBits(12);
    sectionData.skipBytes(commonDescriptorsLength);

    sectionData.skipBits(16); // reserved_future_use.

    List<AitEntry> entries = new ArrayList<>();
    // Each pass reads one application; the loop stops at the CRC start, not at the buffer limit.
    while (sectionData.getBytePosition() < endOfSectionPosition) {
      sectionData.skipBits(48); // organization_id.
      int controlCode = sectionData.readBits(8);
      sectionData.skipBits(4); // reserved_future_use.
      int applicationDescriptorsLength = sectionData.readBits(12);
      // Marks where this application's descriptors end, so the position can be reset there after
      // them.
      int endOfApplicationDescriptorsPosition = sectionData.getBytePosition() + applicationDescriptorsLength;

      // Both URL parts start as null for each application, so a part is never carried over from an
      // earlier application.
      String baseUrl = null;
      String applicationUrl = null;

      while (sectionData.getBytePosition() < endOfApplicationDescriptorsPosition) {
        int descriptorId = sectionData.readBits(8);
        int descriptorLength = sectionData.readBits(8);
        int descriptorEndPosition = sectionData.getBytePosition() + descriptorLength;

        if (descriptorId == 0x02) { // transport_protocol_descriptor.
          // This may be a URL descriptor if the protocol_id value is 0x03.
          int protocolId = sectionData.readBits(16);
          sectionData.skipBits(8); // transport_protocol_label.
          if (protocolId == 0x03) { // protocol_id -> URL_Base.
            // If the descriptor holds several URL entries, each one overwrites baseUrl, so only
            // the last one is kept.
            while (sectionData.getBytePosition() < descriptorEndPosition) {
              int urlLength = sectionData.readBits(8);
              byte[] urlBytesWithLength = new byte[urlLength];
              sectionData.readBytes(urlBytesWithLength, 0, urlLength);
              baseUrl = new String(urlBytesWithLength, StandardCharsets.US_ASCII);

              int urlExtensionCount = sectionData.readBits(8);
              // URL extensions are read only for their lengths so they can be skipped; they never
              // become part of the URL.
              for (int i = 0; i < urlExtensionCount; i++) {
                int urlExtensionLength = sectionData.readBits(8);
                sectionData.skipBytes(urlExtensionLength);
              }
            }
          }
        } else if (descriptorId == 0x15) { // application_descriptor.
          // The whole descriptor body is taken as the location string.
          byte[] applicationUrlBytes = new byte[descriptorLength];
          sectionData.readBytes(applicationUrlBytes, 0, descriptorLength);
          applicationUrl = new String(applicationUrlBytes, StandardCharsets.US_ASCII); // simple_application_location.
        }

        // Re-aligns to the descriptor end whether the body was read in full, in part, or not at
        // all, as for descriptor ids that are not handled.
        sectionData.setPosition(descriptorEndPosition * Byte.SIZE);
      }

      // Moves to the next application even if the descriptor loop stopped short of or ran past the
      // declared length.
      sectionData.setPosition(endOfApplicationDescriptorsPosition * Byte.SIZE);

      // An application is dropped unless both URL parts were found; the URL is the base followed
      // by the location, so base "B/" and location "x" give "B/x".
      if (baseUrl != null && applicationUrl != null) {
        String url = baseUrl.concat(applicationUrl);
        entries.add(new AitEntry(controlCode, url));
      }
    }

    return entries.isEmpty() ? null : new Metadata(entries);
  }
}
