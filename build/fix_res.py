#!/usr/bin/env python3
"""Rewrites an AAR's unpacked res/ folder in place so that Debian's aapt links it.

aapt (Android 10) rejects <macro> (its value is inlined), <id name=.../> in values files (written
as <item type="id" .../>), qualifier folders for API 30 and up (dropped), framework attrs newer
than the framework it links against (dropped), fractions written as <dimen> (written as items) and a styleable that lists an attr twice (deduped).
Usage: fix_res.py RES_DIR ATTR_CACHE FRAMEWORK_APK
"""
import os, re, shutil, subprocess, sys

res, cache, framework = sys.argv[1:4]
if not os.path.exists(cache):
    out = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
    names = sorted(set(re.findall(r'android:attr/(\w+):', out)))
    with open(cache, 'w') as f:
        f.write('\n'.join(names))
known = set(open(cache).read().split())

for folder in os.listdir(res):
    m = re.search(r'-v(\d+)(-|$)', folder)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(res, folder))

files = [os.path.join(dp, f) for dp, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
texts = {p: open(p, encoding='utf-8').read() for p in files}

macros = {}
for p, t in texts.items():
    for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', t, re.S):
        macros[name] = value.strip()

def unknown(name):
    return name not in known

dropped = set()
for p, t in texts.items():
    t = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', t, flags=re.S)
    for _ in range(3):
        t = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
    t = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', t)
    if '/layout' in p:
        t = re.sub(r'"@id/', '"@+id/', t)
    # Items and styleable attrs naming framework attrs that this framework lacks.
    t = re.sub(r'\s*<item name="android:(\w+)"[^>]*?(/>|>.*?</item>)',
               lambda m: '' if unknown(m.group(1)) else m.group(0), t, flags=re.S)
    t = re.sub(r'\s*<attr name="android:(\w+)"\s*>.*?</attr>',
               lambda m: '' if unknown(m.group(1)) else m.group(0), t, flags=re.S)
    # XML attributes in layouts, drawables, animators.
    t = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m.group(1)) else m.group(0), t)

    def dedupe(m):
        seen = set()
        styleable = re.search(r'name="([^"]+)"', m.group(1)).group(1)
        def one(a):
            if a.group(1).startswith('android:') and unknown(a.group(1)[8:]):
                # build/fix_r.py puts it back into R with the attr's id on the running platform.
                dropped.add(f'{styleable} {a.group(1)[8:]}')
                return ''
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        body = re.sub(r'\s*<attr name="([^"]+)"(?:\s*/>|[^/]*?>.*?</attr>)', one, m.group(2), flags=re.S)
        return m.group(1) + body + m.group(3)
    t = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', dedupe, t, flags=re.S)
    if t != texts[p]:
        with open(p, 'w', encoding='utf-8') as f:
            f.write(t)

with open(os.path.join(os.path.dirname(cache), 'dropped-styleable-attrs.txt'), 'a') as f:
    f.writelines(d + '\n' for d in sorted(dropped))
