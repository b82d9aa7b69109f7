#!/usr/bin/env python3
"""Build step (generate-sources), run by Maven: python3 prepare_android.py BASEDIR BUILDDIR APP_PACKAGE

1. stages src/main/java, less the files that build-excludes.txt leaves out, as links in BUILDDIR/src-main;
2. unpacks the AARs that copy-dependencies wrote to BUILDDIR/aar/{main,all}: their classes into
   BUILDDIR/classes (test-only AARs into BUILDDIR/test-classes), their resources into BUILDDIR/aar-res,
   patched for Debian's aapt 1 and its API 29 framework-res.apk;
3. runs aapt for R.java (the app package and every library package) and the resource APK;
4. writes com/android/tools/test_config.properties, which is how Robolectric finds the manifest and resources.
"""
import os, re, shutil, subprocess, sys, zipfile

base, out, pkg = sys.argv[1:4]
FW = '/usr/share/android-framework-res/framework-res.apk'
JAVA = os.path.join(base, 'src/main/java')
RES = os.path.join(base, 'src/main/res')
MANIFEST = os.path.join(base, 'src/main/AndroidManifest.xml')


def reset(path):
    shutil.rmtree(path, ignore_errors=True)
    os.makedirs(path)


def stage_sources():
    excluded = [l.strip() for l in open(os.path.join(base, 'build-excludes.txt'))
                if l.strip() and not l.startswith('#')]
    dest = os.path.join(out, 'src-main')
    reset(dest)
    for root, _, names in os.walk(JAVA):
        for n in names:
            rel = os.path.relpath(os.path.join(root, n), JAVA)
            if not n.endswith(('.kt', '.java')) or any(rel == e or (e.endswith('/') and rel.startswith(e)) for e in excluded):
                continue
            os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(JAVA, rel), os.path.join(dest, rel))


def unzip_classes(jar_bytes_or_path, target):
    with zipfile.ZipFile(jar_bytes_or_path) as z:
        for i in z.infolist():
            n = i.filename
            if i.is_dir() or n == 'META-INF/MANIFEST.MF' or n.endswith('module-info.class') or n.startswith('META-INF/versions/'):
                continue
            z.extract(i, target)


def explode_aars():
    """Returns [(name, exploded dir)] of every AAR; unpacks classes once per build dir."""
    main = set(os.listdir(os.path.join(out, 'aar/main')))
    every = sorted(os.listdir(os.path.join(out, 'aar/all')))
    xdir = os.path.join(out, 'aar/x')
    stamp = os.path.join(out, 'classes/.aar-classes')
    fresh = not (os.path.exists(stamp) and open(stamp).read() == '\n'.join(every))
    if fresh:
        reset(xdir)
    result = []
    for a in every:
        d = os.path.join(xdir, a[:-4])
        if fresh:
            with zipfile.ZipFile(os.path.join(out, 'aar/all', a)) as z:
                z.extractall(d)
            target = os.path.join(out, 'classes' if a in main else 'test-classes')
            os.makedirs(target, exist_ok=True)
            jars = [os.path.join(d, 'classes.jar')] if os.path.exists(os.path.join(d, 'classes.jar')) else []
            libs = os.path.join(d, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
            for j in jars:
                unzip_classes(j, target)
        result.append((a[:-4], d))
    if fresh:
        open(stamp, 'w').write('\n'.join(every))
    return result


def framework_attrs():
    dump = subprocess.run(['aapt', 'dump', 'resources', FW], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:attr/(\w+): flags=0x40000000', dump))


def version_qualifier(dirname):
    m = re.search(r'-v(\d+)$', dirname)
    return int(m.group(1)) if m else 0


def patch_library_res(res_dirs, known):
    """aapt 1 against API 29 lacks macros, <id> tags, fraction dimens, attrs newer than API 29 and
    forward @id references; rewrite those in the copied library resources."""
    macros = {}
    for d in res_dirs:
        for sub in os.listdir(d):
            if sub.startswith('values'):
                for f in os.listdir(os.path.join(d, sub)):
                    text = open(os.path.join(d, sub, f), encoding='utf-8').read()
                    for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                        macros[name] = value.strip()
    macro_ref = re.compile(r'@macro/([\w.]+)')
    newer = set()

    def drop_newer_attr(m):
        if m.group(1) in known:
            return m.group(0)
        newer.add(m.group(1))
        return '<attr name="android_%s"/>' % m.group(1)

    for d in res_dirs:
        for sub in os.listdir(d):
            path = os.path.join(d, sub)
            if version_qualifier(sub) >= 30:
                shutil.rmtree(path)
                continue
            for f in os.listdir(path):
                fp = os.path.join(path, f)
                if not f.endswith('.xml'):
                    continue
                text = orig = open(fp, encoding='utf-8').read()
                for _ in range(5):
                    text = macro_ref.sub(lambda m: macros.get(m.group(1), m.group(0)), text)
                if sub.startswith('values'):
                    text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
                    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                    text = re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s*format="[^"]*"', '', m.group(0)), text)
                    text = re.sub(r'<attr name="android:(\w+)"\s*/>', drop_newer_attr, text)
                    text = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>',
                                  lambda m: m.group(0) if m.group(1) in known else '', text)
                    text = re.sub(r'<declare-styleable name="[^"]+">.*?</declare-styleable>', dedupe_styleable, text, flags=re.S)
                else:
                    text = text.replace('"@id/', '"@+id/')
                    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)
                if text != orig:
                    open(fp, 'w', encoding='utf-8').write(text)
    return newer


