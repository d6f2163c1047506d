// Android build steps that Maven has no plugin for, written for the JDK's single-file launcher
// (java tools/AndroidBuild.java <command> ...), so nothing has to be built or installed first.
//
//   merge-classes <aarDir> <outDir>
//       Copies classes.jar and libs/*.jar of every *.aar in aarDir into outDir (a class folder).
//       META-INF/*.kotlin_module files are renamed <aar>__<name> so equally named modules of
//       different libraries cannot overwrite each other (kotlinc reads every *.kotlin_module).
//   framework-stub <android-all.jar> <framework-res.apk> <outApk>
//       Debian's aapt only knows the API 29 framework (framework-res.apk).  This writes a tiny
//       resource package "android" (package id 0x01) declaring every public framework symbol of the
//       android-all jar's resources.arsc (API 35) that API 29 lacks (lStar, system_* colors, ...),
//       pinned to its real id, attrs with their real formats/enums.  Passed to aapt as an extra
//       -I before framework-res.apk, newer library resources compile unchanged.
//   aapt <aarDir> <workDir> <aapt> <framework-res.apk> <stub.apk> <manifest> <appResDir> <genDir> <outApk> [assetsDir [appRPackages]]
//       Extracts res/ of every AAR (rewriting the aapt2-only syntax aapt 10 rejects), then runs ONE
//       `aapt package` over app res + all library res into <outApk>, and writes R.java for the app
//       package (all symbols) and for every library package (the symbols of its own R.txt), all with
//       the ids of that one aapt run.  appRPackages (comma separated) are the app's other R packages (one
//       per former Gradle module): each gets the app's own symbols (those no library declares).
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every command is a static method, and each writes a stamp (a SHA-256 over its inputs) and
 * returns early when the stamp on disk still matches, so a repeated build with unchanged inputs
 * skips the work.
 */
