#!/usr/bin/env python3
"""Dev-time tool: finds what compiles. Runs `mvn compile`, lists each source file that has an error in the
exclusion list of its part (build/exclude/PART.txt, parts from ../shared/parts.txt) with its first message as
the reason, and runs again until the build is green. With --retry it first takes the given part's entries
(or all, with `all`) off the lists, to see which of them compile now.

usage: build/trial.py [--retry PART|all] [--max N]
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
EXC = os.path.join(ROOT, 'build/exclude')
PARTS = []
for line in open(os.path.join(ROOT, '..', 'shared', 'parts.txt')):
    if line.strip() and not line.startswith('#'):
        name, *dirs = line.split()
        PARTS += [(d.rstrip('/') + '/', name) for d in dirs]
PARTS.sort(key=lambda p: -len(p[0]))
ERR = re.compile(r'^\[ERROR\] (?:file://)?/\S*?/target/src/(main|stubs)/java/(\S+?\.(?:kt|java))(?::\[?\d+[,:]\d+\]?)? (.*)$')
CRASH = re.compile(r'While analysing /\S*?/target/src/(main|stubs)/java/(\S+?\.kt):\S* (.*)$')


def part_of(rel):
    for d, name in PARTS:
        if rel.startswith(d):
            return name
    return 'stubs'


def load():
    out = {}
    for f in os.listdir(EXC) if os.path.isdir(EXC) else []:
        if f.endswith('.txt'):
            for line in open(os.path.join(EXC, f), encoding='utf-8'):
                if line.strip() and not line.startswith('#'):
                    p, _, why = line.strip().partition(' ')
                    out[p] = why.strip()
    return out


def save(entries):
    by = {}
    for p, why in entries.items():
        by.setdefault(part_of(p), []).append((p, why))
    os.makedirs(EXC, exist_ok=True)
    for f in os.listdir(EXC):
        if f.endswith('.txt') and f[:-4] not in by:
            os.remove(os.path.join(EXC, f))
    for part, rows in by.items():
        with open(os.path.join(EXC, part + '.txt'), 'w', encoding='utf-8') as f:
            f.write('# part %s: files out of the build for now, each with why (its first compiler message)\n' % part)
            for p, why in sorted(rows):
                f.write(('%s %s' % (p, why)).rstrip() + '\n')


def main():
    args = sys.argv[1:]
    entries = load()
    if '--retry' in args:
        which = args[args.index('--retry') + 1]
        entries = {p: w for p, w in entries.items() if which != 'all' and part_of(p) != which}
        save(entries)
    rounds = int(args[args.index('--max') + 1]) if '--max' in args else 30
    env = dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS') or '-Xmx6g -Xss8m')
    for i in range(rounds):
        r = subprocess.run(['mvn', '-B', '-o', 'compile'], cwd=ROOT, env=env, capture_output=True, text=True)
        log = r.stdout + r.stderr
        open(os.path.join(ROOT, 'target', 'trial.log'), 'w').write(log)
        new = {}
        lines = log.splitlines()
        for j, line in enumerate(lines):
            m = ERR.match(line) or CRASH.search(line)
            if m:
                p = m.group(2) if m.group(1) == 'main' else 'stubs/java/' + m.group(2)
                why = m.group(3)
                if why.startswith('cannot find symbol'):
                    why += ' ' + ' '.join(l.strip() for l in lines[j + 1:j + 3] if 'symbol' in l or 'location' in l)
                why = re.sub(r'\s+', ' ', why).strip()[:100] or 'compiler error'
                new.setdefault(p, why)
        print('round %d: exit %d, %d files with errors' % (i + 1, r.returncode, len(new)), flush=True)
        if r.returncode == 0:
            return 0
        if not new:
            print('\n'.join(log.splitlines()[-40:]))
            return 1
        entries.update(new)
        save(entries)
    return 1


if __name__ == '__main__':
    sys.exit(main())