def dedupe_styleable(m):
    seen = set()

    def one(a):
        name = a.group(1)
        if name in seen:
            return ''
        seen.add(name)
        return a.group(0)
    return re.sub(r'\s*<attr name="([^"]+)"(?:\s*/>|[^/]*?>.*?</attr>)', one, m.group(0), flags=re.S)


def stage_app_res(dest):
    reset(dest)
    if not os.path.isdir(RES):
        return []
    navs = []
    for sub in os.listdir(RES):
        target = sub.replace('navigation', 'xml', 1) if sub.startswith('navigation') else sub
        shutil.copytree(os.path.join(RES, sub), os.path.join(dest, target), dirs_exist_ok=True)
        if sub.startswith('navigation'):
            navs += [f[:-4] for f in os.listdir(os.path.join(RES, sub)) if f.endswith('.xml')]
    for root, _, names in os.walk(dest):
        for n in names:
            if n.endswith('.xml'):
                fp = os.path.join(root, n)
                text = orig = open(fp, encoding='utf-8').read()
                text = text.replace('@navigation/', '@xml/')
                if not os.path.basename(root).startswith('values'):
                    text = text.replace('"@id/', '"@+id/')
                if text != orig:
                    open(fp, 'w', encoding='utf-8').write(text)
    return sorted(set(navs))


def main():
    stage_sources()
    aars = explode_aars()
    main = set(os.listdir(os.path.join(out, 'aar/main')))
    known = framework_attrs()
    lib_res, packages = [], []
    reset(os.path.join(out, 'aar-res'))
    for name, d in aars:
        rtxt = os.path.join(d, 'R.txt')
        if name + '.aar' not in main or not (os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and os.path.isdir(os.path.join(d, 'res'))):
            continue
        copy = os.path.join(out, 'aar-res', name)
        shutil.copytree(os.path.join(d, 'res'), copy)
        lib_res.append(copy)
        p = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()).group(1)
        if p not in packages and p != pkg:
            packages.append(p)
    newer = patch_library_res(lib_res, known)
    if newer:
        extra = os.path.join(out, 'aar-res', 'newer-android-attrs', 'values')
        os.makedirs(extra)
        open(os.path.join(extra, 'attrs.xml'), 'w').write('<resources>\n%s</resources>\n' % ''.join(
            '    <attr name="android_%s" format="reference|color|float|dimension|integer|boolean|string"/>\n' % a for a in sorted(newer)))
        lib_res.append(os.path.dirname(extra))
    app_res = os.path.join(out, 'app-res')
    navs = stage_app_res(app_res)
    gen = os.path.join(out, 'generated-sources/aapt')
    reset(gen)
    reset(os.path.join(out, 'aapt'))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '--no-version-vectors',
           '-M', MANIFEST, '-S', app_res]
    for r in lib_res:
        cmd += ['-S', r]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FW, '-J', gen, '--custom-package', pkg, '--extra-packages', ':'.join(packages),
            '--output-text-symbols', os.path.join(out, 'aapt'), '-F', os.path.join(out, 'aapt/resources.ap_'),
            '--min-sdk-version', '26', '--target-sdk-version', '30']
    subprocess.run(cmd, check=True)
    rjava = os.path.join(gen, pkg.replace('.', '/'), 'R.java')
    text = open(rjava).read().rstrip()
    alias = ''.join('        public static final int %s = R.xml.%s;\n' % (n, n) for n in navs)
    text = text[:-1] + '    public static final class navigation {\n%s    }\n}\n' % alias
    open(rjava, 'w').write(text)
    conf = os.path.join(out, 'test-classes/com/android/tools')
    os.makedirs(conf, exist_ok=True)
    open(os.path.join(conf, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            os.path.abspath(MANIFEST), os.path.abspath(assets), os.path.abspath(os.path.join(out, 'aapt/resources.ap_')), pkg))


if __name__ == '__main__':
    main()
