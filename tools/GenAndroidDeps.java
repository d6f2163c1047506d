// Generates a flat, fully explicit dependency list ("lock") for Android libraries so that
// plain Maven can consume them.  Run with the JDK's single-file launcher (no build needed):
//
//   java tools/GenAndroidDeps.java android-deps/deps.txt android-deps/pom.xml
//
// deps.txt: one top-level coordinate per line, groupId:artifactId:version  (# comments allowed)
//
// Why: Gradle-published POMs (material, koin, ...) declare AAR dependencies WITHOUT <type>aar</type>
// (Maven then looks for a .jar that does not exist), androidx POMs use hard ranges like [1.7.0]
// that Maven cannot mediate, and Android builds expect Gradle's "highest version wins", not
// Maven's "nearest wins".  This tool walks the POMs itself (highest version wins, Gradle
// constraints = <dependencyManagement> of Gradle-published POMs are honoured), and rewrites the
// block between <!-- BEGIN GENERATED --> and <!-- END GENERATED --> in the target pom with every
// artifact of the closure, each with its real type (aar/jar) and a *:* exclusion, so Maven does no
// transitive resolution of its own for them.
// Missing POMs are downloaded through Maven itself (one `mvn dependency:resolve` per wave).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import javax.xml.parsers.*;
import org.w3c.dom.*;

public class GenAndroidDeps {
  static Path repo = Paths.get(System.getProperty("maven.repo.local",
      System.getProperty("user.home") + "/.m2/repository"));

  record Dep(String g, String a, String v, String type, String scope, boolean optional, Set<String> excl) {}
  static class Model { String g, a, v, packaging = "jar"; boolean gradle; Map<String,String> props = new HashMap<>();
    List<Dep> deps = new ArrayList<>(); Map<String,Dep> dm = new LinkedHashMap<>(); }

  static Map<String, Model> cache = new HashMap<>();
  static Set<String> missing = new LinkedHashSet<>();

  static Path pomPath(String g, String a, String v) {
    return repo.resolve(g.replace('.', '/')).resolve(a).resolve(v).resolve(a + "-" + v + ".pom");
  }

  // returns null (and records the GAV as missing) when the POM is not yet in the local repo
  static Model model(String g, String a, String v) throws Exception {
    v = sub(g + ":" + a, v);
    String key = g + ":" + a + ":" + v;
    if (cache.containsKey(key)) return cache.get(key);
    Path p = pomPath(g, a, v);
    if (!Files.exists(p)) { missing.add(key); return null; }
    String text = Files.readString(p);
    Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(p.toFile());
    Element root = d.getDocumentElement();
    Model m = new Model();
    m.g = g; m.a = a; m.v = v;
    m.gradle = text.contains("published-with-gradle-metadata");
    Element parent = child(root, "parent");
    Model pm = null;
    if (parent != null) {
      pm = model(txt(parent, "groupId"), txt(parent, "artifactId"), txt(parent, "version"));
      if (pm == null) return null;
      m.props.putAll(pm.props);
      m.dm.putAll(pm.dm);
    }
    Element props = child(root, "properties");
    if (props != null) for (Element e : children(props)) m.props.put(e.getTagName(), e.getTextContent().trim());
    m.props.put("project.groupId", g); m.props.put("pom.groupId", g);
    m.props.put("project.version", v); m.props.put("pom.version", v); m.props.put("project.artifactId", a);
    if (pm != null) { m.props.put("project.parent.version", pm.v); m.props.put("parent.version", pm.v); }
    String pk = txt(root, "packaging");
    if (pk != null) m.packaging = pk.trim();
    Element dmE = child(root, "dependencyManagement");
    if (dmE != null && child(dmE, "dependencies") != null) {
      for (Element de : children(child(dmE, "dependencies"))) {
        Dep dep = dep(de, m.props);
        if ("import".equals(dep.scope) && "pom".equals(dep.type)) {
          Model bom = model(dep.g, dep.a, dep.v);
          if (bom == null) return null;
          for (Map.Entry<String,Dep> e : bom.dm.entrySet()) m.dm.putIfAbsent(e.getKey(), e.getValue());
        } else m.dm.put(dep.g + ":" + dep.a, dep);
      }
    }
    if (pm != null) m.deps.addAll(pm.deps);
    Element depsE = child(root, "dependencies");
    if (depsE != null) for (Element de : children(depsE)) {
      Dep dep = dep(de, m.props);
      if (dep.v == null || dep.v.isEmpty()) {
        Dep managed = m.dm.get(dep.g + ":" + dep.a);
        if (managed == null) { System.err.println("WARN no version for " + dep.g + ":" + dep.a + " in " + key); continue; }
        dep = new Dep(dep.g, dep.a, managed.v, dep.type, dep.scope, dep.optional, dep.excl);
      }
      m.deps.add(dep);
    }
    cache.put(key, m);
    return m;
  }

