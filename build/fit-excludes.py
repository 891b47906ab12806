#!/usr/bin/env python3
"""Recomputes build/excluded-sources.txt: starting from the permanent patterns in
build/always-excluded.txt, compiles (Kotlin, then javac) and excludes each file the compilers name in
an error, until the build passes (each round's errors are appended to target/fit-errors.txt); then does the same for the tests (build/excluded-tests.txt: tests
whose subject is not in the build yet). Run from the project folder: python3 build/fit-excludes.py
Each round starts from empty class folders, so no stale class hides an excluded file."""
import os
import re
import shutil
import subprocess


def fit(goal, excludes_file, staged, excluded, clean):
    for round_no in range(60):
        with open(excludes_file, 'w') as f:
            f.write('\n'.join(excluded) + '\n')
        for d in clean + [staged]:
            shutil.rmtree(d, ignore_errors=True)
        out = subprocess.run(['mvn', '-B', '-o', goal], capture_output=True, text=True).stdout
        errors = [line for line in out.splitlines() if line.startswith('[ERROR]') and staged + '/' in line]
        bad = sorted({m.group(1) for line in errors for m in [re.search(staged + r'/([^\s:\[]+\.(?:kt|java))', line)] if m})
        with open('target/fit-errors.txt', 'a') as log:
            log.write(''.join('%s round %d: %s\n' % (goal, round_no, line.split(staged + '/', 1)[1]) for line in errors))
        print('%s round %d: %d more files excluded' % (goal, round_no, len(bad)), flush=True)
        if not bad:
            if 'BUILD SUCCESS' not in out:
                print(out[-4000:])
            return
        excluded += bad


os.makedirs('target', exist_ok=True)
open('target/fit-errors.txt', 'w').close()
fit('compile', 'build/excluded-sources.txt', 'target/staged-src',
    [line.strip() for line in open('build/always-excluded.txt') if line.strip()], ['target/classes'])
fit('test-compile', 'build/excluded-tests.txt', 'target/staged-test', [], ['target/test-classes'])
