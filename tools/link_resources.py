#!/usr/bin/env python3
"""Links the app's resources with Debian's aapt 1 for the Maven build.

Usage: link_resources.py BASEDIR FRAMEWORK_RES_APK ANDROID_ALL_JAR

1. Unpacks every AAR in target/aars: classes.jar and libs/*.jar into target/classes, res/ into target/aar-res.
2. Rewrites the AARs' aapt2-only resource syntax into what aapt 1 reads.
3. Builds a tiny "android" package holding the framework names newer than framework-res.apk (API 29).
4. Links once to learn which resources are defined, pins every id of the hand-written R classes
   (src/main/java/com/example/uchihaapk/R.java, src/main/java/androidx/recyclerview/R.java) in a public.xml,
   and links again into target/resources.ap_, writing the library R classes to target/generated-sources/r.
   aapt 1 wants attr as type 0x01 while the pinned ids have anim 0x01 and attr 0x03: both are pinned swapped and
   swapped back in the linked apk, the R sources and R.txt.
5. Fails if any pinned id is not in the final R.txt at its value; writes Robolectric's test_config.properties.
"""
import glob
import hashlib
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

BASE, FRAMEWORK, ANDROID_ALL = sys.argv[1:4]
TARGET = os.path.join(BASE, 'target')
APP_PACKAGE = 'com.example.uchihaapk'
HAND_WRITTEN_R = {
    APP_PACKAGE: os.path.join(BASE, 'src/main/java/com/example/uchihaapk/R.java'),
    'androidx.recyclerview': os.path.join(BASE, 'src/main/java/androidx/recyclerview/R.java'),
}
SWAP = {0x01: 0x03, 0x03: 0x01}  # anim <-> attr type ids


def run(cmd, **kw):
    res = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True, **kw)
    if res.returncode != 0:
        sys.exit('command failed: %s\n%s' % (' '.join(cmd), res.stdout))
    return res.stdout


# ---------- 1. AARs ----------
def unpack_aars():
    classes = os.path.join(TARGET, 'classes')
    aar_res = os.path.join(TARGET, 'aar-res')
    shutil.rmtree(aar_res, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    libs = []  # (res dir, package)
    extra_packages = []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            for jar in [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
                with z.open(jar) as jf, zipfile.ZipFile(jf) as inner:
                    inner.extractall(classes)
            package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            if 'R.txt' in names and z.read('R.txt').strip():
                extra_packages.append(package)
            res_files = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            if res_files:
                out = os.path.join(aar_res, name)
                for n in res_files:
                    z.extract(n, out)
                libs.append(os.path.join(out, 'res'))
    return libs, extra_packages


# ---------- 2. aapt2 syntax -> aapt 1 ----------
def rewrite_for_aapt1(res_dirs):
    macros = {}
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, 'values*', '*.xml')):
            for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
                macros[m.group(1)] = m.group(2).strip()
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, '*', '*.xml')):
            s = open(f, encoding='utf-8').read()
            o = s
            if os.path.basename(os.path.dirname(f)).startswith('values'):
                s = re.sub(r'<macro name="[^"]+">.*?</macro>', '', s, flags=re.S)
                s = re.sub(r'<id name=', '<item type="id" name=', s)
                s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', s)
                s = re.sub(r'(<declare-styleable.*?</declare-styleable>)',
                           lambda m: re.sub(r'<attr [^>]*name="android:[^>]*>',
                                            lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(1)),
                           s, flags=re.S)
            else:
                s = re.sub(r'"@id/', '"@+id/', s)
            s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
            if s != o:
                open(f, 'w', encoding='utf-8').write(s)


