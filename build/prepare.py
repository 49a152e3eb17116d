#!/usr/bin/env python3
"""The build's Android step, run by Maven in generate-sources (pom.xml):

1. copies the first-commit sources that are in the build (src.includes less src.excludes) to BUILD/src;
2. unpacks each AAR that Maven copied to BUILD/aar-files and puts its classes.jar and libs/*.jar into BUILD/classes, so they are on the compile and test class paths;
3. runs Debian's aapt over src/main/res and every AAR's res/ (with the three rewrites aapt v1 needs), writing R.java for the
   app, its libraries and every AAR package to BUILD/generated-sources/r, and the resource package to BUILD/resources.ap_;
4. merges the AARs' application parts (providers, activities, services, receivers, meta-data) into the app's manifest,
   as Android's manifest merger does, writing BUILD/AndroidManifest.xml;
5. writes com/android/tools/test_config.properties, which tells Robolectric where the resources and manifest are.

Usage: prepare.py BUILD INCLUDES EXCLUDES   (Ant patterns, comma-separated)
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ElementTree
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'
OWN_PACKAGES = ['com.ixnonix.datetimepicker', 'com.ixnonix.easywebview', 'com.ixnonix.fileattachmentview',
                'com.ixnonix.filepicker']


def ant_regex(pattern):
    """Turns an Ant pattern (**, *, ?) into a regular expression over '/'-separated paths."""
    out = ''
    i = 0
    while i < len(pattern):
        if pattern.startswith('**/', i):
            out += '(?:.*/)?'
            i += 3
        elif pattern.startswith('**', i):
            out += '.*'
            i += 2
        elif pattern[i] == '*':
            out += '[^/]*'
            i += 1
        elif pattern[i] == '?':
            out += '[^/]'
            i += 1
        else:
            out += re.escape(pattern[i])
            i += 1
    return re.compile(out + '$')


def patterns(text):
    return [ant_regex(p.strip()) for p in text.split(',') if p.strip()]


def copy_sources(build, includes, excludes):
    src = os.path.join(ROOT, 'src/main/java')
    dest = os.path.join(build, 'src')
    wanted = set()
    for folder, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), src).replace(os.sep, '/')
            if any(p.match(rel) for p in includes) and not any(p.match(rel) for p in excludes):
                wanted.add(rel)
    for folder, _, files in os.walk(dest):
        for name in files:
            path = os.path.join(folder, name)
            if os.path.relpath(path, dest).replace(os.sep, '/') not in wanted:
                os.remove(path)
    for rel in wanted:
        target = os.path.join(dest, rel)
        source = os.path.join(src, rel)
        if not os.path.exists(target) or os.path.getmtime(target) != os.path.getmtime(source):
            os.makedirs(os.path.dirname(target), exist_ok=True)
            shutil.copy2(source, target)


def fix_aar_res(res):
    """The rewrites that let aapt v1 compile the AARs' resources."""
    for f in glob.glob(os.path.join(res, 'values*/*.xml')):
        s = open(f, encoding='utf-8').read()
        o = s
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)

        def dedupe(m):
            seen = set()
            out = []
            for line in m.group(0).split('\n'):
                mm = re.search(r'<attr name="([^"]+)"\s*/>', line)
                if mm:
                    if mm.group(1) in seen:
                        continue
                    seen.add(mm.group(1))
                out.append(line)
            return '\n'.join(out)
        s = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, s, flags=re.S)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
        if s != o:
            open(f, 'w', encoding='utf-8').write(s)
    for f in glob.glob(os.path.join(res, 'layout*/*.xml')):
        s = open(f, encoding='utf-8').read()
        if '"@id/' in s:
            open(f, 'w', encoding='utf-8').write(s.replace('"@id/', '"@+id/'))


def prepare_aars(build):
    classes = os.path.join(build, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs = []
    packages = []
    for archive in sorted(glob.glob(os.path.join(build, 'aar-files', '*.aar'))):
        name = os.path.basename(archive)[:-4]
        aar = os.path.join(build, 'aars', name)
        stamp = os.path.join(build, 'aar-stamps', name)
        if not os.path.exists(stamp):
            shutil.rmtree(aar, ignore_errors=True)
            with zipfile.ZipFile(archive) as z:
                z.extractall(aar)
            for jar in [os.path.join(aar, 'classes.jar')] + sorted(glob.glob(os.path.join(aar, 'libs', '*.jar'))):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if not entry.endswith('/') and entry != 'META-INF/MANIFEST.MF':
                                z.extract(entry, classes)
            res = os.path.join(aar, 'res')
            if os.path.isdir(res):
                copy = os.path.join(build, 'aar-res', name)
                shutil.rmtree(copy, ignore_errors=True)
                shutil.copytree(res, copy)
                fix_aar_res(copy)
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp, 'w').close()
        copy = os.path.join(build, 'aar-res', name)
        if os.path.isdir(copy) and os.listdir(copy):
            res_dirs.append(copy)
        manifest = os.path.join(aar, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
    return res_dirs, packages


def merge_manifests(build):
    android = 'http://schemas.android.com/apk/res/android'
    ElementTree.register_namespace('android', android)
    source = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    tree = ElementTree.parse(source)
    package = tree.getroot().get('package')
    application = tree.getroot().find('application')
    names = {child.get('{%s}name' % android) for child in application}
    for manifest in sorted(glob.glob(os.path.join(build, 'aars', '*', 'AndroidManifest.xml'))):
        library = ElementTree.parse(manifest).getroot().find('application')
        for child in (library if library is not None else []):
            name = child.get('{%s}name' % android)
            if name in names:
                continue
            names.add(name)
            for key, value in child.attrib.items():
                child.set(key, value.replace('${applicationId}', package))
            application.append(child)
    merged = os.path.join(build, 'AndroidManifest.xml')
    tree.write(merged, encoding='utf-8', xml_declaration=True)
    return merged


def run_aapt(build, res_dirs, packages):
    manifest = merge_manifests(build)
    app_res = os.path.join(ROOT, 'src/main/res')
    gen = os.path.join(build, 'generated-sources', 'r')
    apk = os.path.join(build, 'resources.ap_')
    digest = hashlib.sha1()
    digest.update(open(manifest, 'rb').read())
    for path in sorted(glob.glob(os.path.join(app_res, '**', '*'), recursive=True)) + res_dirs:
        digest.update(('%s %s\n' % (path, os.path.getmtime(path))).encode())
    stamp = os.path.join(build, 'aapt.stamp')
    if os.path.exists(apk) and os.path.exists(stamp) and open(stamp).read() == digest.hexdigest():
        return apk, manifest
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ['aapt', 'package', '-f', '-m', '-M', manifest, '-S', app_res]
    for res in res_dirs:
        command += ['-S', res]
    command += ['--auto-add-overlay', '-I', FRAMEWORK_RES, '-J', gen,
                '--extra-packages', ':'.join(packages + OWN_PACKAGES), '-F', apk]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        command += ['-A', assets]
    result = subprocess.run(command, stdout=subprocess.DEVNULL)
    if result.returncode != 0:
        sys.exit('aapt failed')
    open(stamp, 'w').write(digest.hexdigest())
    return apk, manifest


def main():
    build, includes = sys.argv[1], sys.argv[2]
    excludes = sys.argv[3] if len(sys.argv) > 3 else ''
    copy_sources(build, patterns(includes), patterns(excludes))
    res_dirs, packages = prepare_aars(build)
    apk, manifest = run_aapt(build, res_dirs, packages)
    config = os.path.join(build, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.ixnonix.ihfeducation\n'
                % (apk, manifest))


if __name__ == '__main__':
    main()
