#!/usr/bin/env python3
"""Dev-time tool: resolves the flat dependency lock that pom.xml holds between @lock:begin and @lock:end.

Reads build/deps.txt (one `group:artifact:version[:scope]` a line; # comments), follows Gradle module
metadata where published (else the POM), takes the highest version of each group:artifact (direct picks
win), follows KMP `available-at` to the -android/-jvm module, and rewrites the pom's lock block with each
artifact's real type and a `*:*` exclusion. The build never runs this; run it after editing deps.txt.
"""
import json, os, re, sys, urllib.request, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

REPO = os.environ.get('LOCK_REPO', 'https://repo.maven.apache.org/maven2')
HERE = os.path.dirname(os.path.abspath(__file__))
CACHE = os.path.join(HERE, '..', 'target', 'lock-cache')
_mem = {}


def fetch(path):
    if path in _mem:
        return _mem[path]
    f = os.path.join(CACHE, path.replace('/', '_'))
    if os.path.exists(f):
        data = open(f, 'rb').read() or None
    else:
        try:
            data = urllib.request.urlopen(REPO + '/' + path, timeout=60).read()
        except Exception:
            data = None
        os.makedirs(CACHE, exist_ok=True)
        open(f, 'wb').write(data or b'')
    _mem[path] = data
    return data


def vkey(v):
    return [(0, int(p), '') if p.isdigit() else (1, 0, p) for p in re.split(r'[.\-]', v)]


def base(g, a, v):
    return '%s/%s/%s/%s-%s' % (g.replace('.', '/'), a, v, a, v)


def plain(v):
    if not v:
        return None
    m = re.match(r'^[\[(]([^,\])]*)(?:,([^\])]*))?[\])]$', v)
    return (m.group(1) or m.group(2)) if m else v


def module_deps(g, a, v):
    """(deps, type, redirect) from Gradle metadata, or None when not published."""
    data = fetch(base(g, a, v) + '.module')
    if not data:
        return None
    mod = json.loads(data)
    best = None
    for var in mod.get('variants', []):
        at = var.get('attributes', {})
        if at.get('org.gradle.category', 'library') != 'library' or at.get('org.gradle.docstype'):
            continue
        usage = at.get('org.gradle.usage', '')
        plat = at.get('org.jetbrains.kotlin.platform.type', '')
        if 'runtime' not in usage and 'api' not in usage:
            continue
        score = (plat == 'androidJvm') * 4 + (plat == 'jvm') * 2 + (plat in ('', 'androidJvm', 'jvm')) * 8 \
            + ('runtime' in usage) + ('java' in usage or plat == 'androidJvm')
        if plat not in ('', 'androidJvm', 'jvm', 'common'):
            continue
        if best is None or score > best[0]:
            best = (score, var)
    if best is None:
        return [], None, None
    var = best[1]
    if 'available-at' in var:
        r = var['available-at']
        return [], None, (r['group'], r['module'], r['version'])
    deps = []
    for d in var.get('dependencies', []):
        ver = d.get('version', {})
        vv = ver.get('strictly') or ver.get('requires') or ver.get('prefers')
        if vv:
            deps.append((d['group'], d['module'], plain(vv)))
    files = [x['name'] for x in var.get('files', [])]
    typ = 'aar' if any(n.endswith('.aar') for n in files) else ('jar' if files else None)
    return deps, typ, None


NS = '{http://maven.apache.org/POM/4.0.0}'


def pom_deps(g, a, v):
    data = fetch(base(g, a, v) + '.pom')
    if not data:
        print('not served, left out: %s:%s:%s' % (g, a, v), file=sys.stderr)
        return [], 'missing'
    root = ET.fromstring(data)
    t = lambda e, n: (e.find(NS + n).text.strip() if e.find(NS + n) is not None and e.find(NS + n).text else None)
    props = {'project.version': v, 'pom.version': v, 'project.groupId': g}
    pr = root.find(NS + 'properties')
    if pr is not None:
        for p in pr:
            props[p.tag.replace(NS, '')] = (p.text or '').strip()
    parent = root.find(NS + 'parent')
    managed = {}
    if parent is not None:
        pg, pa, pv = t(parent, 'groupId'), t(parent, 'artifactId'), t(parent, 'version')
        props['project.parent.version'] = pv
        managed.update(parent_managed(pg, pa, pv))
    dm = root.find(NS + 'dependencyManagement/' + NS + 'dependencies')
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    if dm is not None:
        for d in dm:
            managed[(sub(t(d, 'groupId')), sub(t(d, 'artifactId')))] = sub(t(d, 'version'))
    deps = []
    ds = root.find(NS + 'dependencies')
    for d in (ds if ds is not None else []):
        scope = t(d, 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or t(d, 'optional') == 'true':
            continue
        dg, da = sub(t(d, 'groupId')), sub(t(d, 'artifactId'))
        dv = sub(t(d, 'version')) or managed.get((dg, da))
        if dv and '${' not in dv:
            deps.append((dg, da, plain(dv)))
    pack = t(root, 'packaging') or 'jar'
    return deps, pack


def parent_managed(g, a, v):
    data = fetch(base(g, a, v) + '.pom')
    if not data:
        return {}
    root = ET.fromstring(data)
    out = {}
    props = {'project.version': v}
    pr = root.find(NS + 'properties')
    if pr is not None:
        for p in pr:
            props[p.tag.replace(NS, '')] = (p.text or '').strip()
    par = root.find(NS + 'parent')
    if par is not None:
        out.update(parent_managed(par.find(NS + 'groupId').text, par.find(NS + 'artifactId').text,
                                  par.find(NS + 'version').text))
    dm = root.find(NS + 'dependencyManagement/' + NS + 'dependencies')
    for d in (dm if dm is not None else []):
        gg, aa, vv = (d.find(NS + x) for x in ('groupId', 'artifactId', 'version'))
        if gg is not None and aa is not None and vv is not None:
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), vv.text.strip())
            out[(gg.text.strip(), aa.text.strip())] = s
    return out


