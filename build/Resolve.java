/*
 * Resolves the Maven modules given as arguments with coursier and prints each fetched jar or aar
 * file. Each argument is kind:group:name:version. "bom" imports a bill of materials, "force" pins
 * that module's version, and any other kind adds a plain dependency.
 */
import coursierapi.*;

/** Prints the files of the given modules and all they need. */
class Resolve {
    public static void main(String[] modules) throws Exception {
        Fetch fetch = Fetch.create().addArtifactTypes("jar", "aar");
        ResolutionParams params = ResolutionParams.create();
        for (String module : modules) {
            // An argument with fewer than four colon-separated parts throws
            // ArrayIndexOutOfBoundsException at the next line.
            String[] part = module.split(":");
            Dependency dependency = Dependency.of(part[1], part[2], part[3]);
            if (part[0].equals("bom")) fetch.addBomDependencies(dependency);
            else if (part[0].equals("force")) params.forceVersion(dependency.getModule(), part[3]);
            else fetch.addDependencies(dependency);
        }
        fetch.withResolutionParams(params).fetch().forEach(System.out::println);
    }
}
