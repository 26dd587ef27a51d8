#!/usr/bin/env python3
"""The Android side of the Maven build, run by exec-maven-plugin in generate-sources (argument: android-all's jar).

1. Links every source of src/main/java and stubs/java that no build/exclude/*.txt lists into target/src/main/java
   and target/src/stubs/java (the paths in compiler messages keep their root's name).
2. Puts each AAR's classes.jar and libs/*.jar into target/classes (and removes what an earlier compile left
   there), and copies its res/ to target/aar-res,
   rewritten where Debian's aapt v1 rejects what aapt2 accepts.
3. Builds target/framework-extra.apk: the framework attrs that android-all has and framework-res (API 29) lacks,
   at their real ids, so that a second -I links them.
4. Runs aapt: R.java for the app package, for each package of build/r-packages.txt and for each library
   with resources, and the resources apk target/resources.ap_, whose manifest and resource table name the
   program's package (the manifest's, com.zb.sph.zaobaosingapore).
5. Writes com/android/tools/test_config.properties for Robolectric.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'sg.com.selsadex.app'
SOURCE_ROOTS = ['src/main/java', 'stubs/java']


def read_list(path):
    for line in open(path, encoding='utf-8'):
        line = line.strip()
        if line and not line.startswith('#'):
            yield line.split()[0]


def link_sources():
    excluded = set()
    for f in sorted(glob.glob(os.path.join(ROOT, 'build/exclude/*.txt'))):
        excluded.update(read_list(f))
    shutil.rmtree(os.path.join(T, 'src'), ignore_errors=True)
    n = 0
    for root in SOURCE_ROOTS:
        top, out = os.path.join(ROOT, root), os.path.join(T, 'src', root.replace('src/', '', 1))
        for d, _, files in os.walk(top):
            for name in files:
                if not name.endswith(('.kt', '.java')):
                    continue
                src = os.path.join(d, name)
                rel = os.path.relpath(src, top)
                if rel in excluded or os.path.join(root, rel) in excluded:
                    continue
                dst = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(src, dst)
                n += 1
    print('prep: %d sources in the build, %d listed out' % (n, len(excluded)))


def compat_res(src, dst):
    """Copies an AAR's res/ so that aapt v1 takes it (notes: resources.md section 2)."""
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*/*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
    for d in os.listdir(src):
        m = re.search(r'-v(\d+)(-|$)', d)
        if m and int(m.group(1)) > 29 or d.startswith('navigation'):
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for name in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, name), os.path.join(dst, d, name)
            if not name.endswith('.xml'):
                shutil.copyfile(s, t)
                continue
            x = open(s, encoding='utf-8').read()
            x = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), x)
            if d.startswith('values'):
                x = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', x)
                x = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', x)
                x = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', x)
                x = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', x)
                x = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', x)
                x = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                           r'<item type="dimen" format="fraction" name="\1">\2</item>', x)
            else:
                x = x.replace('"@id/', '"@+id/')
            open(t, 'w', encoding='utf-8').write(x)


def unpack_aars():
    """Returns [(res dir, package)] of the libraries with resources."""
    libs, keep = [], set()
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(T, 'aar-files/*.aar'))):
        stem = os.path.basename(aar)[:-4]
        ex = os.path.join(T, 'aar-ex', stem)
        done = os.path.join(ex, '.done')
        if not os.path.exists(done):
            shutil.rmtree(ex, ignore_errors=True)
            names = []
            with zipfile.ZipFile(aar) as z:
                z.extractall(ex)
            for jar in [os.path.join(ex, 'classes.jar')] + glob.glob(os.path.join(ex, 'libs/*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for e in z.infolist():
                            n = e.filename
                            if n.endswith('/') or n.endswith('module-info.class') or \
                                    re.match(r'META-INF/[^/]+\.(SF|RSA|DSA)$', n):
                                continue
                            z.extract(e, classes)
                            names.append(n)
            if os.path.isdir(os.path.join(ex, 'res')):
                compat_res(os.path.join(ex, 'res'), os.path.join(ex, 'res-aapt1'))
            open(done, 'w').write('\n'.join(names))
        keep.update(open(done).read().split('\n'))
        rtxt = os.path.join(ex, 'R.txt')
        res = os.path.join(ex, 'res-aapt1')
        if os.path.isdir(res) and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            pkg = re.search(r'package="([^"]+)"', open(os.path.join(ex, 'AndroidManifest.xml'), encoding='utf-8').read())
            # the old support libraries hold older copies of androidx's resources: their R reads androidx's
            libs.append((None if stem.startswith(('com.android.support.', 'android.arch.')) else res, pkg.group(1)))
    # what an earlier compile left (e.g. classes of a file listed out since) goes, so every build is a clean one
    for d, _, files in os.walk(classes):
        for f in files:
            if os.path.relpath(os.path.join(d, f), classes) not in keep:
                os.remove(os.path.join(d, f))
    return libs


def framework_extra(android_all):
    apk = os.path.join(T, 'framework-extra.apk')
    if os.path.exists(apk):
        return apk
    have = set(re.findall(r'android:attr/([A-Za-z0-9_]+):', subprocess.run(
        ['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout))
    javap = subprocess.run(['javap', '-constants', '-cp', android_all, 'android.R$attr'],
                           capture_output=True, text=True, check=True).stdout
    attrs = [(n, int(v)) for n, v in re.findall(r'int (\w+) = (-?\d+);', javap) if n not in have]
    work = os.path.join(T, 'framework-extra')
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, 'res/values'))
    open(os.path.join(work, 'AndroidManifest.xml'), 'w').write('<manifest package="android"/>\n')
    fmt = 'reference|string|integer|boolean|color|float|dimension|fraction'
    with open(os.path.join(work, 'res/values/attrs.xml'), 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join('<attr name="%s" format="%s"/>\n' % (n, fmt) for n, _ in attrs))
    with open(os.path.join(work, 'res/values/public.xml'), 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join(
            '<public type="attr" name="%s" id="0x%08x"/>\n' % (n, v) for n, v in attrs))
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(work, 'AndroidManifest.xml'),
                    '-S', os.path.join(work, 'res'), '-F', apk], check=True)
    print('prep: framework-extra.apk holds %d attrs' % len(attrs))
    return apk


def aapt(extra_apk, libs):
    gen = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = list(read_list(os.path.join(ROOT, 'build/r-packages.txt')))
    packages += [p for _, p in libs if p not in packages and p != APP_PACKAGE]
    # the manifest names the program's package; the app's R keeps APP_PACKAGE (--custom-package), its ids unchanged
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--custom-package', APP_PACKAGE,
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK, '-I', extra_apk,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for res, _ in libs:
        if res:
            cmd += ['-S', res]
    # aapt v1 has no navigation type: the graphs go in as xml resources and R.navigation (below) holds their ids
    nav = os.path.join(T, 'nav-res')
    shutil.rmtree(nav, ignore_errors=True)
    os.makedirs(os.path.join(nav, 'xml'))
    graphs = [os.path.basename(f)[:-4] for f in glob.glob(os.path.join(ROOT, 'src/main/res/navigation/*.xml'))]
    for g in graphs:
        shutil.copy(os.path.join(ROOT, 'src/main/res/navigation', g + '.xml'), os.path.join(nav, 'xml'))
    cmd += ['-S', nav, '--ignore-assets', '!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:<dir>navigation']
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    cmd += ['--extra-packages', ':'.join(packages), '-J', gen, '-F', os.path.join(T, 'resources.ap_')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    noise = re.compile(r'ResTable_typeSpec entry count inconsistent|is beyond type entryCount|nothing matches overlay file|skipping dir .navigation.|^\s*$')
    for line in (r.stdout + r.stderr).splitlines():
        if not noise.search(line):
            print('aapt: ' + line)
    if r.returncode:
        sys.exit('prep: aapt failed')
    for rj in glob.glob(os.path.join(gen, '**/R.java'), recursive=True):
        x = open(rj, encoding='utf-8').read()
        ids = ''.join('        public static final int %s=%s;\n' % (g, re.search(
            r'class xml \{[^}]*?\b%s=(0x[0-9a-f]+);' % g, x).group(1)) for g in graphs if 'class xml {' in x)
        if ids and 'class navigation {' not in x:  # aapt leaves an unchanged R.java as it was
            i = x.rstrip().rindex('}')
            open(rj, 'w', encoding='utf-8').write(x[:i] + '    public static final class navigation {\n' + ids + '    }\n}\n')
    print('prep: aapt made R for %s and %d more packages' % (APP_PACKAGE, len(packages)))


def test_config():
    d = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            os.path.join(ROOT, 'src/main/AndroidManifest.xml'), os.path.join(T, 'resources.ap_'), APP_PACKAGE))


if __name__ == '__main__':
    link_sources()
    libs = unpack_aars()
    aapt(framework_extra(sys.argv[1]), libs)
    test_config()