def info(g, a, v):
    m = module_deps(g, a, v)
    if m is not None:
        deps, typ, redirect = m
        if redirect or typ:
            return deps, typ, redirect
    deps, pack = pom_deps(g, a, v)
    if pack in ('pom', 'missing'):
        return deps, None, None
    if pack in ('aar',):
        return deps, 'aar', None
    if pack in ('jar', 'bundle', 'maven-plugin'):
        if not fetch(base(g, a, v) + '.jar') and fetch(base(g, a, v) + '.aar'):
            return deps, 'aar', None
        return deps, 'jar', None
    return deps, pack, None


def main():
    direct, scope, skip, align = {}, {}, set(), []
    for line in open(os.path.join(HERE, 'deps.txt')):
        line = line.split('#')[0].strip()
        if not line:
            continue
        if line.startswith('!'):
            skip.add(line[1:])
            continue
        if line.startswith('='):
            align.append(line[1:])
            continue
        p = line.split(':')
        direct[(p[0], p[1])] = p[2]
        scope[(p[0], p[1])] = p[3] if len(p) > 3 else 'compile'
    chosen = dict(direct)
    roots = {k: {k} for k in direct}
    for _ in range(30):
        keys = list(chosen)
        with ThreadPoolExecutor(16) as ex:
            infos = dict(zip(keys, ex.map(lambda k: info(k[0], k[1], chosen[k]), keys)))
        new = dict((k, v) for k, v in direct.items())
        reach = {k: set(r) for k, r in roots.items()}
        types = {}
        changed = False
        # walk from the direct picks so dropped branches vanish
        seen, todo = set(), list(direct)
        while todo:
            k = todo.pop()
            if k in seen:
                continue
            seen.add(k)
            if k not in infos:
                changed = True
                continue
            deps, typ, redirect = infos[k]
            if redirect:
                deps = [redirect]
            types[k] = typ
            for dg, da, dv in deps:
                dk = (dg, da)
                if ':'.join(dk) in skip:
                    continue
                reach.setdefault(dk, set()).update(reach.get(k, {k}))
                if dk not in direct and (dk not in new or vkey(dv) > vkey(new[dk])):
                    new[dk] = dv
                todo.append(dk)
        for pre in align:
            members = [k for k in new if (k[0] + ':' + k[1]).startswith(pre)]
            if members:
                top = max((new[k] for k in members), key=vkey)
                for k in members:
                    if k not in direct and new[k] != top and (fetch(base(k[0], k[1], top) + '.pom')):
                        new[k] = top
        for k in new:
            if chosen.get(k) != new[k]:
                changed = True
        chosen = {k: new[k] for k in new if k in seen or k in direct}
        roots = reach
        if not changed:
            break
    rows = []
    for k in sorted(chosen):
        typ = types.get(k)
        if not typ:
            continue
        sc = 'compile' if any(scope.get(r, 'compile') == 'compile' for r in roots.get(k, {k}) if r in direct) else \
            sorted(scope.get(r) for r in roots.get(k, {k}) if r in direct)[0]
        if k in direct:
            sc = scope[k]
        rows.append((k[0], k[1], chosen[k], typ, sc))
    out = []
    for g, a, v, typ, sc in rows:
        extra = ('<type>aar</type>' if typ == 'aar' else '') + ('' if sc == 'compile' else '<scope>%s</scope>' % sc)
        out.append('    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
                   '</dependency>' % (g, a, v, extra))
    pom = os.path.join(HERE, '..', 'pom.xml')
    text = open(pom).read()
    text = re.sub(r'(<!-- @lock:begin -->).*?(\n\s*<!-- @lock:end -->)',
                  lambda m: m.group(1) + ''.join('\n' + o for o in out) + m.group(2), text, flags=re.S)
    open(pom, 'w').write(text)
    print('%d artifacts locked' % len(rows))


if __name__ == '__main__':
    main()
