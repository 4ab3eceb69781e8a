#!/usr/bin/env python3
"""Android resource + AAR step for a Maven build (no Android SDK, no Gradle).

Run by exec-maven-plugin in generate-sources. Needs only the Python 3 stdlib
and Debian's packages `aapt` (which ships /usr/bin/aapt2) and
`android-framework-res` (framework-res.apk, API 29).

 1. unzips every AAR listed in --aar-list (written by dependency:build-classpath
    with includeTypes=aar) into WORK/aar/<group.artifact-version>/
 2. unzips each AAR's classes.jar and libs/*.jar into --classes
    (target/classes), so javac and surefire see them
 3. builds WORK/framework-ext.apk: a package "android" (id 0x01) holding every
    public framework symbol of the android-all jar (API 35) that Debian's API-29
    framework-res.apk lacks (android:lStar, ...), each at its real API-35 id,
    so AAR res that references them links
 4. aapt2 compile: each AAR's res/ (cached) and the app's res/ (values*/public.xml
    left out: its entries go to --stable-ids instead)
 5. aapt2 link: AAR res as overlays, app res last (it wins), ids of the app's
    resources pinned by --stable-ids made from --ids (hand-written R.java files
    and/or apktool-style public.xml files); AAR resources fill the free ids
    -> WORK/resources.ap_ and WORK/R.txt
 6. writes R.java for each AAR package (only the symbols in that AAR's R.txt,
    values from the linked table) into --gen. No R class is written for the
    app package: the app keeps its hand-written R.java files.
 7. fails if any id from --ids differs from the linked table
 8. writes com/android/tools/test_config.properties for Robolectric
"""
import argparse
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

AAPT2 = os.environ.get("AAPT2", "aapt2")


def log(msg):
    print("[aapt_link] " + msg, flush=True)


def die(msg):
    print("[aapt_link] ERROR: " + msg, file=sys.stderr, flush=True)
    sys.exit(1)


def run(cmd):
    if os.environ.get("AAPT_LINK_DEBUG"):
        print(" ".join(cmd))
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT)
    # the two-part framework (API 29 + ext) makes libandroidfw print thousands of
    # harmless "ResourceType W ... entry count inconsistent / beyond type entryCount"
    lines = [l for l in p.stdout.decode("utf-8", "replace").splitlines()
             if l.strip() and "ResourceType W" not in l]
    if p.returncode != 0:
        print("\n".join(lines), file=sys.stderr)
        die("command failed (exit %d): %s" % (p.returncode, " ".join(cmd[:2])))
    for l in lines[:20]:
        print("  aapt2: " + l)
    if len(lines) > 20:
        print("  aapt2: ... %d more lines" % (len(lines) - 20))


def fresh(stamp, sig):
    return os.path.exists(stamp) and open(stamp).read() == sig


# ---------------------------------------------------------------- AARs ----
def aar_name(path, repo):
    """group.artifact-version, from the AAR's place in the local repository"""
    rel = os.path.relpath(os.path.abspath(path), os.path.abspath(repo)).split(os.sep)
    if len(rel) >= 4 and rel[0] != "..":
        return "%s.%s-%s" % (".".join(rel[:-3]), rel[-3], rel[-2])
    return os.path.basename(path)[:-4]


def unpack_aar(path, dest):
    stamp, sig = dest + ".stamp", "%s %d" % (path, os.path.getmtime(path))
    if fresh(stamp, sig):
        return
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    with zipfile.ZipFile(path) as z:
        z.extractall(dest)
    open(stamp, "w").write(sig)


SKIP_CLASS_ENTRY = re.compile(r"(^|/)module-info\.class$|^META-INF/.*\.(SF|RSA|DSA|EC)$|^META-INF/MANIFEST\.MF$")


