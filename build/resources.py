#!/usr/bin/env python3
"""Build step (generate-sources): puts the AARs' classes on the class paths, turns the app's and
the libraries' resources into R classes and a resource package with Debian's aapt, and writes the
test_config.properties that Robolectric reads, as the Android Gradle plugin would."""
import glob
import os
import re
import shutil
import subprocess
import zipfile

TARGET = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
LANGUAGE_DIR = re.compile(r'^[a-z]+-([a-z]{2,3}|b\+[^-]*)(-|$)')
NEW_API_DIR = re.compile(r'-v(3[1-9]|[4-9]\d)$')


def unpack(aar, classes_dir):
    out = os.path.join(TARGET, 'aar', os.path.basename(aar)[:-4])
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
    package = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1)
    own_r = (package.replace('.', '/') + '/R$').encode()
    reads_r = False
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if not name.startswith('META-INF/'):
                        z.extract(name, classes_dir)
                        reads_r = reads_r or (name.endswith('.class') and own_r in z.read(name))
    return out, package, reads_r


def macros(text):
    return dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))


def stage(res, dest, macro_values):
    for folder in sorted(os.listdir(res)):
        if LANGUAGE_DIR.match(folder) or NEW_API_DIR.search(folder):
            continue
        for path in glob.glob(os.path.join(res, folder, '*')):
            target = os.path.join(dest, folder, os.path.basename(path))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            if not path.endswith('.xml'):
                shutil.copy(path, target)
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([\w.]+)', lambda m: macro_values[m.group(1)], text)
            if folder.startswith('values'):
                text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(target, 'w', encoding='utf-8').write(text)


def main():
    classes = os.path.join(TARGET, 'classes')
    test_classes = os.path.join(TARGET, 'test-classes')
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', 'test', '*.aar'))):
        unpack(aar, test_classes)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', 'main', '*.aar'))):
        out, package, reads_r = unpack(aar, classes)
        if reads_r:
            packages.append(package)
        if os.path.isdir(os.path.join(out, 'res')) and os.listdir(os.path.join(out, 'res')):
            res_dirs.append(out)
    all_macros = {}
    for out in res_dirs:
        values = os.path.join(out, 'res', 'values', 'values.xml')
        if os.path.exists(values):
            all_macros.update(macros(open(values, encoding='utf-8').read()))
    staged = []
    for out in res_dirs:
        dest = os.path.join(TARGET, 'res-staged', os.path.basename(out))
        shutil.rmtree(dest, ignore_errors=True)
        stage(os.path.join(out, 'res'), dest, all_macros)
        staged.append(dest)
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    os.makedirs(os.path.join(TARGET, 'assets'), exist_ok=True)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
               '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-S', 'src/main/res']
    for dest in staged:
        command += ['-S', dest]
    command += ['-J', gen, '--extra-packages', ':'.join(packages), '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(command, check=True)
    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    base = os.path.abspath(TARGET)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.abspath('src/main/AndroidManifest.xml'))
        f.write('android_merged_assets=%s/assets\n' % base)
        f.write('android_resource_apk=%s/resources.ap_\n' % base)
        f.write('android_custom_package=com.meldalia.www\n')


if __name__ == '__main__':
    main()
