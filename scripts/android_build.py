#!/usr/bin/env python3
"""Build step run by Maven before compiling: unpacks the AAR dependencies, links all resources
with Debian's aapt into target/resources.ap_, writes R.java for the app and for each library,
and writes the test config that Robolectric reads."""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

PACKAGE = "evleza.fackgirlsvideocall.koreangirlfriendvideocall"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def extract_jars(aar, dest):
    """Unzips the AAR's classes.jar and libs/*.jar into dest."""
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with zipfile.ZipFile(z.open(name)) as jar:
                    for entry in jar.namelist():
                        if not entry.endswith("/") and not entry.startswith("META-INF/"):
                            jar.extract(entry, dest)


def fix_resources(res):
    """Rewrites the AAR resource forms that aapt v1 rejects."""
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            fixed = re.sub(r"<id name=", '<item type="id" name=', text)
            fixed = re.sub(r'<attr format="[^"]*" (name="android:)', r"<attr \1", fixed)
            fixed = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", fixed)
        else:
            fixed = text.replace('"@id/', '"@+id/')
        if fixed != text:
            open(path, "w", encoding="utf-8").write(fixed)


def read_symbols(path):
    """Maps (type, name) to (java type, value) from an R.txt file."""
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, names, symbols, out):
    """Writes package.R holding the given (type, name) entries with the app's final values."""
    types = {}
    for key in names:
        if key in symbols:
            types.setdefault(key[0], []).append(key[1])
    lines = ["package %s;" % package, "public final class R {"]
    for t in sorted(types):
        lines.append("  public static final class %s {" % t)
        for n in types[t]:
            jtype, value = symbols[(t, n)]
            lines.append("    public static final %s %s = %s;" % (jtype, n, value.replace("{", "new int[]{")))
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(out, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w").write("\n".join(lines) + "\n")


def main(base):
    target = os.path.join(base, "target")
    for aar in glob.glob(os.path.join(target, "test-aars", "*.aar")):
        extract_jars(aar, os.path.join(target, "test-classes"))
    res_dirs, asset_dirs, libraries = [], [], []
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        folder = os.path.join(target, "aar", os.path.basename(aar)[:-4])
        shutil.rmtree(folder, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
        extract_jars(aar, os.path.join(target, "classes"))
        if os.path.isdir(os.path.join(folder, "res")):
            fix_resources(os.path.join(folder, "res"))
            res_dirs.append(os.path.join(folder, "res"))
        if os.path.isdir(os.path.join(folder, "assets")):
            asset_dirs.append(os.path.join(folder, "assets"))
        manifest = open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.isfile(os.path.join(folder, "R.txt")):
            libraries.append((package, os.path.join(folder, "R.txt")))
    generated = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
               "-S", os.path.join(base, "src", "main", "res")]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-A", os.path.join(base, "src", "main", "assets")]
    for assets in asset_dirs:
        command += ["-A", assets]
    command += ["-J", generated, "--output-text-symbols", target,
                "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(command, check=True)
    symbols = read_symbols(os.path.join(target, "R.txt"))
    merged = {}
    for package, r_txt in libraries:
        if package != PACKAGE:
            merged.setdefault(package, []).extend(read_symbols(r_txt).keys())
    for package, names in merged.items():
        write_r(package, list(dict.fromkeys(names)), symbols, generated)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_custom_package=%s\n" % PACKAGE)


if __name__ == "__main__":
    main(os.path.abspath(sys.argv[1]))