def copy_classes(aar_dirs, classes_dir):
    jars = []
    for d in aar_dirs:
        jars.append(os.path.join(d, "classes.jar"))
        libs = os.path.join(d, "libs")
        if os.path.isdir(libs):
            jars += sorted(os.path.join(libs, f) for f in os.listdir(libs) if f.endswith(".jar"))
    jars = [j for j in jars if os.path.exists(j)]
    stamp = os.path.join(classes_dir, ".aar-classes.stamp")
    listing = os.path.join(classes_dir, ".aar-classes.files")
    sig = "\n".join("%s %d" % (j, os.path.getmtime(j)) for j in jars)
    if fresh(stamp, sig):
        return
    if os.path.exists(listing):  # AAR set changed: drop the classes extracted last time
        for f in open(listing).read().split("\n"):
            if f and os.path.isfile(os.path.join(classes_dir, f)):
                os.remove(os.path.join(classes_dir, f))
    os.makedirs(classes_dir, exist_ok=True)
    names = []
    for j in jars:
        with zipfile.ZipFile(j) as z:
            for e in z.infolist():
                if not e.is_dir() and not SKIP_CLASS_ENTRY.search(e.filename):
                    z.extract(e, classes_dir)
                    names.append(e.filename)
    open(listing, "w").write("\n".join(names))
    open(stamp, "w").write(sig)
    n = len(names)
    log("extracted %d entries of %d AAR jars into %s" % (n, len(jars), classes_dir))


def manifest_package(path):
    with open(path, encoding="utf-8") as fh:
        m = re.search(r'<manifest\b[^>]*?\bpackage\s*=\s*"([^"]+)"', fh.read(), re.S)
    return m.group(1) if m else None


# ------------------------------------- framework extension (API 30..35) ---
def class_int_constants(data):
    """{name: value} of the static final int fields of a .class file"""
    count = struct.unpack(">H", data[8:10])[0]
    cp, pos, i = [None] * count, 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            ln = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            cp[i] = data[pos + 3:pos + 3 + ln].decode("utf-8", "replace")
            pos += 3 + ln
        elif tag == 3:
            cp[i] = struct.unpack(">i", data[pos + 1:pos + 5])[0]
            pos += 5
        elif tag in (4, 9, 10, 11, 12, 17, 18):
            pos += 5
        elif tag in (5, 6):
            pos += 9
            i += 1
        elif tag in (7, 8, 16, 19, 20):
            pos += 3
        elif tag == 15:
            pos += 4
        else:
            raise ValueError("bad constant pool tag %d" % tag)
        i += 1
    pos += 6
    pos += 2 + 2 * struct.unpack(">H", data[pos:pos + 2])[0]
    nfields = struct.unpack(">H", data[pos:pos + 2])[0]
    pos += 2
    out = {}
    for _ in range(nfields):
        _, name_i, desc_i, nattr = struct.unpack(">HHHH", data[pos:pos + 8])
        pos += 8
        for _ in range(nattr):
            an, alen = struct.unpack(">HI", data[pos:pos + 6])
            if cp[an] == "ConstantValue" and cp[desc_i] == "I":
                out[cp[name_i]] = cp[struct.unpack(">H", data[pos + 6:pos + 8])[0]]
            pos += 6 + alen
    return out


EXT_VALUE = {
    "color": '<color name="%s">#00000000</color>',
    "dimen": '<dimen name="%s">0dp</dimen>',
    "string": '<string name="%s">""</string>',
    "bool": '<bool name="%s">false</bool>',
    "integer": '<integer name="%s">0</integer>',
    "id": '<item type="id" name="%s"/>',
    "drawable": '<drawable name="%s">#00000000</drawable>',
    "array": '<array name="%s"/>',
}
# formats of newer framework attrs that AARs set in styles; the rest accept any value
EXT_ATTR_FORMAT = {"lStar": "float"}


