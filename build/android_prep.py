#!/usr/bin/env python3
"""The Android build steps that Maven has no plugin for here, run in generate-sources.

usage: android_prep.py TARGET_DIR   (run from the project folder)

1. Unzips each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
   target/test-classes), renaming META-INF/*.kotlin_module after the AAR and joining
   META-INF/services files.
2. Copies each library's res folder with the text rewrites that aapt 1 needs, then links the app's
   res (highest priority) and the libraries' with Debian's aapt into target/android/resources.ap_,
   writing the app's R.java and one R.java per library package (that library's symbols, with the
   ids of the final table; symbols with no resource get 0).
   aapt and Robolectric read the manifest that Android's merger would give: the app's manifest plus
   the permissions and application entries (with their meta-data) of each library, ${applicationId}
   filled in; where the app declares the same entry, its own wins.
3. Writes com/android/tools/test_config.properties, which Robolectric reads to find the resources.
"""
import io
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

TARGET = os.path.abspath(sys.argv[1])
ROOT = os.path.dirname(TARGET)
APP_PACKAGE = 'com.brivono.finder.torres'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')
APP_ASSETS = os.path.join(ROOT, 'src/main/assets')
GEN = os.path.join(TARGET, 'generated-sources/aapt')
ANDROID = os.path.join(TARGET, 'android')
MERGED_MANIFEST = os.path.join(ANDROID, 'AndroidManifest.xml')
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
TOOLS_NS = 'http://schemas.android.com/tools'
NAME = '{%s}name' % ANDROID_NS


def aars(scope):
    d = os.path.join(TARGET, 'aars', scope)
    return sorted(os.path.join(d, f) for f in os.listdir(d) if f.endswith('.aar')) if os.path.isdir(d) else []


def unchanged(stamp, key):
    if os.path.exists(stamp) and open(stamp).read() == key:
        return True
    return False


def extract_classes(aar_list, dest):
    stamp = os.path.join(dest, '.aar-classes')
    key = '\n'.join(aar_list)
    if unchanged(stamp, key):
        return
    services = {}
    for aar in aar_list:
        base = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name != 'classes.jar' and not (name.startswith('libs/') and name.endswith('.jar')):
                    continue
                with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                    for e in jar.infolist():
                        n = e.filename
                        if e.is_dir() or n == 'META-INF/MANIFEST.MF' or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA)$', n):
                            continue
                        if n.startswith('META-INF/services/'):
                            services.setdefault(n, []).append(jar.read(e).decode())
                            continue
                        if n.startswith('META-INF/') and n.endswith('.kotlin_module'):
                            n = 'META-INF/%s.kotlin_module' % base
                        out = os.path.join(dest, n)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, 'wb') as f:
                            f.write(jar.read(e))
    for n, parts in services.items():
        out = os.path.join(dest, n)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'w') as f:
            f.write('\n'.join(p.strip() for p in parts) + '\n')
    with open(stamp, 'w') as f:
        f.write(key)


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
STYLEABLE = re.compile(r'(<declare-styleable\b.*?</declare-styleable>)', re.S)


def version_too_high(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return m is not None and int(m.group(1)) >= 30


def rewrite_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    def styleable(m):
        s = m.group(1)
        s = re.sub(r'<attr\s+name="android:lStar"[^>]*/>', '<attr name="android_lStar" format="float"/>', s)
        return re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), s)
    return STYLEABLE.sub(styleable, text)


def copy_library_res(aar, dest, macros):
    """Writes the AAR's res into dest; returns its package (None when it has no res)."""
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        manifest = z.read('AndroidManifest.xml').decode() if 'AndroidManifest.xml' in names else ''
        m = re.search(r'package="([^"]+)"', manifest)
        package = m.group(1) if m else None
        files = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        for n in files:
            folder = n.split('/')[1]
            if version_too_high(folder):
                continue
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                if folder.startswith('values'):
                    for mm in MACRO.finditer(text):
                        macros[mm.group(1)] = mm.group(2).strip()
                    text = MACRO.sub('', rewrite_values(text))
                else:
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode('utf-8')
            out = os.path.join(dest, n[4:])
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(data)
        rtxt = z.read('R.txt').decode() if 'R.txt' in names else ''
    return package, rtxt


def inline_macros(dirs, macros):
    for _ in range(3):
        for k, v in list(macros.items()):
            macros[k] = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
    for d in dirs:
        for top, _, files in os.walk(d):
            for f in files:
                if not f.endswith('.xml'):
                    continue
                p = os.path.join(top, f)
                text = open(p, encoding='utf-8').read()
                if '@macro/' in text:
                    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
                    open(p, 'w', encoding='utf-8').write(text)


