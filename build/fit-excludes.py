#!/usr/bin/env python3
"""Recomputes build/excluded-sources.txt: starting from the permanent patterns in
build/always-excluded.txt, compiles (Kotlin, then javac) and excludes each file the compilers name in
an error, until the build passes. Run from the project folder: python3 build/fit-excludes.py
Each round starts from empty class folders, so no stale class hides an excluded file."""
import re
import shutil
import subprocess

EXCLUDES = 'build/excluded-sources.txt'
excluded = [line.strip() for line in open('build/always-excluded.txt') if line.strip()]
for round_no in range(60):
    with open(EXCLUDES, 'w') as f:
        f.write('\n'.join(excluded) + '\n')
    shutil.rmtree('target/classes', ignore_errors=True)
    shutil.rmtree('target/staged-src', ignore_errors=True)
    out = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True).stdout
    bad = sorted({m.group(1) for line in out.splitlines() if line.startswith('[ERROR]')
                  for m in [re.search(r'staged-src/([^\s:\[]+\.(?:kt|java))', line)] if m})
    print('round %d: %d more files excluded' % (round_no, len(bad)), flush=True)
    if not bad:
        if 'BUILD SUCCESS' not in out:
            print(out[-4000:])
        break
    excluded += bad
