#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

- copies src/main/java, less the files named in tools/excluded-sources.txt and the parts of files marked
  '// left out { <why>' ... '// } left out', to target/app-src;
- unpacks each AAR's classes.jar and libs/*.jar onto the class path (test AARs onto the test class path);
- rewrites the AARs' resources into a form that Debian's AAPT 1 (API 29 framework) links;
- runs aapt to make R for the app and every AAR package, and resources.ap_ for Robolectric;
- writes Robolectric's test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

root = os.path.abspath(sys.argv[1])
framework = sys.argv[2]
target = os.path.join(root, 'target')
classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')
ANDROID_NS = 'http://schemas.android.com/apk/res/android'


def fresh(path):
    shutil.rmtree(path, ignore_errors=True)
    os.makedirs(path)
    return path


def copy_sources():
    src = os.path.join(root, 'src', 'main', 'java')
    out = fresh(os.path.join(target, 'app-src'))
    listed = os.path.join(root, 'tools', 'excluded-sources.txt')
    excluded = set()
    if os.path.exists(listed):
        for line in open(listed, encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                excluded.add(line)
    for dirpath, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(dirpath, name), src)
            if rel in excluded or not name.endswith(('.java', '.kt')):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(os.path.join(dirpath, name), encoding='utf-8') as f:
                text = f.read()
            with open(dest, 'w', encoding='utf-8') as f:
                f.write(leave_out_parts(text))
    return out


def leave_out_parts(text):
    """Drops the lines between '// left out {' and '// } left out' (parts that can't compile yet)."""
    if '// left out {' not in text:
        return text
    kept, skipping = [], False
    for line in text.splitlines(keepends=True):
        marker = line.strip()
        if marker.startswith('// left out {'):
            skipping = True
        elif marker.startswith('// } left out'):
            skipping = False
        elif not skipping:
            kept.append(line)
    return ''.join(kept)


def unpack_jars(aar, into):
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                tmp = os.path.join(target, 'tmp.jar')
                with open(tmp, 'wb') as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(tmp) as j:
                    for member in j.namelist():
                        if member.startswith('META-INF/') and not member.endswith('.kotlin_module'):
                            continue
                        j.extract(member, into)
                os.remove(tmp)


def high_version(folder):
    m = re.search(r'-v(\d+)(-|$)', folder)
    return m is not None and int(m.group(1)) >= 30


def rewrite_values(text, macros):
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<id name=', '<item type="id" name=', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = a.group(1)
            if name in seen:
                return ''
            seen.add(name)
            if name.startswith('android:'):
                return '<attr name="%s"/>' % name
            return a.group(0)
        return re.sub(r'<attr\b[^>]*?name="([^"]+)"[^>]*?/>', attr, m.group(0))
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    """Puts each @macro/ reference's value in its place, and @fraction/ for a percent dimen."""
    for _ in range(3):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return re.sub(r'@dimen/[A-Za-z0-9_.]+', lambda m: macros.get(m.group(0), m.group(0)), text)


def rewrite_res(src, dest, macros):
    for folder in os.listdir(src):
        if high_version(folder):
            continue
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out_dir = os.path.join(dest, folder)
            os.makedirs(out_dir, exist_ok=True)
            if not name.endswith('.xml'):
                shutil.copy(path, out_dir)
                continue
            text = open(path, encoding='utf-8').read()
            if folder.startswith('values'):
                text = rewrite_values(text, macros)
            else:
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                text = text.replace('"@id/', '"@+id/')
                text = inline_macros(text, macros)
            with open(os.path.join(out_dir, name), 'w', encoding='utf-8') as f:
                f.write(text)


def unpack_aars():
    aar_dir = os.path.join(target, 'aars')
    res_root = fresh(os.path.join(target, 'aar-res'))
    packages, res_dirs, macros = [], [], {}
    aars = sorted(f for f in os.listdir(aar_dir) if f.endswith('.aar')) if os.path.isdir(aar_dir) else []
    for name in aars:
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if package not in packages:
                packages.append(package)
            res = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
            if res:
                out = os.path.join(target, 'aar-raw', name[:-4])
                for e in res:
                    z.extract(e, out)
                for e in res:
                    if '/values' in e and e.endswith('.xml'):
                        text = z.read(e).decode('utf-8')
                        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                            macros[m.group(1)] = m.group(2).strip()
                        for m in re.finditer(r'<dimen name="([^"]+)">-?[\d.]+%</dimen>', text):
                            macros['@dimen/' + m.group(1)] = '@fraction/' + m.group(1)
                res_dirs.append(name[:-4])
        unpack_jars(os.path.join(aar_dir, name), classes)
    dirs = []
    for name in res_dirs:
        dest = os.path.join(res_root, name)
        rewrite_res(os.path.join(target, 'aar-raw', name, 'res'), dest, macros)
        dirs.append(dest)
    shutil.rmtree(os.path.join(target, 'aar-raw'), ignore_errors=True)
    test_dir = os.path.join(target, 'test-aars')
    if os.path.isdir(test_dir):
        for name in sorted(os.listdir(test_dir)):
            if name.endswith('.aar') and name not in aars:
                unpack_jars(os.path.join(test_dir, name), test_classes)
    return packages, dirs


def app_res():
    """AAPT 1 has no navigation type: graphs go to xml/ and are referenced as @xml/."""
    src = os.path.join(root, 'src', 'main', 'res')
    out = fresh(os.path.join(target, 'app-res'))
    if not os.path.isdir(src):
        return out
    for folder in os.listdir(src):
        dest_folder = 'xml' if folder == 'navigation' else folder
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            os.makedirs(os.path.join(out, dest_folder), exist_ok=True)
            if name.endswith('.xml'):
                text = open(path, encoding='utf-8').read().replace('@navigation/', '@xml/')
                with open(os.path.join(out, dest_folder, name), 'w', encoding='utf-8') as f:
                    f.write(text)
            else:
                shutil.copy(path, os.path.join(out, dest_folder))
    return out


def main():
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    sources = copy_sources()
    packages, lib_res = unpack_aars()
    manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(target, 'resources.ap_')
    assets = os.path.join(target, 'assets')
    os.makedirs(assets, exist_ok=True)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest, '-S', app_res()]
    for d in lib_res:
        command += ['-S', d]
    command += ['-I', framework, '--extra-packages', ':'.join(packages), '-J', sources, '-F', apk]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stderr)
        sys.exit(result.returncode)
    package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=%s\n' % package)


if __name__ == '__main__':
    main()
