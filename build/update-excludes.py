#!/usr/bin/env python3
"""Finds the first-commit Java files that compile and writes the rest into the pom's excludes.

Compiles src/main/java, stubs/ and the generated R with javac against the build's class path,
drops every file javac reports an error in, and repeats until the rest compiles. Run it after
`mvn generate-sources` (which writes target/classpath.txt and the R classes). With --errors it
also saves the first round's full error report to target/whole-tree-errors.txt.
"""
import os, re, shutil, subprocess, sys, tempfile

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
T = os.environ.get('BUILD_DIR', 'target')
if not os.path.exists(T + '/classpath.txt'):
    subprocess.run(['mvn', '-q', '-B', '-o', 'dependency:build-classpath', '-Dbuild.dir=' + os.path.abspath(T),
                    '-Dmdep.outputFile=' + os.path.abspath(T) + '/classpath.txt'], check=True)
cp = open(T + '/classpath.txt').read().strip().split(':')
cp += [os.path.join(T, 'aar', d, 'classes.jar') for d in sorted(os.listdir(T + '/aar'))
       if os.path.exists(os.path.join(T, 'aar', d, 'classes.jar'))]
# Classes compiled from the Kotlin files by the last Maven build in this folder, so that their
# Java callers resolve (kotlinc compiles before javac).
kotlin_names = [f.encode() for f in os.listdir('src/main/kotlin/unnamed')] if os.path.isdir('src/main/kotlin/unnamed') else []
kotlin_out = os.path.join(T, 'kotlin-probe', 'unnamed')
shutil.rmtree(os.path.dirname(kotlin_out), ignore_errors=True)
os.makedirs(kotlin_out)
classes = os.path.join(T, 'classes', 'unnamed')
for c in (os.listdir(classes) if os.path.isdir(classes) else []):
    data = open(os.path.join(classes, c), 'rb').read()
    if any(k in data for k in kotlin_names):
        shutil.copy(os.path.join(classes, c), kotlin_out)
cp.append(os.path.dirname(kotlin_out))

def walk(root):
    return [os.path.join(dp, f) for dp, _, fs in os.walk(root) for f in fs if f.endswith('.java')]

fixed = walk('stubs') + walk(T + '/generated-sources/r')
def settle(candidates, fixed, root, extra_cp=()):
    """Drops the files under root that javac reports errors in until the rest compiles."""
    first = True
    while True:
        probe = tempfile.mkdtemp(dir=T)
        with open(probe + '.txt', 'w') as f:
            f.write('\n'.join(sorted(candidates) + fixed))
        r = subprocess.run(['javac', '-d', probe, '-proc:none', '-nowarn', '-encoding', 'UTF-8',
                            '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW',
                            '-cp', ':'.join(cp + list(extra_cp)), '@' + probe + '.txt'],
                           capture_output=True, text=True)
        os.remove(probe + '.txt')
        if first and root == 'src/main/java/' and '--errors' in sys.argv:
            open(T + '/whole-tree-errors.txt', 'w').write(r.stderr)
        if first and '--only' in sys.argv:
            # Prints the errors of the files whose path contains the given text, and stops.
            key = sys.argv[sys.argv.index('--only') + 1]
            print('\n'.join(b for b in re.split(r'\n(?=\S+\.java:\d+: )', r.stderr) if key in b.split(':')[0]))
            sys.exit(0)
        first = False
        bad = set(re.findall(r'^(\S+\.java):\d+: error:', r.stderr, re.M))
        if not bad:
            return candidates, probe
        shutil.rmtree(probe, ignore_errors=True)
        outside = {b for b in bad if not b.startswith(root)}
        if outside:
            print('errors outside src/main/java (fix these first):\n' + '\n'.join(
                b for b in re.split(r'\n(?=\S+\.java:\d+: )', r.stderr) if b.split(':')[0] in outside)[:5000])
            sys.exit(1)
        candidates -= bad
        print(f'{len(candidates)} compile, {len(bad)} dropped this round', flush=True)

candidates, main_out = settle(set(walk('src/main/java')), fixed, 'src/main/java/')
tests, test_out = settle(set(walk('src/test/java')), [], 'src/test/java/', [main_out])
shutil.rmtree(main_out, ignore_errors=True)
shutil.rmtree(test_out, ignore_errors=True)

excluded = sorted(os.path.relpath(p, 'src/main/java') for p in set(walk('src/main/java')) - candidates)
pom = open('pom.xml').read()
block = ''.join(f'\n                        <exclude>{p}</exclude>' for p in excluded)
pom = re.sub(r'(<!-- First-commit files that do not compile yet. -->).*?(\n\s*</excludes>)',
             lambda m: m.group(1) + block + m.group(2), pom, flags=re.S)
test_block = ''.join(f'\n                        <testExclude>{os.path.relpath(p, "src/test/java")}</testExclude>'
                     for p in sorted(set(walk('src/test/java')) - tests))
pom = re.sub(r'(<!-- Tests of files that do not compile yet. -->).*?(\n\s*</testExcludes>)',
             lambda m: m.group(1) + test_block + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(f'{len(candidates)} files compile; {len(excluded)} excluded')