  static Dep dep(Element e, Map<String,String> props) {
    Set<String> ex = new HashSet<>();
    Element exE = child(e, "exclusions");
    if (exE != null) for (Element x : children(exE)) ex.add(interp(txt(x, "groupId"), props) + ":" + interp(txt(x, "artifactId"), props));
    String type = interp(txt(e, "type"), props);
    String scope = interp(txt(e, "scope"), props);
    return new Dep(interp(txt(e, "groupId"), props), interp(txt(e, "artifactId"), props), interp(txt(e, "version"), props),
        type == null ? "jar" : type, scope == null ? "compile" : scope, "true".equals(txt(e, "optional")), ex);
  }

  static String interp(String s, Map<String,String> props) {
    if (s == null) return null;
    s = s.trim();
    for (int i = 0; i < 10 && s.contains("${"); i++) {
      Matcher mt = Pattern.compile("\\$\\{([^}]+)}").matcher(s);
      StringBuilder sb = new StringBuilder();
      while (mt.find()) mt.appendReplacement(sb, Matcher.quoteReplacement(props.getOrDefault(mt.group(1), mt.group(0))));
      mt.appendTail(sb);
      if (sb.toString().equals(s)) break;
      s = sb.toString();
    }
    return s;
  }

  static Element child(Element e, String name) {
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && ((Element) n).getTagName().equals(name)) return (Element) n;
    return null;
  }
  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
    return l;
  }
  static String txt(Element e, String name) { Element c = child(e, name); return c == null ? null : c.getTextContent().trim(); }

  // "[1.7.0]" -> 1.7.0, "[1.2,)" -> 1.2, "1.0" -> 1.0
  static String plainVersion(String v) {
    if (v == null) return null;
    v = v.trim();
    if (v.startsWith("[") || v.startsWith("(")) {
      String in = v.substring(1, v.length() - 1);
      String[] parts = in.split(",", -1);
      if (parts.length == 1) return parts[0].trim();
      if (!parts[0].trim().isEmpty()) return parts[0].trim();
      return parts[1].trim();
    }
    return v;
  }

  static int cmp(String x, String y) {
    String[] a = x.split("[.\\-]"), b = y.split("[.\\-]");
    for (int i = 0; i < Math.max(a.length, b.length); i++) {
      String p = i < a.length ? a[i] : "", q = i < b.length ? b[i] : "";
      boolean pn = p.matches("\\d+"), qn = q.matches("\\d+");
      if (pn && qn) { int c = new java.math.BigInteger(p).compareTo(new java.math.BigInteger(q)); if (c != 0) return c; continue; }
      if (p.equals(q)) continue;
      // a release (missing part) is newer than a qualifier (alpha/beta/rc); numbers beat qualifiers
      if (p.isEmpty()) return qn ? -1 : 1;
      if (q.isEmpty()) return pn ? 1 : -1;
      if (pn) return 1;
      if (qn) return -1;
      return p.compareToIgnoreCase(q);
    }
    return 0;
  }

  // GAVs whose exact version is not in the repository are replaced by the lowest available higher
  // version (a partial mirror lacks many intermediate androidx versions; Gradle would fail there).
  static Map<String,String> subst = new HashMap<>();
  // deps.txt lines "!g:a:v" pin g:a to v whatever else asks for (constraints included), like a Gradle
  // strict version: where the partial mirror lacks a version, a substitute's constraints would otherwise
  // drag whole families (navigation, compose, lifecycle) to far newer releases.
  static Map<String,String> forced = new HashMap<>();
  static String sub(String ga, String v) { String f = forced.getOrDefault(ga, v); return subst.getOrDefault(ga + ":" + f, f); }

  static void runMvn(Path work, String name, Collection<String[]> gavs) throws Exception {
    StringBuilder sb = new StringBuilder("<project xmlns=\"http://maven.apache.org/POM/4.0.0\"><modelVersion>4.0.0</modelVersion>"
        + "<groupId>tmp</groupId><artifactId>pom-fetch</artifactId><version>1</version><packaging>pom</packaging><dependencies>");
    for (String[] p : gavs)
      sb.append("<dependency><groupId>").append(p[0]).append("</groupId><artifactId>").append(p[1])
        .append("</artifactId><version>").append(p[2]).append("</version><type>").append(name.startsWith("module") ? "module" : "pom").append("</type>")
        .append("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>");
    sb.append("</dependencies></project>");
    Path pom = work.resolve(name);
    Files.writeString(pom, sb.toString());
    List<String> cmd = new ArrayList<>(List.of("mvn", "-q", "-B", "-f", pom.toString(), "dependency:resolve"));
    if (System.getProperty("maven.repo.local") != null) cmd.add("-Dmaven.repo.local=" + repo);
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(work.resolve(name + ".log").toFile()).start();
    // the metadata pass only needs maven-metadata.xml; a range that resolves to an unusable newest
    // release (a pre-release whose BOM is not served) may fail it after the metadata is stored
    if (pr.waitFor() != 0 && !name.equals("pom-meta.xml")) throw new RuntimeException("mvn failed, see " + work.resolve(name + ".log"));
  }

  static List<String> availableVersions(String g, String a) throws Exception {
    List<String> vs = new ArrayList<>();
    Path dir = repo.resolve(g.replace('.', '/')).resolve(a);
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "maven-metadata*.xml")) {
      for (Path f : ds) {
        Matcher mt = Pattern.compile("<version>([^<]+)</version>").matcher(Files.readString(f));
        while (mt.find()) vs.add(mt.group(1));
      }
    }
    return vs;
  }

  static boolean pre(String v) { return v.matches("(?i).*(alpha|beta|rc|dev|snapshot|-m\\d).*"); }

  static void fetchMissing(Path work) throws Exception {
    System.err.println("fetching " + missing.size() + " POMs through mvn ...");
    List<String[]> ranges = new ArrayList<>();
    for (String k : missing) { String[] p = k.split(":"); ranges.add(new String[]{p[0], p[1], "[" + p[2] + ",)"}); }
    runMvn(work, "pom-meta.xml", ranges);         // makes Maven store maven-metadata for each GA
    List<String[]> exact = new ArrayList<>();
    for (String k : missing) {
      String[] p = k.split(":");
      List<String> vs = availableVersions(p[0], p[1]);
      String best = null;
      if (vs.contains(p[2])) best = p[2];
      else for (String c : vs)
        if (cmp(c, p[2]) > 0 && (pre(p[2]) || !pre(c)) && (best == null || cmp(c, best) < 0)) best = c;
      if (best == null) throw new RuntimeException("no version >= " + k + " available; have " + vs);
      if (!best.equals(p[2])) { subst.put(k, best); System.err.println("NOTE " + k + " is not in the repository: using " + best); }
      exact.add(new String[]{p[0], p[1], best});
    }
    runMvn(work, "pom-fetch.xml", exact);
    missing.clear();
    cache.clear();
  }

  static void fetchModules(Path work) throws Exception {
    System.err.println("fetching " + missingModules.size() + " Gradle .module files through mvn ...");
    List<String[]> l = new ArrayList<>();
    for (String k : missingModules) l.add(k.split(":"));
    runMvn(work, "module-fetch.xml", l);
    missingModules.clear();
    cache.clear();
  }

  // ---- Gradle module metadata (.module): Kotlin Multiplatform roots (koin-core, stately, ...) whose POM
  // does not depend on the -jvm/-android artifact are redirected like Gradle does ("available-at").
  static Object json(String s, int[] i) {
    while (Character.isWhitespace(s.charAt(i[0]))) i[0]++;
    char c = s.charAt(i[0]);
    if (c == '{') {
      Map<String, Object> m = new LinkedHashMap<>(); i[0]++;
      while (true) {
        while (Character.isWhitespace(s.charAt(i[0])) || s.charAt(i[0]) == ',') i[0]++;
        if (s.charAt(i[0]) == '}') { i[0]++; return m; }
        String k = (String) json(s, i);
        while (s.charAt(i[0]) != ':') i[0]++;
        i[0]++;
        m.put(k, json(s, i));
      }
    } else if (c == '[') {
      List<Object> l = new ArrayList<>(); i[0]++;
      while (true) {
        while (Character.isWhitespace(s.charAt(i[0])) || s.charAt(i[0]) == ',') i[0]++;
        if (s.charAt(i[0]) == ']') { i[0]++; return l; }
        l.add(json(s, i));
      }
    } else if (c == '"') {
      StringBuilder b = new StringBuilder(); i[0]++;
      while (s.charAt(i[0]) != '"') {
        char x = s.charAt(i[0]++);
        if (x == '\\') { char e = s.charAt(i[0]++); b.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'u' ? (char) Integer.parseInt(s.substring(i[0], (i[0] += 4)), 16) : e); }
        else b.append(x);
      }
      i[0]++;
      return b.toString();
    } else {
      int st = i[0];
      while (i[0] < s.length() && ",}] \n\r\t".indexOf(s.charAt(i[0])) < 0) i[0]++;
      return s.substring(st, i[0]);
    }
  }

  static Path modulePath(String g, String a, String v) {
    return repo.resolve(g.replace('.', '/')).resolve(a).resolve(v).resolve(a + "-" + v + ".module");
  }
  static Set<String> missingModules = new LinkedHashSet<>();

  /** Version constraints ("dependencyConstraints") of the variant chosen in redirect(): g:a -> version. */
  static Map<String, String> moduleConstraints = new HashMap<>();

  /** g:a:v of the artifact an Android consumer really gets, or null if no redirect. */
  @SuppressWarnings("unchecked")
  static String[] redirect(Model m) throws Exception {
    if (!m.gradle) return null;
    Path p = modulePath(m.g, m.a, m.v);
    if (!Files.exists(p)) { missingModules.add(m.g + ":" + m.a + ":" + m.v); return null; }
    Map<String, Object> mod = (Map<String, Object>) json(Files.readString(p), new int[]{0});
    List<Object> variants = (List<Object>) mod.getOrDefault("variants", List.of());
    Map<String, Object> best = null; int bestScore = 0;
    for (Object o : variants) {
      Map<String, Object> v = (Map<String, Object>) o;
      Map<String, Object> at = (Map<String, Object>) v.getOrDefault("attributes", Map.of());
      String usage = String.valueOf(at.get("org.gradle.usage")), platform = String.valueOf(at.get("org.jetbrains.kotlin.platform.type"));
      if (!usage.equals("java-runtime") && !usage.equals("java-api")) continue;
      if ("documentation".equals(at.get("org.gradle.category"))) continue;
      int score = platform.equals("androidJvm") ? 30 : platform.equals("jvm") ? 20 : 10;
      if (usage.equals("java-runtime")) score += 2;
      if ("release".equals(at.get("com.android.build.api.attributes.BuildTypeAttr"))) score += 1;
      if (score > bestScore) { best = v; bestScore = score; }
    }
    if (best != null) for (Object o : (List<Object>) best.getOrDefault("dependencyConstraints", List.of())) {
      Map<String, Object> c = (Map<String, Object>) o;
      Map<String, Object> ver = (Map<String, Object>) c.getOrDefault("version", Map.of());
      Object v = ver.getOrDefault("strictly", ver.getOrDefault("requires", ver.get("prefers")));
      if (v != null) moduleConstraints.merge(c.get("group") + ":" + c.get("module"), plainVersion((String) v), (x, y) -> cmp(x, y) >= 0 ? x : y);
    }
    if (best == null || !best.containsKey("available-at")) return null;
    Map<String, Object> at = (Map<String, Object>) best.get("available-at");
    return new String[]{(String) at.get("group"), (String) at.get("module"), (String) at.get("version")};
  }

  /** A constraint on g:a also applies to its KMP platform artifacts g:a-android / g:a-jvm (Gradle aligns
   *  them through the root module; here they are often reached directly, e.g. material3 -> *-android). */
  static void constrain(Map<String, String> requested, String ga, String v) {
    for (String k : List.of(ga, ga + "-android", ga + "-jvm"))
      if (requested.containsKey(k) && !forced.containsKey(k)) requested.merge(k, sub(k, v), (x, y) -> cmp(x, y) >= 0 ? x : y);
  }

  static boolean wanted(Dep d) {
    return !d.optional && (d.scope.equals("compile") || d.scope.equals("runtime")) && !d.type.equals("test-jar");
  }

  public static void main(String[] args) throws Exception {
    Path in = Paths.get(args[0]), out = Paths.get(args[1]);
    List<String[]> roots = new ArrayList<>();
    for (String l : Files.readAllLines(in)) {
      l = l.replaceAll("#.*", "").trim();
      if (l.startsWith("!")) { String[] f = l.substring(1).split(":"); forced.put(f[0] + ":" + f[1], f[2]); }
      else if (!l.isEmpty()) roots.add(l.split(":"));
    }
    Path work = Files.createTempDirectory("gen-android-deps");
    Map<String,String> selected = new TreeMap<>();      // g:a -> version
    Map<String,String> types = new TreeMap<>();
    while (true) {
      // one resolution pass with the current selection
      Map<String,String> requested = new HashMap<>();
      Map<String,String> reqTypes = new HashMap<>();
      Set<String> visited = new HashSet<>();
      Map<String, Set<String>> seenExcl = new HashMap<>();   // g:a -> exclusions common to every path it was walked with
      Deque<Object[]> q = new ArrayDeque<>();
      for (String[] r : roots) { q.add(new Object[]{r[0], r[1], sub(r[0] + ":" + r[1], r[2]), Set.<String>of()}); requested.merge(r[0] + ":" + r[1], sub(r[0] + ":" + r[1], r[2]), (x, y) -> cmp(x, y) >= 0 ? x : y); }
      List<Model> inGraph = new ArrayList<>();
      moduleConstraints.clear();
      while (!q.isEmpty()) {
        Object[] e = q.poll();
        String g = (String) e[0], a = (String) e[1];
        @SuppressWarnings("unchecked") Set<String> excl = (Set<String>) e[3];
        String ga = g + ":" + a;
        String v = forced.getOrDefault(ga, selected.getOrDefault(ga, (String) e[2]));
        if ("-".equals(forced.get(ga))) continue;   // "!g:a:-" drops g:a
        Set<String> prevExcl = seenExcl.get(ga);
        if (prevExcl != null && excl.containsAll(prevExcl)) continue;
        if (prevExcl != null) { excl = new HashSet<>(excl); excl.retainAll(prevExcl); }
        seenExcl.put(ga, excl);
        visited.add(ga);
        Model m = model(g, a, v);
        if (m == null) continue;
        String[] rd = redirect(m);
        if (rd != null) {                                   // KMP root -> platform artifact, root itself not emitted
          reqTypes.put(ga, "pom");
          inGraph.add(m);                                   // but its constraints still count
          requested.merge(rd[0] + ":" + rd[1], sub(rd[0] + ":" + rd[1], rd[2]), (x, y) -> cmp(x, y) >= 0 ? x : y);
          q.add(new Object[]{rd[0], rd[1], sub(rd[0] + ":" + rd[1], rd[2]), excl});
          continue;
        }
        inGraph.add(m);
        reqTypes.putIfAbsent(ga, m.packaging.equals("aar") ? "aar" : m.packaging.equals("pom") ? "pom" : "jar");
        for (Dep d : m.deps) {
          if (!wanted(d)) continue;
          String cga = d.g + ":" + d.a;
          if (excl.contains(cga) || excl.contains(d.g + ":*") || excl.contains("*:*")) continue;
          String cv = sub(cga, plainVersion(d.v));
          requested.merge(cga, cv, (x, y) -> cmp(x, y) >= 0 ? x : y);
          if (d.type.equals("aar")) reqTypes.put(cga, "aar");
          Set<String> cex = new HashSet<>(excl); cex.addAll(d.excl);
          q.add(new Object[]{d.g, d.a, cv, cex});
        }
      }
      if (!missing.isEmpty()) { fetchMissing(work); continue; }
      if (!missingModules.isEmpty()) { fetchModules(work); continue; }
      // Gradle-published POMs put their version constraints into <dependencyManagement>
      for (Model m : inGraph) if (m.gradle) for (Dep c : m.dm.values()) {
        String cga = c.g + ":" + c.a;
        if (c.v != null && !c.type.equals("pom")) constrain(requested, cga, plainVersion(c.v));
      }
      for (Map.Entry<String, String> c : moduleConstraints.entrySet()) constrain(requested, c.getKey(), c.getValue());
      boolean changed = false;
      for (Map.Entry<String,String> r : requested.entrySet()) {
        if (!visited.contains(r.getKey())) continue;
        String old = selected.get(r.getKey());
        if (old == null || cmp(r.getValue(), old) > 0) { selected.put(r.getKey(), r.getValue()); changed = true; }
      }
      selected.keySet().retainAll(visited);
      if (!changed) { types.putAll(reqTypes); break; }
    }
    StringBuilder sb = new StringBuilder();
    sb.append("<!-- BEGIN GENERATED by tools/GenAndroidDeps.java from ").append(in.getFileName()).append(": do not edit by hand -->\n");
    int aars = 0, jars = 0;
    for (Map.Entry<String,String> s : selected.entrySet()) {
      String t = types.getOrDefault(s.getKey(), "jar");
      if (t.equals("pom")) continue;
      String[] ga = s.getKey().split(":");
      if (t.equals("aar")) aars++; else jars++;
      sb.append("    <dependency><groupId>").append(ga[0]).append("</groupId><artifactId>").append(ga[1])
        .append("</artifactId><version>").append(s.getValue()).append("</version>")
        .append(t.equals("aar") ? "<type>aar</type>" : "")
        .append("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n");
    }
    sb.append("    <!-- END GENERATED -->");
    String pom = Files.readString(out);
    Matcher mt = Pattern.compile("<!-- BEGIN GENERATED.*?<!-- END GENERATED -->", Pattern.DOTALL).matcher(pom);
    if (!mt.find()) throw new RuntimeException("no <!-- BEGIN GENERATED --> ... <!-- END GENERATED --> block in " + out);
    Files.writeString(out, pom.substring(0, mt.start()) + sb + pom.substring(mt.end()));
    System.err.println("wrote " + aars + " aar + " + jars + " jar dependencies into " + out);
  }
}