def build_framework_ext(android_all, framework, work):
    out = os.path.join(work, "framework-ext.apk")
    sig = "%s %d %s %d" % (android_all, os.path.getmtime(android_all), framework, os.path.getmtime(framework))
    if os.path.exists(out) and fresh(out + ".stamp", sig):
        return out
    dump = subprocess.run([AAPT2, "dump", "resources", framework], stdout=subprocess.PIPE,
                          stderr=subprocess.DEVNULL).stdout.decode("utf-8", "replace")
    have = set(re.findall(r"^\s+resource 0x[0-9a-f]+ (\w+)/(\S+)", dump, re.M))
    if len(have) < 1000:
        die("could not read the resource names of " + framework)
    new = []
    with zipfile.ZipFile(android_all) as z:
        for t in ["attr"] + sorted(EXT_VALUE):
            try:
                consts = class_int_constants(z.read("android/R$%s.class" % t))
            except KeyError:
                continue
            for n, v in sorted(consts.items(), key=lambda kv: kv[1]):
                if v and (v >> 24) == 1 and (t, n) not in have:
                    new.append((t, n, v))
    d = os.path.join(work, "framework-ext")
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, "res", "values"))
    with open(os.path.join(d, "AndroidManifest.xml"), "w") as fh:
        fh.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    pub, val = ["<resources>"], ["<resources>"]
    for t, n, v in new:
        if t == "attr":
            f = EXT_ATTR_FORMAT.get(n)
            val.append('  <attr name="%s"%s/>' % (n, ' format="%s"' % f if f else ""))
        else:
            val.append("  " + EXT_VALUE[t] % n)
        pub.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, n, v))
    open(os.path.join(d, "res", "values", "public.xml"), "w").write("\n".join(pub + ["</resources>"]) + "\n")
    open(os.path.join(d, "res", "values", "values.xml"), "w").write("\n".join(val + ["</resources>"]) + "\n")
    run([AAPT2, "compile", "--dir", os.path.join(d, "res"), "-o", os.path.join(d, "res.zip")])
    run([AAPT2, "link", "-x", "-o", out, "--manifest", os.path.join(d, "AndroidManifest.xml"),
         os.path.join(d, "res.zip")])
    open(out + ".stamp", "w").write(sig)
    log("framework-ext.apk: %d public framework symbols newer than API 29" % len(new))
    return out


# ------------------------------------------------------------ ids / R ---
RE_R_TOKEN = re.compile(r"\bclass\s+(\w+)|\bstatic\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;")
RE_PUBLIC = re.compile(r"<public\s+[^>]*?>")


def read_fixed_ids(paths):
    """{(type, java_name): id} from hand-written R.java and/or apktool public.xml files"""
    ids = {}
    for p in paths:
        with open(p, encoding="utf-8") as fh:
            text = fh.read()
        found = []
        if p.endswith(".xml"):
            for tag in RE_PUBLIC.findall(text):
                a = dict(re.findall(r'(\w+)="([^"]*)"', tag))
                found.append((a["type"], a["name"].replace(".", "_").replace(":", "_"), int(a["id"], 16)))
        else:
            cls = None
            for m in RE_R_TOKEN.finditer(text):
                if m.group(1):
                    cls = m.group(1)
                elif cls not in (None, "styleable"):
                    found.append((cls, m.group(2), int(m.group(3), 0)))
        for t, n, v in found:
            if ids.get((t, n), v) != v:
                die("%s: %s/%s = 0x%08x, elsewhere 0x%08x" % (p, t, n, v, ids[(t, n)]))
            ids[(t, n)] = v
    clash = {}
    for k, v in ids.items():
        if v in clash:
            die("id 0x%08x given to both %s and %s" % (v, clash[v], k))
        clash[v] = k
    return ids


def read_emitted_names(path, pkg):
    """{(type, java_name): resource name} of the app package, from aapt2 --emit-ids"""
    names = {}
    with open(path, encoding="utf-8") as fh:
        for line in fh:
            m = re.match(r"([^:]+):([^/]+)/(\S+) = 0x", line)
            if m and m.group(1) == pkg:
                names[(m.group(2), re.sub(r"[.:-]", "_", m.group(3)))] = m.group(3)
    return names


