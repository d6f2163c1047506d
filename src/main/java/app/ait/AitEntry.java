package app.ait;

import androidx.media3.common.Metadata;

/**
 * Entry for one application whose descriptors gave both a base URL and a location; the URL is the
 * two joined with no separator.
 */
public final class AitEntry implements Metadata.Entry {
  /** Application Control Code. Values range from 0 to 255. */
  public final int controlCode;
  /** Application URL: the base URL followed by the application location. */
  public final String url;

  public AitEntry(int controlCode, String url) {
    this.controlCode = controlCode;
    this.url = url;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("Ait(");
    sb.append("controlCode=").append(controlCode).append(",");
    sb.append("url=").append(url);
    return sb.append(")").toString();
  }
}
