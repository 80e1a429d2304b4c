/*
 * Prepares an Android app so plain JVM compilers can build and test it. main reads the project
 * folder, the local Maven repository and an optional port (default 18080) into static fields that
 * every other method then uses. It unpacks each AAR under target/aars/all into target/classes, or
 * into target/test-classes when target/aars/main lacks it, and stages the AARs' resources. It then
 * merges the manifests, runs aapt to write the R classes and links the listed sources. Order
 * matters: unpacking writes the test-only markers and prep/aar that mergeManifest reads, and link
 * needs prep/AndroidManifest.xml and prep/res from the earlier steps.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by Maven in generate-sources (a JDK single-file program, no compile step).
 * Does what the Android Gradle plugin would: unpacks every AAR's classes, merges the library
 * manifests into the app's, stages the libraries' resources for Debian's aapt (API 29) and links
 * them with the app's into com.proyecto.easyfitmx.R, writes the libraries' R classes, and lays
 * out the source files that src/main/sources.txt lists for the compilers.
 *
 * Arguments: the project folder and the local Maven repository.
 */
public class Prep {
    /**
     * The R class from aapt lands under this package, ${applicationId} in the merged manifest
     * becomes it, and a library that declares this same package gets no R class of its own.
     */
    static final String APP_PACKAGE = "com.proyecto.easyfitmx";
    /**
     * Passed to aapt with -I when linking, and dumped by frameworkExtra to learn which framework
     * resource names already exist.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Resolved against the local Maven repository given as the second argument; frameworkExtra
     * reads the android.R classes in this jar by reflection.
     */
    static final String ANDROID_ALL = "org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";

    /**
     * Set once in main before any step runs. prep holds the unpacked AARs, the staged resources,
     * the merged manifest and aapt's output, and gen holds the generated R sources and the source
     * links.
     */
    static Path base, target, prep, gen;
    /** The port of the server stand-in (-Dserver.port), written into the app's server URL. */
    static String port;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        Path repo = Paths.get(args[1]);
        // A third argument overrides the port. Without one, 18080 stays, which is also the value
        // link looks for in values/server.xml, so that replace then changes nothing.
        port = args.length > 2 ? args[2] : "18080";
        target = base.resolve("target");
        prep = target.resolve("prep");
        gen = target.resolve("generated-sources");
        Files.createDirectories(prep);
        List<Path> all = list(target.resolve("aars/all"));
        // Only file names are compared, so an AAR in aars/all whose name is missing here counts as
        // test-only below.
        Set<String> main = list(target.resolve("aars/main")).stream()
                .map(p -> p.getFileName().toString()).collect(Collectors.toSet());