public class AndroidBuild {
  public static void main(String[] a) throws Exception {
    // a[0] picks the command; the other arguments are positional, read by index in each method,
    // and an unknown command is rejected with its name as the message.
    switch (a[0]) {
      case "merge-classes" -> mergeClasses(Paths.get(a[1]), Paths.get(a[2]));
      case "framework-stub" -> frameworkStub(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]));
      case "aapt" -> aapt(a);
      default -> throw new IllegalArgumentException(a[0]);
    }
  }

  // ---------------------------------------------------------------- helpers
  static List<Path> aars(Path dir) throws IOException {
    // A missing AAR directory gives an empty list instead of an error, so the command then handles
    // zero libraries. Sorting by path fixes the order that decides which AAR wins a duplicate
    // class in merge-classes and a clashing macro or asset in aapt.
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
  }
  /**
   * Drops the last four characters, the ".aar" suffix that aars() filtered on: "core-1.2.aar"
   * gives "core-1.2".
   */
  static String baseName(Path aar) { String n = aar.getFileName().toString(); return n.substring(0, n.length() - 4); }

  /**
   * Hashes extra (a version tag, or all command arguments) followed by one line per input: for a
   * directory, each regular file in sorted order with its size and modification time; for a file,
   * its size and time. Inputs that do not exist add nothing, so an absent optional input leaves
   * the stamp unchanged.
   */
  static String stamp(Collection<Path> files, String extra) throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    md.update(extra.getBytes(StandardCharsets.UTF_8));
    for (Path f : files) {
      if (Files.isDirectory(f)) {
        try (Stream<Path> s = Files.walk(f)) {
          for (Path x : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
            md.update((x + "|" + Files.size(x) + "|" + Files.getLastModifiedTime(x).toMillis() + "\n").getBytes(StandardCharsets.UTF_8));
        }
      } else if (Files.exists(f)) {
        // For AARs the time is recorded as 0, so only path and size count; an AAR rewritten under
        // the same name with the same size keeps the stamp.
        long t = f.toString().endsWith(".aar") ? 0 : Files.getLastModifiedTime(f).toMillis();
        md.update((f + "|" + Files.size(f) + "|" + t + "\n").getBytes(StandardCharsets.UTF_8));
      }
    }
    return HexFormat.of().formatHex(md.digest());
  }
  /**
   * The stamp file holds exactly the hex string; any difference, or no file at all, means the step
   * must run.
   */
  static boolean upToDate(Path stampFile, String s) throws IOException {
    return Files.exists(stampFile) && Files.readString(stampFile).equals(s);
  }

  static byte[] readAll(InputStream in) throws IOException { return in.readAllBytes(); }

  // ---------------------------------------------------------------- merge-classes
  static void mergeClasses(Path aarDir, Path out) throws Exception {
    List<Path> aars = aars(aarDir);
    // The stamp lives inside the output folder and is written only after all files are copied, so
    // an interrupted merge leaves no matching stamp and runs again.
    Path stampFile = out.resolve("META-INF/aar-merge.stamp");
    String st = stamp(aars, "merge-v1");
    if (upToDate(stampFile, st)) { System.out.println("[aar] classes of " + aars.size() + " AARs up to date"); return; }
    Files.createDirectories(out);
    int files = 0, dups = 0;
    Set<String> seen = new HashSet<>();
    for (Path aar : aars) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        // A jar entry counts if it is classes.jar or a jar under libs/; each is read as a nested
        // zip stream straight from the AAR, with no extraction to disk.
        List<ZipEntry> jars = z.stream().filter(e -> e.getName().equals("classes.jar")
            || (e.getName().startsWith("libs/") && e.getName().endsWith(".jar"))).collect(Collectors.toList());
        for (ZipEntry je : jars) {
          try (ZipInputStream zin = new ZipInputStream(z.getInputStream(je))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
              String n = e.getName();
              // Directory entries, the jar manifest and jar signature files are not copied, so no
              // one library's manifest or signature lands in the shared folder.
              if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
              // Example: META-INF/a/b.kotlin_module inside foo.aar becomes
              // META-INF/foo__a_b.kotlin_module, flattened with '_' so it stays directly under
              // META-INF.
              if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module"))
                n = "META-INF/" + baseName(aar) + "__" + n.substring("META-INF/".length()).replace('/', '_');
              // The first writer wins: a path already written by an earlier AAR in sorted order is
              // skipped, and only skipped .class files are counted for the summary.
              if (!seen.add(n)) { if (n.endsWith(".class")) dups++; continue; }
              Path t = out.resolve(n);
              Files.createDirectories(t.getParent());
              Files.write(t, readAll(zin));
              files++;
            }
          }
        }
      }
    }
    Files.createDirectories(stampFile.getParent());
    Files.writeString(stampFile, st);
    System.out.println("[aar] merged " + files + " files from " + aars.size() + " AARs into " + out + (dups > 0 ? " (" + dups + " duplicate classes skipped)" : ""));
  }

  // ---------------------------------------------------------------- resources.arsc reader
  record Sym(String type, String name, int id) {}
  /**
   * Filled by readArsc: names from entries of every configuration, attrMaps only from the default
   * one, and publics keyed by "type/id" while reading, then by "type/name" once names are
   * resolved.
   */
  static class Arsc {
    Map<Integer, String> names = new HashMap<>();            // res id -> "type/name" (all entries of package 0x01)
    Map<String, Sym> publics = new LinkedHashMap<>();        // "type/name" -> public symbol
    Map<Integer, List<int[]>> attrMaps = new HashMap<>();    // attr id -> [name, data] map items (default config)
  }
  /**
   * Readers at absolute offsets of a little-endian buffer; u8 and u16 mask to unsigned values,
   * while u32 returns the signed int, which is why callers compare 32-bit offsets with -1.
   */
  static int u8(ByteBuffer b, int p) { return b.get(p) & 0xff; }
  static int u16(ByteBuffer b, int p) { return b.getShort(p) & 0xffff; }
  static int u32(ByteBuffer b, int p) { return b.getInt(p); }

  /**
   * Decodes the string pool chunk at p: string count at +8, flags at +16, start of string data at
   * +20 (relative to p), and the offset table right after the hs-byte header; each string starts
   * at p plus the data start plus its table offset.
   */
  static List<String> pool(ByteBuffer b, int p) {
    int count = u32(b, p + 8), flags = u32(b, p + 16), strStart = u32(b, p + 20), hs = u16(b, p + 2);
    boolean utf8 = (flags & (1 << 8)) != 0;
    List<String> l = new ArrayList<>(count);
    for (int i = 0; i < count; i++) {
      int s = p + strStart + u32(b, p + hs + 4 * i);
      if (utf8) {
        // UTF-8 strings are preceded by two lengths, each one byte, or two bytes when the high bit
        // is set: the UTF-16 length is only skipped and the byte length is decoded. Example: 0x81
        // 0x23 gives (0x01 << 8) | 0x23 = 291 bytes.
        int n = u8(b, s); s += (n & 0x80) != 0 ? 2 : 1;          // utf16 length
        int len = u8(b, s); if ((len & 0x80) != 0) { len = ((len & 0x7f) << 8) | u8(b, s + 1); s += 2; } else s += 1;
        byte[] bytes = new byte[len]; b.get(s, bytes); l.add(new String(bytes, StandardCharsets.UTF_8));
      } else {
        // UTF-16 strings carry one length in 16-bit units, or two units when the top bit is set:
        // 0x8001 0x0002 gives (1 << 16) | 2 = 65538 chars, which then follow unit by unit.
        int len = u16(b, s); if ((len & 0x8000) != 0) { len = ((len & 0x7fff) << 16) | u16(b, s + 2); s += 4; } else s += 2;
        char[] c = new char[len]; for (int k = 0; k < len; k++) c[k] = (char) u16(b, s + 2 * k); l.add(new String(c));
      }
    }
    return l;
  }

  static Arsc readArsc(byte[] data) {
    ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    Arsc r = new Arsc();
    int size = u32(b, 4);
    // Walks the top-level chunks: it starts after the table header (whose size is at offset 2) and
    // steps by each chunk's total size at offset 4 up to the table size; only package chunks are
    // opened.
    for (int p = u16(b, 2); p < size; p += u32(b, p + 4)) {
      if (u16(b, p) != 0x0200) continue;                       // RES_TABLE_PACKAGE_TYPE
      int pkgId = u32(b, p + 8);
      // Only package id 1, the framework package, is read, so every id built below starts with
      // 0x01.
      if (pkgId != 1) continue;
      // The package header gives the offsets of its type-name pool and key-name pool; type ids are
      // 1-based indexes into the first, and entry keys index the second.
      List<String> types = pool(b, p + u32(b, p + 268)), keys = pool(b, p + u32(b, p + 276));
      int pend = p + u32(b, p + 4);
      for (int q = p + u16(b, p + 2); q < pend; q += u32(b, q + 4)) {
        int ct = u16(b, q), hs = u16(b, q + 2);
        if (ct == 0x0202) {                                    // TYPE_SPEC: public flags
          // A type spec holds one 32-bit flags word per entry, and the public bit marks symbols
          // other packages may reference. The id joins 0x01, the type id and the entry index: type
          // 2, entry 5 gives 0x01020005. Its name is not known yet, so the temporary key uses the
          // id.
          int tid = u8(b, q + 8), n = u32(b, q + 12);
          for (int i = 0; i < n; i++) if ((u32(b, q + hs + 4 * i) & 0x40000000) != 0) {
            int id = 0x01000000 | (tid << 16) | i;
            r.publics.put(types.get(tid - 1) + "/" + id, new Sym(types.get(tid - 1), null, id)); // name filled below
          }
        } else if (ct == 0x0201) {                             // TYPE
          // A type chunk holds the entries of one type for one configuration; the configuration
          // struct starts at +20 with its own size as its first field.
          int tid = u8(b, q + 8), flags = u8(b, q + 9), n = u32(b, q + 12), start = u32(b, q + 16);
          int cfgSize = u32(b, q + 20);
          boolean deflt = true;
          // The configuration counts as default when all its bytes after the size field are zero;
          // only attr maps from that configuration are kept.
          for (int k = 4; k < cfgSize; k++) if (b.get(q + 20 + k) != 0) { deflt = false; break; }
          String tname = types.get(tid - 1);
          List<int[]> idxOff = new ArrayList<>();
          // Three layouts of the offset table, chosen by flag: 0x01 sparse, pairs of entry index
          // and offset in 4-byte units; 0x02, one 16-bit offset per entry in 4-byte units with
          // 0xffff for no entry; otherwise one 32-bit byte offset per entry with -1 for no entry.
          // Each yields pairs of index and byte offset.
          if ((flags & 0x01) != 0) for (int i = 0; i < n; i++) idxOff.add(new int[]{u16(b, q + hs + 4 * i), u16(b, q + hs + 4 * i + 2) * 4});
          else if ((flags & 0x02) != 0) for (int i = 0; i < n; i++) { int o = u16(b, q + hs + 2 * i); if (o != 0xffff) idxOff.add(new int[]{i, o * 4}); }
          else for (int i = 0; i < n; i++) { int o = u32(b, q + hs + 4 * i); if (o != -1) idxOff.add(new int[]{i, o}); }
          for (int[] io : idxOff) {
            int e = q + start + io[1];
            int esize = u16(b, e), eflags = u16(b, e + 2);
            int key = (eflags & 0x0008) != 0 ? u16(b, e) : u32(b, e + 4);   // FLAG_COMPACT keeps the key in the size field
            int id = 0x01000000 | (tid << 16) | io[0];
            // Every configuration maps an id to the same "type/name", so names also covers entries
            // that exist only in non-default configurations.
            r.names.put(id, tname + "/" + keys.get(key));
            // Complex (map) entries of attrs hold the attr's format and its enum or flag values;
            // compact entries are skipped because they carry no map.
            if (deflt && tname.equals("attr") && (eflags & 0x0001) != 0 && (eflags & 0x0008) == 0) {
              int count = u32(b, e + 12);
              List<int[]> items = new ArrayList<>();
              // Map items follow the esize-byte entry header, 12 bytes each: the item's name id
              // first, and the value's data word 8 bytes in.
              for (int k = 0; k < count; k++) { int m = e + esize + 12 * k; items.add(new int[]{u32(b, m), u32(b, m + 8)}); }
              r.attrMaps.put(id, items);
            }
          }
        }
      }
    }
    // Rebuilds publics under "type/name" keys; a public bit whose id has no entry name is dropped.
    Map<String, Sym> named = new LinkedHashMap<>();
    for (Sym s : r.publics.values()) {
      String tn = r.names.get(s.id());
      if (System.getenv("ARSC_DEBUG") != null) System.err.printf("pub 0x%08x %s%n", s.id(), tn);
      if (tn == null) continue;
      if (((s.id() >> 16) & 0xff) >= 0x80) continue;     // staging ids (0x01b7.. 0x01ff) of not yet finalized API
      // a symbol can also appear under a staging type id (0x01ffxxxx, 0x01dfxxxx, ...): keep the final (lowest) id
      Sym old = named.get(tn);
      if (old == null || Integer.compareUnsigned(s.id(), old.id()) < 0)
        named.put(tn, new Sym(s.type(), tn.substring(tn.indexOf('/') + 1), s.id()));
    }
    // publics is replaced here, so from now on its keys are "type/name" and every Sym carries a
    // name.
    r.publics = named;
    return r;
  }

  // ---------------------------------------------------------------- framework-stub
  static Set<String> frameworkPublics(Path frameworkRes) throws Exception {
    // Lists the API 29 framework's resources with aapt found on the PATH; errors are merged into
    // the same stream, which is read to the end before waitFor, so a full pipe cannot stall the
    // child process.
    Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkRes.toString()).redirectErrorStream(true).start();
    Set<String> s = new HashSet<>();
    Pattern pt = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/(\\S+): flags=0x([0-9a-f]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) {
        Matcher m = pt.matcher(l);
        // Keeps "type/name" of each spec line whose flags have the public bit: "spec resource
        // 0x01010000 android:attr/theme: flags=0x40000000" adds "attr/theme".
        if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) s.add(m.group(1) + "/" + m.group(2));
      }
    }
    // An empty result counts as a failure just like a nonzero exit, since an empty set would make
    // the stub declare every API 35 public symbol.
    if (p.waitFor() != 0 || s.isEmpty()) throw new RuntimeException("aapt dump resources " + frameworkRes + " failed");
    return s;
  }

  /**
   * Escapes &, < and " so a name can go into element text and double-quoted attributes.
   */
  static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); }

  static void frameworkStub(Path androidAll, Path frameworkRes, Path outApk) throws Exception {
    Path stampFile = Paths.get(outApk + ".stamp");
    String st = stamp(List.of(androidAll, frameworkRes), "stub-v1");
    // The stub is rebuilt when the APK is missing, even if the stamp matches.
    if (Files.exists(outApk) && upToDate(stampFile, st)) { System.out.println("[aapt] framework stub up to date"); return; }
    byte[] arsc;
    try (ZipFile z = new ZipFile(androidAll.toFile())) { arsc = readAll(z.getInputStream(z.getEntry("resources.arsc"))); }
    Arsc r = readArsc(arsc);
    Set<String> have = frameworkPublics(frameworkRes);
    StringBuilder v = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    StringBuilder pub = new StringBuilder();
    Map<String, Integer> counts = new TreeMap<>();
    // Only symbols aapt would not find in framework-res.apk are declared. Each gets a placeholder
    // value, because a library only needs the name to resolve to the right id, plus a public line
    // that pins that id.
    for (Sym s : r.publics.values()) {
      String key = s.type() + "/" + s.name();
      if (have.contains(key)) continue;
      String n = esc(s.name());
      String def = switch (s.type()) {
        case "attr" -> attrDef(r, s);
        case "color" -> "<color name=\"" + n + "\">#00000000</color>";
        case "dimen" -> "<dimen name=\"" + n + "\">0dp</dimen>";
        case "string" -> "<string name=\"" + n + "\">" + "</string>";
        case "bool" -> "<bool name=\"" + n + "\">false</bool>";
        case "integer" -> "<integer name=\"" + n + "\">0</integer>";
        case "id" -> "<item type=\"id\" name=\"" + n + "\"/>";
        case "style" -> "<style name=\"" + n + "\" parent=\"\"/>";
        case "drawable" -> "<drawable name=\"" + n + "\">#00000000</drawable>";
        case "array" -> "<array name=\"" + n + "\"/>";
        default -> null;                                     // layout, raw, mipmap ...: not referenced by libraries
      };
      // Types with no placeholder are left out of both the definitions and the public list.
      if (def == null) continue;
      v.append("  ").append(def).append('\n');
      pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", s.type(), n, s.id()));
      counts.merge(s.type(), 1, Integer::sum);
    }
    // The public declarations follow all definitions in the same values file.
    v.append(pub).append("</resources>\n");
    Path dir = Files.createTempDirectory("fwstub");
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/values.xml"), v.toString());
    // The manifest names the package "android", so the stub's symbols resolve as android:type/name
    // like the framework's own.
    Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Files.createDirectories(outApk.toAbsolutePath().getParent());
    Files.deleteIfExists(outApk);
    run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", outApk.toString()), null);
    // The generated values.xml is also kept beside the APK as <outApk>.values.xml.
    Files.copy(dir.resolve("res/values/values.xml"), Paths.get(outApk + ".values.xml"), StandardCopyOption.REPLACE_EXISTING);
    Files.writeString(stampFile, st);
    System.out.println("[aapt] framework stub " + outApk + " declares API 30+ symbols " + counts);
  }

  /**
   * Names that are not valid Java identifiers; attrDef leaves enum or flag values with these names
   * out.
   */
  static final Set<String> JAVA_KEYWORDS = Set.of("abstract", "assert", "boolean", "break", "byte", "case", "catch",
      "char", "class", "const", "continue", "default", "do", "double", "else", "enum", "extends", "final", "finally",
      "float", "for", "goto", "if", "implements", "import", "instanceof", "int", "interface", "long", "native", "new",
      "package", "private", "protected", "public", "return", "short", "static", "strictfp", "super", "switch",
      "synchronized", "this", "throw", "throws", "transient", "try", "void", "volatile", "while", "true", "false", "null");

  static String attrDef(Arsc r, Sym s) {
    // An attr with no map in the default configuration gets no items, so fmt stays 0xffff and its
    // low eight bits list all eight format names.
    List<int[]> items = r.attrMaps.getOrDefault(s.id(), List.of());
    int fmt = 0xffff;
    StringBuilder kids = new StringBuilder();
    for (int[] it : items) {
      // The ^type item carries the format bits; an item whose name is an id resource is one of the
      // attr's enum or flag values, named after that id.
      if (it[0] == 0x01000000) fmt = it[1];                  // ^type
      else if ((it[0] >>> 24) == 1 && r.names.containsKey(it[0]) && r.names.get(it[0]).startsWith("id/")
          && !JAVA_KEYWORDS.contains(r.names.get(it[0]).substring(3))) {   // aapt 10 rejects e.g. <enum name="default">
        // Bit 17 of the format marks flags; the kind is decided from the format read so far in the
        // item list.
        String kind = (fmt & (1 << 17)) != 0 ? "flag" : "enum";
        kids.append("<").append(kind).append(" name=\"").append(esc(r.names.get(it[0]).substring(3)))
            .append("\" value=\"").append(kind.equals("flag") ? String.format("0x%08x", it[1]) : it[1]).append("\"/>");
      }
    }
    List<String> f = new ArrayList<>();
    String[] names = {"reference", "string", "integer", "boolean", "color", "float", "dimension", "fraction"};
    // Bits 0 to 7 of the format map in order to the names above: 0x11 gives
    // format="reference|color". Enum and flag are expressed by the child elements instead.
    for (int i = 0; i < names.length; i++) if ((fmt & (1 << i)) != 0) f.add(names[i]);
    String format = f.isEmpty() ? "" : " format=\"" + String.join("|", f) + "\"";
    return "<attr name=\"" + esc(s.name()) + "\"" + format + (kids.length() == 0 ? "/>" : ">" + kids + "</attr>");
  }

  // ---------------------------------------------------------------- aapt
  static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);
  /**
   * Matches a whole macro element with its leading whitespace, in the paired or the self-closing
   * form, across line breaks.
   */
  static final Pattern MACRO = Pattern.compile("\\s*<macro\\b.*?</macro>|\\s*<macro\\b[^>]*/>", Pattern.DOTALL);
  /**
   * Group 1 keeps the name attribute together with its leading whitespace, so it can be reused
   * unchanged in the item element.
   */
  static final Pattern ID_TAG = Pattern.compile("<id(\\s+name=\"[^\"]*\")\\s*(/>|>\\s*</id>)");
  /**
   * Matches only the opening tag of an attr whose name is in the android namespace, so the format
   * attribute can be cut from that tag alone.
   */
  static final Pattern FRAMEWORK_ATTR_WITH_FORMAT = Pattern.compile("<attr\\b[^>]*\\bname=\"android:[^>]*>");
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

  /**
   * The value must end in % or %p to match, so plain dimensions such as 16dp are left alone.
   */
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%p?)</dimen>");
  static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");

  // Library res files are copied unchanged except for aapt2-era syntax that aapt 10 rejects.
  static byte[] filterRes(String lib, String rel, byte[] content, Map<String, String> macros, Map<String, Integer> log) {
    // Non-XML files such as images and fonts are returned unchanged.
    if (!rel.endsWith(".xml")) return content;
    String s = new String(content, StandardCharsets.UTF_8), t = s;
    // Only files in values folders get the four declaration rewrites; @macro references are
    // inlined in any XML file over at most five passes, so a macro whose value names another macro
    // resolves too, while an unknown macro name stays as written.
    if (rel.startsWith("values")) {
      // <macro> (aapt2, AGP 7.1+) is unknown to aapt 10: definitions dropped here, references inlined below
      t = count(MACRO.matcher(t), m -> "", "<macro> definitions dropped", lib, log);
      // <id name="x"/> is aapt2 shorthand for <item type="id" name="x"/>
      t = count(ID_TAG.matcher(t), m -> "<item type=\"id\"" + m.group(1) + "/>", "<id/> -> <item type=\"id\"/>", lib, log);
      // <dimen>30%</dimen>: aapt 10 wants the explicit form
      t = count(FRACTION_DIMEN.matcher(t), m -> "<item name=\"" + m.group(1) + "\" type=\"dimen\" format=\"fraction\">" + m.group(2) + "</item>",
          "<dimen>N%</dimen> -> <item type=\"dimen\" format=\"fraction\">", lib, log);
      // <attr name="android:foo" format="..."/> inside declare-styleable: aapt 10 calls it a redefinition
      t = count(FRAMEWORK_ATTR_WITH_FORMAT.matcher(t), m -> FORMAT.matcher(m.group()).find()
          ? FORMAT.matcher(m.group()).replaceAll("") : m.group(), null, lib, log);
    }
    // @macro/name -> the macro's value, as aapt2 does at compile time
    for (int i = 0; i < 5 && t.contains("@macro/"); i++)
      t = count(MACRO_REF.matcher(t), m -> macros.getOrDefault(m.group(1), m.group()).trim(), "@macro/ references inlined", lib, log);
    // Returning the same array when nothing changed lets the caller skip the write by a reference
    // comparison.
    return t.equals(s) ? content : t.getBytes(StandardCharsets.UTF_8);
  }

  /**
   * Replaces each match with f's result; the counter for lib and what grows only when the text
   * actually changed, and a null what stands for the format removal. quoteReplacement keeps any $
   * or \ in the result literal.
   */
  static String count(Matcher m, java.util.function.Function<MatchResult, String> f, String what, String lib, Map<String, Integer> log) {
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String r = f.apply(m.toMatchResult());
      if (!r.equals(m.group())) log.merge(lib + ": " + (what != null ? what : "format= removed from <attr name=\"android:...\">"), 1, Integer::sum);
      m.appendReplacement(sb, Matcher.quoteReplacement(r));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  static void aapt(String[] a) throws Exception {
    Path aarDir = Paths.get(a[1]), work = Paths.get(a[2]);
    String aaptBin = a[3];
    Path frameworkRes = Paths.get(a[4]), stub = Paths.get(a[5]), manifest = Paths.get(a[6]), appRes = Paths.get(a[7]),
        gen = Paths.get(a[8]), outApk = Paths.get(a[9]);
    Path assets = a.length > 10 ? Paths.get(a[10]) : null;
    // appRPackages is split on commas with surrounding spaces removed; empty names are skipped
    // when R classes are written.
    List<String> appPackages = a.length > 11 ? Arrays.asList(a[11].trim().split("\\s*,\\s*")) : List.of();
    List<Path> aars = aars(aarDir);
    List<Path> inputs = new ArrayList<>(aars);
    inputs.addAll(List.of(frameworkRes, stub, manifest, appRes));
    if (assets != null) inputs.add(assets);
    // All arguments go into the stamp, so a change of any path or option reruns the step, as does
    // any change to the AAR set.
    String st = stamp(inputs, "aapt-v3|" + String.join("|", a));
    Path stampFile = work.resolve("aapt.stamp");
    // Skipping also needs the output APK and the gen directory to exist, not just a matching
    // stamp.
    if (Files.exists(outApk) && Files.isDirectory(gen) && upToDate(stampFile, st)) {
      System.out.println("[aapt] resources up to date"); return;
    }
    Path libRes = work.resolve("aar-res");
    // Library resources are extracted afresh each run, so an AAR that was removed leaves nothing
    // behind.
    deleteTree(libRes);
    List<String> resDirs = new ArrayList<>();
    // aapt 10 has no navigation resource type: res/navigation/*.xml are staged as res/xml/ (references
    // @navigation/x become @xml/x), and R.navigation.x gets the number of R.xml.x (NavInflater reads
    // any XML resource)
    List<String> navGraphs = new ArrayList<>();
    if (Files.isDirectory(appRes.resolve("navigation"))) {
      Path staged = work.resolve("app-res");
      deleteTree(staged);
      try (Stream<Path> files = Files.walk(appRes)) {
        for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
          String rel = appRes.relativize(f).toString();
          if (rel.startsWith("navigation" + File.separator)) {
            // Example: res/navigation/nav_main.xml is staged as res/xml/nav_main.xml, and
            // "nav_main" is recorded so R.navigation.nav_main can be added once aapt has run.
            navGraphs.add(f.getFileName().toString().replaceFirst("\\.xml$", ""));
            rel = "xml" + rel.substring("navigation".length());
          }
          Path to = staged.resolve(rel);
          Files.createDirectories(to.getParent());
          if (rel.endsWith(".xml")) Files.writeString(to, Files.readString(f).replace("@navigation/", "@xml/"));
          else Files.copy(f, to);
        }
      }
      resDirs.add(staged.toString());
    } else resDirs.add(appRes.toString());
    Map<String, Set<String>> packages = new LinkedHashMap<>();   // library package -> "type name" of its R.txt
    Map<String, Integer> log = new TreeMap<>();
    // pass 1: extract res/ of every AAR, note packages, macro definitions and every id name used
    Map<String, String> macros = new HashMap<>();
    Set<String> ids = new TreeSet<>();
    Map<Path, String> extracted = new LinkedHashMap<>();          // file -> library
    // App ids are scanned in the unstaged res directory, which holds the same XML names.
    scanIds(appRes, ids);
    for (Path aar : aars) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        ZipEntry me = z.getEntry("AndroidManifest.xml");
        // An AAR without a manifest, or whose manifest names no package, is skipped entirely: no
        // resources and no R class.
        if (me == null) continue;
        Matcher m = PACKAGE.matcher(new String(readAll(z.getInputStream(me)), StandardCharsets.UTF_8));
        if (!m.find()) continue;
        String pkg = m.group(1);
        ZipEntry rtxt = z.getEntry("R.txt");
        // An R.txt with a recorded size of zero gives that library no R class.
        boolean hasSymbols = rtxt != null && rtxt.getSize() != 0;
        Path dest = libRes.resolve(baseName(aar));
        int n = 0;
        for (ZipEntry e : Collections.list(z.entries())) {
          if (e.isDirectory() || !e.getName().startsWith("res/")) continue;
          String rel = e.getName().substring(4);
          Path t = dest.resolve(rel);
          Files.createDirectories(t.getParent());
          byte[] b = readAll(z.getInputStream(e));
          Files.write(t, b);
          if (rel.endsWith(".xml")) {
            String x = new String(b, StandardCharsets.UTF_8);
            // Macro definitions from every AAR are collected before any file is rewritten, so a
            // reference may use a macro of an AAR later in the order; a later definition with the
            // same name replaces an earlier one.
            if (rel.startsWith("values")) { Matcher md = MACRO_DEF.matcher(x); while (md.find()) macros.put(md.group(1), md.group(2)); }
            Matcher mi = ID_REF.matcher(x); while (mi.find()) ids.add(mi.group(1));
            extracted.put(t, baseName(aar));
          }
          n++;
        }
        // Only an AAR that had at least one res file adds a resource directory.
        if (n > 0) resDirs.add(dest.toString());
        // A library with the app's own package is skipped here because the app's R class is
        // written below with all symbols.
        if (hasSymbols && !pkg.equals(packageOf(manifest))) {
          Set<String> syms = packages.computeIfAbsent(pkg, k -> new HashSet<>());
          for (String line : new String(readAll(z.getInputStream(rtxt)), StandardCharsets.UTF_8).split("\n")) {
            String[] f = line.trim().split("\\s+");
            // R.txt lines look like "int color accent 0x7f060000"; only "type name" is kept, here
            // "color accent".
            if (f.length >= 3) syms.add(f[1] + " " + f[2]);
          }
        }
      }
    }
    // pass 2: rewrite what aapt 10 cannot read
    for (Map.Entry<Path, String> f : extracted.entrySet()) {
      byte[] b = Files.readAllBytes(f.getKey());
      String rel = libRes.resolve(f.getValue()).relativize(f.getKey()).toString();
      byte[] nb = filterRes(f.getValue(), rel, b, macros, log);
      // The reference comparison relies on filterRes returning its input array when nothing
      // changed.
      if (nb != b) Files.write(f.getKey(), nb);
    }
    // aapt 10 needs every id that is referenced as @id/x (forward references, ids of other files)
    // declared before use; aapt2 did not. One extra res dir declares them all.
    Path idsDir = work.resolve("ids-res/values");
    deleteTree(idsDir.getParent());
    Files.createDirectories(idsDir);
    StringBuilder idx = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    // ids is a sorted set, so each id is declared once, in name order.
    for (String id : ids) idx.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    Files.writeString(idsDir.resolve("ids.xml"), idx.append("</resources>\n").toString());
    resDirs.add(idsDir.getParent().toString());
    log.forEach((k, v) -> System.out.println("[aapt] res filter: " + k + " (" + v + "x)"));
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(outApk.toAbsolutePath().getParent());
    Path symDir = work.resolve("symbols");
    deleteTree(symDir);
    Files.createDirectories(symDir);
    // aapt writes R.txt (all symbols, final ids); the R classes are generated from it below, much smaller
    // than aapt's own R.java with --extra-packages (62 copies of everything with javadoc: 157 MB here)
    List<String> cmd = new ArrayList<>(List.of(aaptBin, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest.toString(), "-I", stub.toString(), "-I", frameworkRes.toString(),
        "-J", symDir.toString(), "--output-text-symbols", symDir.toString(), "-F", outApk.toString()));
    // Resource directories are passed in order: the app's, then libraries in sorted AAR order,
    // then the generated ids.
    for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
    // aapt takes one assets folder: the app's assets merged with every AAR's assets/ (e.g. the
    // phone-number metadata of libphonenumber-android), the app's winning on a clash
    Path mergedAssets = work.resolve("assets");
    deleteTree(mergedAssets);
    // AAR assets are copied first, a later AAR overwriting an earlier one on the same path; the
    // app's assets are copied over them afterwards, so the app wins.
    for (Path aar : aars) {
      try (ZipFile zip = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(zip.entries())) {
          if (e.isDirectory() || !e.getName().startsWith("assets/")) continue;
          Path to = mergedAssets.resolve(e.getName().substring("assets/".length()));
          Files.createDirectories(to.getParent());
          try (InputStream in = zip.getInputStream(e)) { Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING); }
        }
      }
    }
    if (assets != null && Files.isDirectory(assets)) {
      try (Stream<Path> files = Files.walk(assets)) {
        for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
          Path to = mergedAssets.resolve(assets.relativize(f).toString());
          Files.createDirectories(to.getParent());
          Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    // -A is passed only when at least one asset was copied.
    if (Files.isDirectory(mergedAssets)) { cmd.add("-A"); cmd.add(mergedAssets.toString()); }
    // The command is written with shell line continuations, so the same aapt run can be repeated
    // by hand.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
    run(cmd, work.resolve("aapt.log"));
    List<String> rtxt = new ArrayList<>(Files.readAllLines(symDir.resolve("R.txt")));
    // Iterates over a copy because lines are appended to rtxt inside the loop.
    for (String line : new ArrayList<>(rtxt)) {
      String[] f = line.split("\\s+", 4);
      // Example: "int xml nav_main 0x7f150000" adds "int navigation nav_main 0x7f150000", the same
      // number under the navigation type.
      if (f.length == 4 && f[1].equals("xml") && navGraphs.contains(f[2])) rtxt.add("int navigation " + f[2] + " " + f[3]);
    }
    Files.write(symDir.resolve("R.txt"), rtxt);
    Files.copy(symDir.resolve("R.txt"), gen.resolve("R.txt"), StandardCopyOption.REPLACE_EXISTING);
    writeR(gen, packageOf(manifest), rtxt, null);
    Set<String> own = new HashSet<>();
    // own becomes the app's own symbols: every symbol aapt produced minus those any library's
    // R.txt lists.
    for (String line : rtxt) { String[] f = line.split("\\s+", 4); if (f.length == 4) own.add(f[1] + " " + f[2]); }
    for (Set<String> lib : packages.values()) own.removeAll(lib);
    for (String pkg : appPackages) if (!pkg.isEmpty()) writeR(gen, pkg, rtxt, own);
    int missingSyms = 0;
    // Each library R class holds only the symbols its R.txt lists; the missing counts are summed
    // for one note.
    for (Map.Entry<String, Set<String>> e : packages.entrySet()) missingSyms += writeR(gen, e.getKey(), rtxt, e.getValue());
    if (missingSyms > 0) System.out.println("[aapt] note: " + missingSyms + " symbols listed in library R.txt files do not exist in this resource set"
        + " (normally stale entries of older dependency versions; AGP drops them as well)");
    // The stamp is written last, so a failed run leaves no matching stamp and the next build runs
    // aapt again.
    Files.writeString(stampFile, st);
    System.out.println("[aapt] " + outApk + ": app res + " + (resDirs.size() - 2) + " library res dirs + generated ids, R classes for " + (packages.size() + 1) + " packages");
  }

  /** Writes package/R.java from aapt's R.txt: everything (app) or only the symbols a library's R.txt lists. */
  static int writeR(Path gen, String pkg, List<String> rtxt, Set<String> only) throws IOException {
    // types is a TreeMap, so the nested classes appear in sorted order and the output is stable
    // between runs.
    Map<String, StringBuilder> types = new TreeMap<>();
    Set<String> found = new HashSet<>();
    for (String line : rtxt) {
      // Splitting into at most four fields keeps a styleable array value such as "{ 0x7f010000,
      // 0x7f010001 }" as one field.
      String[] f = line.split("\\s+", 4);
      if (f.length < 4) continue;
      String key = f[1] + " " + f[2];
      // With only given, symbols outside that set are skipped; found records which of the listed
      // symbols exist.
      if (only != null && !only.contains(key)) continue;
      found.add(key);
      StringBuilder b = types.computeIfAbsent(f[1], k -> new StringBuilder());
      if (f[0].equals("int[]")) b.append("    public static final int[] ").append(f[2]).append(" = ").append(f[3]).append(";\n");
      else b.append("    public static final int ").append(f[2]).append(" = ").append(f[3]).append(";\n");
    }
    StringBuilder src = new StringBuilder("/* generated from aapt's R.txt by tools/AndroidBuild.java */\npackage ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> t : types.entrySet())
      src.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n").append(t.getValue()).append("  }\n");
    src.append("}\n");
    // The package becomes the path: com.example.app gives gen/com/example/app/R.java.
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, src);
    // The app's full R class has no list to compare against, so it reports zero missing.
    if (only == null) return 0;
    Set<String> miss = new TreeSet<>(only); miss.removeAll(found);
    if (!miss.isEmpty()) System.out.println("[aapt] " + pkg + ".R: " + miss.size() + " symbols of its R.txt not produced, e.g. " + miss.iterator().next());
    return miss.size();
  }

  /**
   * A missing res directory adds no ids; otherwise every XML file under it is searched for id
   * references.
   */
  static void scanIds(Path res, Set<String> ids) throws IOException {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> st = Files.walk(res)) {
      for (Path f : st.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
        Matcher mi = ID_REF.matcher(Files.readString(f));
        while (mi.find()) ids.add(mi.group(1));
      }
    }
  }

  static String packageOf(Path manifest) throws IOException {
    Matcher m = PACKAGE.matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : "";
  }

  static void run(List<String> cmd, Path logFile) throws Exception {
    // stderr is merged into stdout, and all output is read before waitFor, so the child cannot
    // stall on a full pipe.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    // aapt warns about the stub's larger entry counts on every lookup: keep that noise out of the log
    String shown = Arrays.stream(out.split("\n")).filter(l -> !l.contains("ResTable_typeSpec entry count inconsistent")
        && !l.contains("is beyond type entryCount") && !l.isBlank()).collect(Collectors.joining("\n"));
    // The log file gets the unfiltered output.
    if (logFile != null) Files.writeString(logFile, out);
    // On failure the filtered output goes to stderr before the exception, which names the program
    // and its exit code.
    if (rc != 0) { System.err.println(shown); throw new RuntimeException(cmd.get(0) + " failed (exit " + rc + ")"); }
    if (!shown.isEmpty()) System.out.println(shown);
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse sorted order puts each path before its parent directory, so each directory is
    // already empty when its turn to be deleted comes.
    try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
  }
}