def parse_rtxt(path):
    """R.txt -> list of (java type, type, name, value)"""
    out = []
    with open(path, encoding="utf-8") as fh:
        for line in fh:
            parts = line.strip().split(" ", 3)
            if len(parts) == 4:
                out.append(tuple(parts))
    return out


def write_r_java(pkg, wanted, table, gen):
    by_type = {}
    for jt, t, n, _ in wanted:
        if (t, n) in table:  # a symbol of the AAR that did not make it into the table is left out
            by_type.setdefault(t, []).append((jt, n, table[(t, n)][1]))
    d = os.path.join(gen, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    lines = ["// generated by aapt_link.py from the AAR's R.txt, values from the linked table",
             "package %s;" % pkg, "", "public final class R {", "  private R() {}"]
    for t in sorted(by_type):
        lines.append("  public static final class %s {" % t)
        lines.append("    private %s() {}" % t)
        for jt, n, v in by_type[t]:
            if jt == "int[]":
                lines.append("    public static final int[] %s = { %s };" % (n, v.strip().strip("{}").strip()))
            else:
                lines.append("    public static final int %s = %s;" % (n, v))
        lines.append("  }")
    lines.append("}")
    with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as fh:
        fh.write("\n".join(lines) + "\n")


# -------------------------------------------------------------- main ---
def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--aar-list", required=True, help="file with AAR paths joined by the path separator")
    ap.add_argument("--local-repo", required=True, help="${settings.localRepository}")
    ap.add_argument("--android-all", required=True)
    ap.add_argument("--framework", default="/usr/share/android-framework-res/framework-res.apk")
    ap.add_argument("--manifest", required=True)
    ap.add_argument("--res", required=True, help="the app's res dir")
    ap.add_argument("--assets", action="append", default=[])
    ap.add_argument("--ids", nargs="*", default=[], help="hand-written R.java and/or public.xml files with fixed ids")
    ap.add_argument("--allow-missing-ids", action="store_true",
                    help="only warn about fixed ids whose resource does not exist (yet)")
    ap.add_argument("--extra-packages", nargs="*", default=[],
                    help="packages that get an R class of the app's whole table (no fixed ids of their own)")
    ap.add_argument("--work", required=True)
    ap.add_argument("--classes", required=True)
    ap.add_argument("--gen", required=True)
    ap.add_argument("--test-config", required=True)
    a = ap.parse_args()

    if shutil.which(AAPT2) is None:
        die("aapt2 not found: apt-get install -y aapt android-framework-res")
    if not os.path.exists(a.framework):
        die(a.framework + " not found: apt-get install -y android-framework-res")
    work = os.path.abspath(a.work)
    os.makedirs(os.path.join(work, "compiled"), exist_ok=True)

    # AARs, in class path order
    aars = [p for p in open(a.aar_list).read().strip().split(os.pathsep) if p.endswith(".aar")]
    aar_dirs, lib_res, packages, assets_dirs = [], [], [], []
    for p in aars:
        name = aar_name(p, a.local_repo)
        d = os.path.join(work, "aar", name)
        unpack_aar(p, d)
        aar_dirs.append(d)
        res = os.path.join(d, "res")
        if os.path.isdir(res) and os.listdir(res):
            z = os.path.join(work, "compiled", name + ".zip")
            if not fresh(z + ".stamp", open(d + ".stamp").read()):
                run([AAPT2, "compile", "--dir", res, "-o", z])
                open(z + ".stamp", "w").write(open(d + ".stamp").read())
            lib_res.append(z)
        if os.path.isdir(os.path.join(d, "assets")):
            assets_dirs.append(os.path.join(d, "assets"))
        rtxt = os.path.join(d, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            packages.append((manifest_package(os.path.join(d, "AndroidManifest.xml")), rtxt))
    copy_classes(aar_dirs, a.classes)

    ext = build_framework_ext(a.android_all, a.framework, work)

    # the app's res, without public.xml (aapt2 would move all non-public attrs to a
    # separate "^attr-private" type); the fixed ids are passed as --stable-ids
    app_res = os.path.join(work, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(a.res, app_res, ignore=lambda d, fs: [f for f in fs if f == "public.xml"])
    app_zip = os.path.join(work, "compiled", "app.zip")
    run([AAPT2, "compile", "--dir", app_res, "-o", app_zip])

    app_pkg = manifest_package(a.manifest)
    fixed = read_fixed_ids(a.ids)

    # merged assets dir (app first, then AARs)
    assets = os.path.join(work, "assets")
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for src in [x for x in a.assets if os.path.isdir(x)] + assets_dirs:
        shutil.copytree(src, assets, dirs_exist_ok=True)

    apk = os.path.join(work, "resources.ap_")
    rtxt = os.path.join(work, "R.txt")
    for f in (apk, rtxt):
        if os.path.exists(f):
            os.remove(f)
    cmd = [AAPT2, "link", "-o", apk, "--manifest", a.manifest, "-I", a.framework, "-I", ext,
           "--auto-add-overlay", "--no-version-vectors", "-A", assets]
    # overlay order: the last one wins -> deepest dependency first, the app last
    for z in reversed(lib_res):
        cmd += ["-R", z]
    cmd += ["-R", app_zip]
    stable = os.path.join(work, "stable-ids.txt")
    if fixed:
        # pass 1 only learns the real names ("Theme.Multimodal" for R.style.Theme_Multimodal)
        emitted = os.path.join(work, "emitted-ids.txt")
        run(cmd + ["--emit-ids", emitted])
        names = read_emitted_names(emitted, app_pkg)
        missing = sorted(k for k in fixed if k not in names)
        if missing:
            msg = "%d fixed ids without a resource in %s: %s" % (
                len(missing), a.res, ", ".join("%s/%s" % k for k in missing[:40]))
            if not a.allow_missing_ids:
                die(msg)
            log("WARNING: " + msg)
            for k in missing:
                del fixed[k]
        with open(stable, "w") as fh:
            for (t, n), v in sorted(fixed.items(), key=lambda kv: kv[1]):
                fh.write("%s:%s/%s = 0x%08x\n" % (app_pkg, t, names[(t, n)], v))
        cmd += ["--stable-ids", stable]
    run(cmd + ["--output-text-symbols", rtxt])
    table = {(t, n): (jt, v) for jt, t, n, v in parse_rtxt(rtxt)}
    log("linked %s: %d symbols, app res + %d AAR res, %d fixed ids" % (apk, len(table), len(lib_res), len(fixed)))

    bad = ["%s/%s: fixed 0x%08x, linked %s" % (t, n, v, table.get((t, n), ("", "missing"))[1])
           for (t, n), v in sorted(fixed.items()) if (t, n) not in table or int(table[(t, n)][1], 0) != v]
    if bad:
        die("linked ids differ from the fixed ids:\n  " + "\n  ".join(bad[:30]))

    shutil.rmtree(a.gen, ignore_errors=True)
    os.makedirs(a.gen)
    done = set()
    for pkg, r in packages:
        if pkg and pkg != app_pkg and pkg not in done:
            done.add(pkg)
            write_r_java(pkg, parse_rtxt(r), table, a.gen)
    for pkg in a.extra_packages:
        write_r_java(pkg, parse_rtxt(rtxt), table, a.gen)
    log("wrote R.java of %d AAR packages and %d extra packages into %s" % (len(done), len(a.extra_packages), a.gen))

    os.makedirs(os.path.dirname(a.test_config), exist_ok=True)
    with open(a.test_config, "w") as fh:
        fh.write("android_merged_manifest=%s\n" % os.path.abspath(a.manifest))
        fh.write("android_merged_assets=%s\n" % assets)
        fh.write("android_resource_apk=%s\n" % apk)
        fh.write("android_custom_package=%s\n" % app_pkg)


if __name__ == "__main__":
    main()