def parse_rtxt(text):
    """(type, name) -> value text, for int and int[] lines of an R.txt."""
    table = {}
    for line in text.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_library_r(package, symbols, final):
    lines = ['/* Generated by build/android_prep.py: the symbols of this library, ids of the final table. */',
             'package %s;' % package, '', 'public final class R {']
    by_type = {}
    for (typ, name), (kind, _) in symbols.items():
        by_type.setdefault(typ, []).append((name, kind))
    for typ in sorted(by_type):
        lines.append('  public static final class %s {' % typ)
        for name, kind in sorted(by_type[typ]):
            value = final.get((typ, name), (kind, None))[1]
            if kind == 'int[]':
                lines.append('    public static int[] %s = %s;' % (name, value or '{ }'))
            else:
                lines.append('    public static int %s = %s;' % (name, value or '0'))
        lines.append('  }')
    lines.append('}')
    out = os.path.join(GEN, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w') as f:
        f.write('\n'.join(lines) + '\n')


def merge_manifests(aar_list):
    """Writes MERGED_MANIFEST: the app's manifest with each library's permissions and application
    entries; an entry declared again (same tag and name) gains only the attributes and meta-data
    that it lacks."""
    ET.register_namespace('android', ANDROID_NS)
    app = ET.parse(MANIFEST).getroot()
    application = app.find('application')
    entries = {(e.tag, e.get(NAME)): e for e in list(app) + list(application)}
    for aar in aar_list:
        with zipfile.ZipFile(aar) as z:
            if 'AndroidManifest.xml' not in z.namelist():
                continue
            lib = ET.fromstring(z.read('AndroidManifest.xml').decode().replace('${applicationId}', APP_PACKAGE))
        for e in lib.iter():
            for a in [a for a in e.attrib if a.startswith('{%s}' % TOOLS_NS)]:
                del e.attrib[a]
        lib_application = lib.find('application')
        for parent, e in [(app, e) for e in lib if e.tag in ('uses-permission', 'permission')] + \
                [(application, e) for e in (lib_application if lib_application is not None else [])
                 if e.tag in ('activity', 'activity-alias', 'service', 'receiver', 'provider', 'meta-data')]:
            known = entries.get((e.tag, e.get(NAME)))
            if known is None:
                entries[(e.tag, e.get(NAME))] = e
                parent.insert(list(parent).index(application) if parent is app else len(parent), e)
                continue
            for a, v in e.attrib.items():
                known.attrib.setdefault(a, v)
            names = {c.get(NAME) for c in known if c.tag == 'meta-data'}
            for c in e:
                if c.tag == 'meta-data' and c.get(NAME) not in names:
                    known.append(c)
    ET.indent(app)
    ET.ElementTree(app).write(MERGED_MANIFEST, encoding='utf-8', xml_declaration=True)


def newest(path):
    stamp = 0
    for top, _, files in os.walk(path):
        for f in files:
            stamp = max(stamp, os.path.getmtime(os.path.join(top, f)))
    return stamp if os.path.isdir(path) else (os.path.getmtime(path) if os.path.exists(path) else 0)


def link_resources(aar_list):
    stamp = os.path.join(ANDROID, '.linked')
    key = '\n'.join(aar_list + [str(newest(p)) for p in (APP_RES, APP_ASSETS, MANIFEST, __file__)])
    if unchanged(stamp, key) and os.path.exists(os.path.join(GEN, 'R.java')):
        return
    shutil.rmtree(ANDROID, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    os.makedirs(ANDROID)
    merge_manifests(aar_list)
    macros, libs = {}, []
    for aar in aar_list:
        dest = os.path.join(ANDROID, 'libres', os.path.basename(aar)[:-4])
        package, rtxt = copy_library_res(aar, dest, macros)
        if package:
            libs.append((package, rtxt, dest))
    res_dirs = [d for _, _, d in libs if os.path.isdir(d)]
    inline_macros(res_dirs, macros)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '--min-sdk-version', '23', '--target-sdk-version', '34', '-M', MERGED_MANIFEST, '-I', FRAMEWORK,
           '-F', os.path.join(ANDROID, 'resources.ap_'), '-J', GEN, '--output-text-symbols', ANDROID]
    if os.path.isdir(APP_ASSETS):
        cmd += ['-A', APP_ASSETS]
    for d in ([APP_RES] if os.path.isdir(APP_RES) else []) + res_dirs:
        cmd += ['-S', d]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    final = parse_rtxt(open(os.path.join(ANDROID, 'R.txt')).read())
    per_package = {}
    for package, rtxt, _ in libs:
        if package != APP_PACKAGE:
            per_package.setdefault(package, {}).update(parse_rtxt(rtxt))
    for package, symbols in per_package.items():
        write_library_r(package, symbols, final)
    with open(stamp, 'w') as f:
        f.write(key)


def main():
    classes = os.path.join(TARGET, 'classes')
    test_classes = os.path.join(TARGET, 'test-classes')
    main_aars = aars('main')
    names = {os.path.basename(a) for a in main_aars}
    extract_classes(main_aars, classes)
    extract_classes([a for a in aars('test') if os.path.basename(a) not in names], test_classes)
    link_resources(main_aars)
    config = os.path.join(test_classes, 'com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_resource_apk=%s\nandroid_custom_package=%s\nandroid_merged_manifest=%s\n'
                % (os.path.join(ANDROID, 'resources.ap_'), APP_PACKAGE, MERGED_MANIFEST))


main()
