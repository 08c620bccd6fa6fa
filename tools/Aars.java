// Build helper (JDK only, run by Maven as `java tools/Aars.java`): unpacks each AAR's classes onto the
// class path and, when given aapt, links the app's and the AARs' resources into R classes and the
// resources file that Robolectric reads.
// Args: <aar dir> <classes out> [<target dir> <aapt> <framework-res.apk>]
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Only the classes and resource linking are handled here; each AAR is expanded into its own folder
 * so its res, R.txt and manifest can be read after its jars are merged.
 */
public class Aars {
    /**
     * These packages are always passed to --extra-packages, so R classes are generated for them as
     * well as for the packages read from the AAR manifests.
     */
    static final String[] OWN_PACKAGES = {"com.dravenix", "com.dravenix.live_android_pro",
            "com.dravenix.localplayer", "com.pridevik.frame", "com.pridevik.resource"};

    public static void main(String[] args) throws Exception {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]);
        Files.createDirectories(classes);
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>(Arrays.asList(OWN_PACKAGES));
        // The sibling folder is named after the classes folder, e.g. classes "target/classes"
        // gives "target/classes-aars".
        Path unpacked = classes.resolveSibling(classes.getFileName() + "-aars");
        // listFiles gives null when the folder is missing or unreadable, and then no AAR is
        // unpacked.
        File[] files = aars.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        if (files != null) for (File aar : files) {
            Path dir = unpacked.resolve(aar.getName().replace(".aar", ""));
            unzip(aar.toPath(), dir);
            // Every jar is unpacked into one shared classes folder, so a class present in two AARs
            // is overwritten by whichever is unpacked last.
            for (Path jar : jars(dir)) unzip(jar, classes);
            Path res = dir.resolve("res"), rtxt = dir.resolve("R.txt");
            if (Files.isDirectory(res)) resDirs.add(res);
            // A package is added only for AARs with a non-empty R.txt, and those must have an
            // AndroidManifest.xml or the read throws.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), "UTF-8"));
                if (m.find()) packages.add(m.group(1));
            }
        }
        // With fewer than five arguments only the classes are unpacked.
        if (args.length < 5) return;
        Path target = Paths.get(args[2]), gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // aapt gives the earlier -S folder priority, so the app's own res wins over the AARs';
        // --auto-add-overlay lets the later folders add resources the app lacks.
        List<String> cmd = new ArrayList<>(Arrays.asList(args[3], "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", args[4], "-S", "src/main/res"));
        for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
        if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        cmd.addAll(Arrays.asList("--extra-packages", String.join(":", packages), "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes straight to the build log, and a non-zero exit stops the build.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static List<Path> jars(Path dir) throws IOException {
        List<Path> out = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) out.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) try (DirectoryStream<Path> s = Files.newDirectoryStream(libs, "*.jar")) {
            for (Path j : s) out.add(j);
        }
        return out;
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalised path leaves the target folder, such as "../x", are
                // skipped, as are META-INF entries.
                if (!out.startsWith(to) || e.getName().startsWith("META-INF")) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                // Parent folders are created here because a zip may list no directory entries.
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
