#!/usr/bin/env python3
"""Puts the framework attrs that fix_res.py dropped from styleables back into the generated R classes.

The AARs' classes read R.styleable.X_android_Y for attrs newer than Debian's framework-res (API 29);
Robolectric runs SDK 35, which has them. Each dropped attr gets its SDK 35 id in the styleable's
array (kept sorted, as obtainStyledAttributes needs) and its index field; the other index fields move.
Usage: fix_r.py R_SOURCE_DIR DROPPED_FILE ANDROID_ALL_JAR
"""
import os, re, subprocess, sys

root, dropped_file, jar = sys.argv[1:4]
dropped = {}
for line in open(dropped_file):
    styleable, attr = line.split()
    dropped.setdefault(styleable, set()).add(attr)
out = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$attr'], capture_output=True, text=True).stdout
ids = {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', out)}

for dp, _, fs in os.walk(root):
    if 'R.java' not in fs:
        continue
    path = os.path.join(dp, 'R.java')
    text = open(path).read()
    for styleable, attrs in dropped.items():
        m = re.search(r'public static final int\[\] %s\s*=\s*\{([^}]*)\};' % re.escape(styleable), text)
        if not m:
            continue
        values = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
        fields = {}
        for f in re.finditer(r'public static final int %s_(\w+)\s*=\s*(\d+);' % re.escape(styleable), text):
            fields[int(f.group(2))] = f.group(1)
        entries = [(values[i], fields.get(i)) for i in range(len(values))]
        for attr in attrs:
            if attr in ids and ('android_' + attr) not in fields.values():
                entries.append((ids[attr], 'android_' + attr))
        entries.sort(key=lambda e: e[0])
        array = 'public static final int[] %s={\n            %s\n        };' % (
            styleable, ', '.join('0x%08x' % v for v, _ in entries))
        text = text[:m.start()] + array + text[m.end():]
        text = re.sub(r'\n\s*public static final int %s_\w+\s*=\s*\d+;' % re.escape(styleable), '', text)
        decl = ''.join('\n        public static final int %s_%s=%d;' % (styleable, n, i)
                       for i, (_, n) in enumerate(entries) if n)
        text = text.replace(array, array + decl, 1)
    open(path, 'w').write(text)