# ---------- 3. framework names newer than API 29 ----------
def framework_stub(res_dirs):
    known = set()
    for line in run(['aapt', 'dump', 'resources', FRAMEWORK]).splitlines():
        m = re.search(r'resource 0x[0-9a-f]+ android:(\w+)/(\S+?):', line)
        if m:
            known.add((m.group(1), m.group(2)))
    used = set()
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, '*', '*.xml')):
            s = open(f, encoding='utf-8').read()
            used |= set(re.findall(r'[@?]android:(attr|color|dimen|style|drawable|string)/([A-Za-z0-9_.]+)', s))
            used |= {('attr', n) for n in re.findall(r'(?:name="|\s)android:([A-Za-z0-9_]+)', s)}
    missing = sorted(u for u in used if u not in known)
    stub = os.path.join(TARGET, 'framework-stub')
    shutil.rmtree(stub, ignore_errors=True)
    os.makedirs(os.path.join(stub, 'res', 'values'))
    entries = []
    constants = {}
    for rtype, name in missing:
        if rtype not in constants:
            constants[rtype] = run(['javap', '-constants', '-classpath', ANDROID_ALL, 'android.R$' + rtype])
        out = constants[rtype]
        m = re.search(r'\b%s = (-?\d+);' % re.escape(name.replace('.', '_')), out)
        if not m:
            continue
        rid = int(m.group(1)) & 0xffffffff
        if rtype == 'attr':
            entries.append('<attr name="%s" format="reference|color|float|dimension|integer|boolean|string"/>' % name)
        elif rtype == 'color':
            entries.append('<color name="%s">#000000</color>' % name)
        elif rtype == 'dimen':
            entries.append('<dimen name="%s">0dp</dimen>' % name)
        elif rtype == 'style':
            entries.append('<style name="%s"/>' % name)
        else:
            entries.append('<item type="%s" name="%s">#000000</item>' % (rtype, name))
        entries.append('<public type="%s" name="%s" id="0x%08x"/>' % (rtype, name, rid))
    open(os.path.join(stub, 'res', 'values', 'values.xml'), 'w').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(entries))
    open(os.path.join(stub, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(stub, 'stub.apk')
    run(['aapt', 'package', '-f', '-x', '-M', os.path.join(stub, 'AndroidManifest.xml'),
         '-S', os.path.join(stub, 'res'), '-F', apk])
    return apk


# ---------- 4. link ----------
def hand_written_ids():
    ids = []  # (package, type, R name, id)
    for package, path in HAND_WRITTEN_R.items():
        rtype = None
        for line in open(path, encoding='utf-8'):
            m = re.search(r'class (\w+) \{', line)
            if m:
                rtype = m.group(1)
            for name, value in re.findall(r'public static int (\w+) = (0x[0-9a-fA-F]+|\d+);', line):
                ids.append((package, rtype, name, int(value, 0)))
    return ids


def link(app_res, libs, stub_apk, out_apk, gen=None, extra_packages=()):
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'), '-S', app_res]
    for lib in libs:
        cmd += ['-S', lib]
    cmd += ['-I', FRAMEWORK, '-I', stub_apk, '-F', out_apk]
    if gen:
        os.makedirs(gen, exist_ok=True)
        cmd += ['-J', gen, '-m', '--non-constant-id', '--output-text-symbols', TARGET,
                '--extra-packages', ':'.join(extra_packages)]
    run(cmd)


def defined_resources(apk):
    defined = {}
    for line in run(['aapt', 'dump', 'resources', apk]).splitlines():
        m = re.search(r'spec resource 0x([0-9a-f]+) [\w.]+:(\w+)/(\S+?):', line)
        if m:
            defined[(m.group(2), m.group(3).replace('.', '_'))] = m.group(3)
    return defined


def swap_id(v):
    if v >> 24 == 0x7f and (v >> 16) & 0xff in SWAP:
        return (v & 0xff00ffff) | (SWAP[(v >> 16) & 0xff] << 16)
    return v


# ---------- binary swaps ----------
def swap_u32(buf, off):
    struct.pack_into('<I', buf, off, swap_id(struct.unpack_from('<I', buf, off)[0]))


def swap_value(buf, off):  # Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[off + 3] in (0x01, 0x02, 0x07, 0x08):
        swap_u32(buf, off + 4)


def swap_arsc(data):
    buf = bytearray(data)
    header_size = struct.unpack_from('<H', buf, 2)[0]
    off = header_size
    while off < len(buf):
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0200 and struct.unpack_from('<I', buf, off + 8)[0] == 0x7f:
            swap_package(buf, off, chsize, csize)
        off += csize
    return bytes(buf)


def swap_package(buf, pkg, header_size, size):
    type_strings = pkg + struct.unpack_from('<I', buf, pkg + 268)[0]
    offsets = type_strings + struct.unpack_from('<H', buf, type_strings + 2)[0]
    a, b = struct.unpack_from('<I', buf, offsets)[0], struct.unpack_from('<I', buf, offsets + 8)[0]
    struct.pack_into('<I', buf, offsets, b)
    struct.pack_into('<I', buf, offsets + 8, a)
    off = pkg + header_size
    while off < pkg + size:
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, off)
        if ctype in (0x0201, 0x0202) and buf[off + 8] in SWAP:
            buf[off + 8] = SWAP[buf[off + 8]]
        if ctype == 0x0201:
            count, start = struct.unpack_from('<II', buf, off + 12)
            for i in range(count):
                eoff = struct.unpack_from('<I', buf, off + chsize + 4 * i)[0]
                if eoff == 0xffffffff:
                    continue
                e = off + start + eoff
                esize, flags = struct.unpack_from('<HH', buf, e)
                if flags & 1:
                    swap_u32(buf, e + 8)
                    n = struct.unpack_from('<I', buf, e + 12)[0]
                    for j in range(n):
                        m = e + esize + 12 * j
                        swap_u32(buf, m)
                        swap_value(buf, m + 4)
                else:
                    swap_value(buf, e + esize)
        off += csize


def swap_xml(data):
    buf = bytearray(data)
    if struct.unpack_from('<H', buf, 0)[0] != 0x0003:
        return data
    off = struct.unpack_from('<H', buf, 2)[0]
    while off < len(buf):
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0180:
            for p in range(off + chsize, off + csize, 4):
                swap_u32(buf, p)
        elif ctype == 0x0102:
            ext = off + chsize
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                swap_value(buf, ext + attr_start + i * attr_size + 12)
        elif ctype == 0x0104:
            swap_value(buf, off + chsize + 4)
        off += csize
    return bytes(buf)


def swap_apk(apk):
    tmp = apk + '.tmp'
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == 'resources.arsc':
                data = swap_arsc(data)
            elif info.filename.endswith('.xml'):
                data = swap_xml(data)
            zout.writestr(info, data)
    os.replace(tmp, apk)


def swap_text(path):
    s = open(path, encoding='utf-8').read()
    s = re.sub(r'0x7f0([13])([0-9a-f]{4})', lambda m: '0x7f0%s%s' % ('3' if m.group(1) == '1' else '1', m.group(2)), s)
    open(path, 'w', encoding='utf-8').write(s)


def inputs_digest():
    h = hashlib.sha256()
    files = [os.path.join(BASE, 'src/main/AndroidManifest.xml'), os.path.abspath(__file__)]
    files += sorted(glob.glob(os.path.join(BASE, 'src/main/res', '**', '*'), recursive=True))
    files += sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar'))) + list(HAND_WRITTEN_R.values())
    for f in files:
        if os.path.isfile(f):
            h.update(f.encode())
            h.update(open(f, 'rb').read())
    return h.hexdigest()


def main():
    stamp = os.path.join(TARGET, 'link.stamp')
    digest = inputs_digest()
    if os.path.exists(stamp) and open(stamp).read() == digest:
        print('resources unchanged since the last link')
        return
    libs, extra_packages = unpack_aars()
    rewrite_for_aapt1(libs)
    stub_apk = framework_stub(libs + [os.path.join(BASE, 'src/main/res')])

    app_res = os.path.join(TARGET, 'app-res')
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(BASE, 'src/main/res'), app_res)
    first = os.path.join(TARGET, 'first-link.ap_')
    link(app_res, libs, stub_apk, first)
    defined = defined_resources(first)

    pins = [(p, t, n, v) for p, t, n, v in hand_written_ids() if (t, n) in defined]
    public = []
    for _, rtype, name, value in pins:
        if rtype == 'id':
            public.append('<item type="id" name="%s"/>' % name)
        public.append('<public type="%s" name="%s" id="0x%08x"/>' % (rtype, defined[(rtype, name)], swap_id(value)))
    os.makedirs(os.path.join(app_res, 'values'), exist_ok=True)
    open(os.path.join(app_res, 'values', 'public.xml'), 'w').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(sorted(set(public))))

    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    apk = os.path.join(TARGET, 'resources.ap_')
    link(app_res, libs, stub_apk, apk, gen, extra_packages)
    swap_apk(apk)
    for f in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True) + [os.path.join(TARGET, 'R.txt')]:
        swap_text(f)
    for package in HAND_WRITTEN_R:
        os.remove(os.path.join(gen, package.replace('.', '/'), 'R.java'))

    linked = {}
    for line in open(os.path.join(TARGET, 'R.txt'), encoding='utf-8'):
        parts = line.split()
        if len(parts) == 4 and parts[0] == 'int':
            linked[(parts[1], parts[2])] = int(parts[3], 16)
    wrong = ['%s.R.%s.%s = 0x%08x, linked 0x%08x' % (p, t, n, v, linked.get((t, n), 0))
             for p, t, n, v in pins if linked.get((t, n)) != v]
    if wrong:
        sys.exit('pinned ids not kept:\n' + '\n'.join(wrong))

    assets = os.path.join(BASE, 'src/main/assets')
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, 'test_config.properties'), 'w').write(
        'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n'
        % (apk, os.path.join(BASE, 'src/main/AndroidManifest.xml'), assets, APP_PACKAGE))
    print('linked %d resources, %d pinned ids kept' % (len(defined), len(pins)))
    open(stamp, 'w').write(digest)


main()