        // The stamp has one line per AAR, such as "lib.aar:1234" (file name and byte size, -1 when
        // unreadable), in sorted order. Unpacking and staging rerun only when there is no stamp,
        // when it differs, or when target/classes/META-INF is missing.
        String stamp = all.stream().map(p -> p.getFileName() + ":" + size(p)).collect(Collectors.joining("\n"));
        Path stampFile = prep.resolve("aars.stamp");
        if (!Files.exists(stampFile) || !Files.readString(stampFile).equals(stamp)
                || !Files.exists(target.resolve("classes/META-INF"))) {
            // Clearing prep/aar first means an AAR removed since the last run leaves no folder
            // behind. Classes already unpacked into target/classes are not removed here.
            deleteTree(prep.resolve("aar"));
            for (Path aar : all) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                boolean testOnly = !main.contains(aar.getFileName().toString());
                Path dir = prep.resolve("aar").resolve(name);
                unzip(aar, dir);
                Path dest = target.resolve(testOnly ? "test-classes" : "classes");
                List<Path> jars = new ArrayList<>();
                // An AAR may hold classes.jar plus extra jars under libs/, and all of them are
                // unpacked into the same destination with the AAR's name as their owner.
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                jars.addAll(list(dir.resolve("libs")));
                for (Path jar : jars) unpackJar(jar, dest, name);
                // An empty marker file. mergeManifest skips the manifest of any AAR folder that
                // holds it.
                if (testOnly) Files.writeString(dir.resolve("test-only"), "");
            }
            stageLibraryResources();
            // The stamp is written only after every AAR is unpacked and staged, so a run that
            // throws earlier leaves the stamp unchanged.
            Files.writeString(stampFile, stamp);
        }
        Path extra = prep.resolve("framework-extra.apk");
        // The extra framework apk is built once and then reused by later runs as long as the file
        // exists.
        if (!Files.exists(extra)) frameworkExtra(repo.resolve(ANDROID_ALL), extra);
        // mergeManifest must run before link, which passes prep/AndroidManifest.xml to aapt with
        // -M.
        mergeManifest();
        link(extra);
        layOutSources();
    }

    // ---- classes ----

    static void unpackJar(Path jar, Path dest, String owner) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Directory entries are skipped because createDirectories makes each file's parent
                // folders anyway.
                if (e.isDirectory() || n.endsWith("module-info.class")) continue;
                // Drops signature files and jar manifests, but only those directly under META-INF;
                // deeper paths are kept.
                if (n.startsWith("META-INF/") && n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|MF)")) continue;
                // Kotlin module files from different jars can share a name, so the owner's name is
                // put in front. substring(9) drops "META-INF/", so META-INF/core.kotlin_module
                // from AAR lib-1.0 becomes META-INF/lib-1.0-core.kotlin_module.
                if (n.matches("META-INF/[^/]+\\.kotlin_module")) {
                    n = "META-INF/" + owner + "-" + n.substring(9);
                }
                Path out = dest.resolve(n);
                Files.createDirectories(out.getParent());
                byte[] data = in.readAllBytes();
                // A service file that an earlier jar already wrote is appended to after a newline,
                // so the providers of every jar stay listed. Every other entry overwrites the
                // existing file.
                if (n.startsWith("META-INF/services/") && Files.exists(out)) {
                    Files.write(out, ("\n" + new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8),
                            StandardOpenOption.APPEND);
                } else {
                    Files.write(out, data);
                }
            }
        }
    }

    // ---- resources ----

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Matches one whole declare-styleable block, lazily, so two neighbouring blocks are matched
     * separately.
     */
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL);
    /**
     * One attr inside a block, either self-closing or with a body such as enum or flag values;
     * group 1 is its name.
     */
    static final Pattern STYLEABLE_ATTR = Pattern.compile("<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    /**
     * A dimen whose value ends in %, such as <dimen name="w">50%</dimen>, which stageRes turns
     * into <item type="dimen" name="w">50%</item>.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen(\\s+name=\"[^\"]+\"\\s*)>([^<]*%)</dimen>");

    /** Copies each AAR's res into prep/res/NAME, rewritten into what aapt v1 reads. */
    static void stageLibraryResources() throws IOException {
        // Works in two passes. Macros are first collected from every library's values files, so a
        // @macro/ reference can use a macro that another library defines; each library is then
        // staged. When two libraries define the same macro name, the later one in sorted folder
        // order wins.
        deleteTree(prep.resolve("res"));
        Map<String, String> macros = new HashMap<>();
        List<Path> dirs = new ArrayList<>();
        for (Path dir : list(prep.resolve("aar"))) {
            Path res = dir.resolve("res");
            if (!Files.isDirectory(res)) continue;
            dirs.add(dir);
            try (Stream<Path> s = Files.walk(res)) {
                // Searches only the xml files in folders whose names start with values, such as
                // values or values-v21.
                for (Path f : s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).toList()) {
                    Matcher m = MACRO.matcher(Files.readString(f));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        // Each AAR gets its own folder, prep/res/NAME, which link passes to aapt as a separate -S.
        for (Path dir : dirs) stageRes(dir.resolve("res"), prep.resolve("res").resolve(dir.getFileName().toString()), macros);
    }

    static void stageRes(Path from, Path to, Map<String, String> macros) throws IOException {
        // Also used for the app's own res with an empty macro map. A source folder that does not
        // exist stages nothing.
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                Path rel = from.relativize(f);
                String folder = rel.getName(0).toString();
                // Navigation folders keep their qualifiers: navigation-v21 becomes xml-v21. The
                // next step rewrites @navigation/ references to match, and link adds R.navigation
                // names for these graphs.
                if (folder.startsWith("navigation")) folder = "xml" + folder.substring("navigation".length());
                Path out = to.resolve(folder).resolve(rel.subpath(1, rel.getNameCount()));
                Files.createDirectories(out.getParent());
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String text = Files.readString(f);
                text = text.replace("@navigation/", "@xml/");
                // Up to three rounds of substitution, so a macro whose value refers to another
                // macro is expanded up to three levels deep. An unknown name becomes @null, and
                // anything nested deeper keeps its @macro/ text.
                for (int i = 0; i < 3 && text.contains("@macro/"); i++) {
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                    text = m.replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), "@null")));
                }
                if (folder.startsWith("values")) {
                    // The macro definitions are removed, since their values were already put in
                    // place above.
                    text = MACRO.matcher(text).replaceAll("");
                    // The (\s) capture keeps the whitespace after <id, so only a real id element
                    // becomes an item of type id.
                    text = text.replaceAll("<id(\\s)", "<item type=\"id\"$1").replace("</id>", "</item>");
                    text = PERCENT_DIMEN.matcher(text).replaceAll("<item type=\"dimen\"$1>$2</item>");
                    text = STYLEABLE.matcher(text).replaceAll(r -> Matcher.quoteReplacement(fixStyleable(r.group())));
                } else {
                    // Outside the values folders, each attribute value that starts with @id/
                    // becomes @+id/, which lets aapt declare an id that no values file defines.
                    text = text.replaceAll("\"@id/", "\"@+id/");
                }
                Files.writeString(out, text);
            }
        }
    }

    /**
     * Within one declare-styleable block, keeps only the first attr of each name. Attrs named
     * android:... also lose their format attribute. For example, two <attr name="tint"
     * format="color"/> entries leave one.
     */
    static String fixStyleable(String block) {
        Set<String> seen = new HashSet<>();
        Matcher m = STYLEABLE_ATTR.matcher(block);
        StringBuilder sb = new StringBuilder();
        // appendReplacement and appendTail rebuild the block with each matched attr replaced and
        // the text between attrs unchanged.
        while (m.find()) {
            String attr = m.group();
            if (!seen.add(m.group(1))) attr = "";
            else if (m.group(1).startsWith("android:")) attr = attr.replaceAll("\\s+format=\"[^\"]*\"", "");
            m.appendReplacement(sb, Matcher.quoteReplacement(attr));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * A second framework package "android" holding the public resources of android-all's
     * android.R that Debian's framework-res.apk (API 29) lacks, under their real ids.
     */
    static void frameworkExtra(Path androidAll, Path apk) throws Exception {
        // typeBytes maps a resource type to bits 16–23 of its id; for 0x01040003 that is 0x04.
        // known holds a "type/name" key for each resource in Debian's apk.
        Map<String, Integer> typeBytes = new HashMap<>();
        Set<String> known = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x([0-9a-f]{8}) android:([a-z]+)/([^:]+):");
        for (String line : run(List.of("aapt", "dump", "resources", FRAMEWORK), true).split("\n")) {
            Matcher m = spec.matcher(line);
            if (!m.find()) continue;
            // Read as a long and then cast because Integer.parseInt rejects hex values above
            // 7fffffff. The cast keeps the low 32 bits.
            int id = (int) Long.parseLong(m.group(1), 16);
            known.add(m.group(2) + "/" + m.group(3));
            // The first id seen for a type fixes that type's byte.
            typeBytes.putIfAbsent(m.group(2), (id >> 16) & 0xff);
        }
        StringBuilder values = new StringBuilder("<resources>\n");
        StringBuilder pub = new StringBuilder("<resources>\n");
        // A null parent means classes load only from the android-all jar and not from this
        // program's classpath.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "id", "style", "string", "dimen", "color", "drawable", "integer", "bool", "array", "fraction")) {
                Class<?> c;
                try {
                    c = Class.forName("android.R$" + type, false, loader);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                Integer typeByte = typeBytes.get(type);
                for (Field f : c.getFields()) {
                    // Only int fields count, so int[] fields such as styleable arrays are skipped.
                    if (f.getType() != int.class) continue;
                    int id = f.getInt(null);
                    String name = f.getName();
                    // Style field names use _ where the resource name has a dot, so Theme_Material
                    // is looked up as Theme.Material.
                    String resName = type.equals("style") ? name.replace('_', '.') : name;
                    // Skips names Debian's apk already has, types it lacks, and ids whose type
                    // byte differs from the one that apk uses for the same type.
                    if (known.contains(type + "/" + resName) || typeByte == null || ((id >> 16) & 0xff) != typeByte) continue;
                    // Each added resource gets a definition with a fixed value of its type, such
                    // as 0dp, #00000000, false, or its own name for a string.
                    values.append(switch (type) {
                        case "attr" -> "<attr name=\"" + resName + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>";
                        case "id" -> "<item type=\"id\" name=\"" + resName + "\"/>";
                        case "style" -> "<style name=\"" + resName + "\" parent=\"\"/>";
                        case "string" -> "<string name=\"" + resName + "\">" + resName + "</string>";
                        case "dimen" -> "<dimen name=\"" + resName + "\">0dp</dimen>";
                        case "color", "drawable" -> "<" + type + " name=\"" + resName + "\">#00000000</" + type + ">";
                        case "integer" -> "<integer name=\"" + resName + "\">0</integer>";
                        case "bool" -> "<bool name=\"" + resName + "\">false</bool>";
                        case "array" -> "<array name=\"" + resName + "\"/>";
                        default -> "<item type=\"fraction\" name=\"" + resName + "\">0%</item>";
                    }).append('\n');
                    // public.xml pins each added resource to android.R's id, written as eight hex
                    // digits by %08x.
                    pub.append("<public type=\"").append(type).append("\" name=\"").append(resName)
                            .append("\" id=\"0x").append(String.format("%08x", id)).append("\"/>\n");
                }
            }
        }
        Path dir = prep.resolve("framework-extra");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        // The manifest declares package android, so the built apk is a second package of that name
        // beside framework-res.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
        // The -x option gives these resources non-application ids, as the framework's own
        // resources have.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), false);
    }

    /** The app's manifest with the libraries' components, permissions and meta-data added. */
    static void mergeManifest() throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for the getAttributeNS(ANDROID_NS, ...) lookups below.
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(base.resolve("src/main/AndroidManifest.xml").toFile());
        Element root = doc.getDocumentElement();
        Element app = (Element) root.getElementsByTagName("application").item(0);
        // names holds a "tag:android-name" key for each element already in the app's manifest,
        // both top-level and inside application. A library element whose key is already present is
        // not added a second time.
        Set<String> names = new HashSet<>();
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) collectName(n, names);
        for (Node n = app.getFirstChild(); n != null; n = n.getNextSibling()) collectName(n, names);
        for (Path dir : list(prep.resolve("aar"))) {
            Path m = dir.resolve("AndroidManifest.xml");
            // Manifests of test-only libraries are skipped.
            if (!Files.exists(m) || Files.exists(dir.resolve("test-only"))) continue;
            Element lib = f.newDocumentBuilder().parse(m.toFile()).getDocumentElement();
            for (Node n = lib.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element e)) continue;
                String tag = e.getTagName();
                // Permissions go in before the application element, and the others stay where they
                // are.
                if (tag.equals("uses-permission") || tag.equals("permission")) {
                    if (names.add(tag + ":" + e.getAttributeNS(ANDROID_NS, "name")))
                        root.insertBefore(adopt(doc, e), app);
                } else if (tag.equals("application")) {
                    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
                        if (!(c instanceof Element ce)) continue;
                        // Only these tags are taken from a library's application element; any
                        // other child is ignored.
                        if (!Set.of("activity", "activity-alias", "service", "receiver", "provider", "meta-data").contains(ce.getTagName())) continue;
                        // The first declaration of a name is copied whole, and a later one with
                        // the same key adds only the meta-data its first copy lacks.
                        if (names.add(ce.getTagName() + ":" + ce.getAttributeNS(ANDROID_NS, "name")))
                            app.appendChild(adopt(doc, ce));
                        else mergeMetaData(doc, app, ce);
                    }
                }
            }
        }
        StringWriter out = new StringWriter();
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(doc), new StreamResult(out));
        // The ${applicationId} placeholder is replaced in the serialized text, after all merging
        // is done.
        String text = out.toString().replace("${applicationId}", APP_PACKAGE);
        Files.writeString(prep.resolve("AndroidManifest.xml"), text);
    }

    /**
     * A component that several libraries declare (Firebase's ComponentDiscoveryService) gets the
     * meta-data of each declaration, as the Android manifest merger does.
     */
    static void mergeMetaData(Document doc, Element app, Element component) {
        // Finds the first element in the app with the same tag and android:name, adds each
        // meta-data child of the library's element whose name that element lacks, and stops there.
        // If no element matches, nothing changes.
        String name = component.getAttributeNS(ANDROID_NS, "name");
        for (Node n = app.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element target) || !target.getTagName().equals(component.getTagName())
                    || !target.getAttributeNS(ANDROID_NS, "name").equals(name)) continue;
            Set<String> present = new HashSet<>();
            for (Node c = target.getFirstChild(); c != null; c = c.getNextSibling()) collectName(c, present);
            for (Node c = component.getFirstChild(); c != null; c = c.getNextSibling()) {
                if (c instanceof Element ce && ce.getTagName().equals("meta-data")
                        && present.add("meta-data:" + ce.getAttributeNS(ANDROID_NS, "name")))
                    target.appendChild(adopt(doc, ce));
            }
            return;
        }
    }

    static void collectName(Node n, Set<String> names) {
        // Text and comment nodes add nothing. An element without android:name gives a key such as
        // "service:".
        if (n instanceof Element e) names.add(e.getTagName() + ":" + e.getAttributeNS(ANDROID_NS, "name"));
    }

    static Node adopt(Document doc, Element e) {
        // importNode makes a deep copy owned by the app's document, so the library's element is
        // left as it was.
        Element copy = (Element) doc.importNode(e, true);
        dropTools(copy);
        return copy;
    }

    static void dropTools(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // Loops backwards because removing an attribute shifts the later indices of the live
        // NamedNodeMap.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (TOOLS_NS.equals(a.getNamespaceURI()) || "xmlns:tools".equals(a.getName())) e.removeAttributeNode(a);
        }
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element ce) dropTools(ce);
    }

    /** Runs aapt over the app's and the libraries' resources, then writes the R classes. */
    static void link(Path extra) throws Exception {
        Path appRes = prep.resolve("app-res");
        deleteTree(appRes);
        // The app's resources get the same rewrites as the libraries'. With an empty macro map,
        // any @macro/ reference becomes @null.
        stageRes(base.resolve("src/main/res"), appRes, Map.of());
        Path server = appRes.resolve("values/server.xml");
        // Only the staged copy is edited: ":18080/" becomes the chosen port, so port 19000 gives
        // ":19000/". src/main/res is untouched.
        if (Files.exists(server)) Files.writeString(server, Files.readString(server).replace(":18080/", ":" + port + "/"));
        Path rDir = gen.resolve("r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // With -m, aapt writes R.java into package folders under -J. --auto-add-overlay lets a
        // later -S folder add new resources instead of only overriding existing ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", prep.resolve("AndroidManifest.xml").toString(), "-I", FRAMEWORK, "-I", extra.toString(),
                "-J", rDir.toString(), "-F", prep.resolve("resources.ap_").toString(),
                "--min-sdk-version", "21", "--target-sdk-version", "29"));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        // The app's resources come first. When several -S folders hold the same resource, aapt
        // takes the first match.
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        // Library resource folders follow in sorted name order.
        for (Path res : list(prep.resolve("res"))) cmd.addAll(List.of("-S", res.toString()));
        run(cmd, false);

        Path r = rDir.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        // Dropping final lets the library R classes written below extend the app's nested classes.
        String text = Files.readString(r).replace("public static final class", "public static class");
        List<String> navigation = new ArrayList<>();
        // Navigation graphs are found in the original res folders, since staging renamed those
        // folders to xml.
        for (Path res : Stream.concat(Stream.of(base.resolve("src/main/res")), list(prep.resolve("aar")).stream().map(d -> d.resolve("res"))).toList()) {
            for (Path dir : list(res)) {
                if (!dir.getFileName().toString().startsWith("navigation")) continue;
                for (Path g : list(dir)) navigation.add(g.getFileName().toString().replaceFirst("\\.xml$", ""));
            }
        }
        if (!navigation.isEmpty()) {
            // Each graph name becomes an alias of its R.xml constant, such as "public static final
            // int main_graph = xml.main_graph;". The class is inserted before R's last closing
            // brace, and distinct() drops graphs found twice.
            String nav = navigation.stream().distinct()
                    .map(n -> "        public static final int " + n + " = xml." + n + ";\n").collect(Collectors.joining());
            int end = text.lastIndexOf('}');
            text = text.substring(0, end) + "    public static class navigation {\n" + nav + "    }\n}\n";
        }
        Files.writeString(r, text);

        Set<String> appTypes = new HashSet<>();
        // Collects the name of each nested class of the app's R, including navigation when it was
        // added above.
        Matcher tm = Pattern.compile("public static class (\\w+)").matcher(text);
        while (tm.find()) appTypes.add(tm.group(1));
        Map<String, Set<String>> libraries = new TreeMap<>();
        for (Path dir : list(prep.resolve("aar"))) {
            Path rtxt = dir.resolve("R.txt");
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(manifest)) continue;
            Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            // A library without a package attribute, or one that declares the app's own package,
            // gets no R class.
            if (!pm.find() || pm.group(1).equals(APP_PACKAGE)) continue;
            Set<String> types = libraries.computeIfAbsent(pm.group(1), k -> new TreeSet<>());
            // R.txt lines read like "int string title 0x7f...", where the second field is the
            // resource type. Only types that the app's R also has are kept, because the library's
            // classes extend those.
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ");
                if (p.length > 2 && appTypes.contains(p[1])) types.add(p[1]);
            }
        }
        // Each library R has empty classes that extend the app's, so a name such as
        // lib.R.string.title resolves to the app's linked id. Libraries that share a package are
        // merged into one entry of the TreeMap, and a library with no matching types gets no file.
        for (var lib : libraries.entrySet()) {
            if (lib.getValue().isEmpty()) continue;
            StringBuilder sb = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (String type : lib.getValue())
                sb.append("    public static final class ").append(type).append(" extends ").append(APP_PACKAGE)
                        .append(".R.").append(type).append(" {}\n");
            Path out = rDir.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }
    }

    // ---- sources ----

    /** Links each file that src/main/sources.txt names (a line ending in / names a folder). */
    static void layOutSources() throws IOException {
        Path src = base.resolve("src/main/java");
        Path out = gen.resolve("app");
        deleteTree(out);
        // Each line is a path relative to src/main/java. Walking a file yields that file, and
        // walking a folder yields every file beneath it; a path that does not exist makes
        // Files.walk throw.
        for (String line : Files.readAllLines(base.resolve("src/main/sources.txt"))) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            Path from = src.resolve(line);
            List<Path> files;
            try (Stream<Path> s = Files.walk(from)) {
                files = s.filter(Files::isRegularFile).toList();
            }
            for (Path f : files) {
                Path link = out.resolve(src.relativize(f));
                Files.createDirectories(link.getParent());
                // A file named twice, for example through a folder line and a file line, is linked
                // only once.
                if (!Files.exists(link)) Files.createSymbolicLink(link, f);
            }
        }
    }

    // ---- helpers ----

    static String run(List<String> cmd, boolean quiet) throws Exception {
        // stderr is merged into stdout, and all output is read before waitFor, so a full pipe
        // cannot stall aapt.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            // The message names only the command and its first argument, such as "failed: aapt
            // package"; the full output was printed just above.
            throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
        }
        if (!quiet) {
            // aapt warns at length about the second framework package and untranslated strings.
            out.lines().filter(l -> l.contains("error") || l.startsWith("ERROR")).forEach(System.out::println);
        }
        return out;
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder gives an empty list. Entries are sorted by path so that each run sees
        // them in the same order.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().toList();
        }
    }

    static long size(Path p) {
        try {
            return Files.size(p);
        } catch (IOException e) {
            // Returning -1 for an unreadable file lets the stamp still be built.
            return -1;
        }
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path out = dest.resolve(e.getName()).normalize();
                // normalize followed by startsWith skips any entry whose name leads outside dest,
                // such as ../x.
                if (!out.startsWith(dest)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        // With NOFOLLOW_LINKS, a symlink whose target is gone still counts as existing. Reverse
        // path order deletes children before their folders, and symlinks such as the source links
        // are deleted themselves, not their targets.
        if (!Files.exists(dir, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
