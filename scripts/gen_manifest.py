#!/usr/bin/env python3
"""Declares in src/main/AndroidManifest.xml every concrete activity, receiver and service of the
build (the Java files not excluded in pom.xml), between the generated-entry markers.

RouterConfig builds the "skip://SimpleName" routes from the declared activities, so a screen that
is not declared cannot be routed to. Run from the checkout's top after the excludes change.
"""
import fnmatch
import os
import re

ROOTS = ['src/main/java']
KINDS = {
    'activity': {'Activity', 'AppCompatActivity', 'FragmentActivity', 'RxAppCompatActivity',
                 'RxFragmentActivity', 'RxActivity', 'XActivity', 'ActivityGroup'},
    'receiver': {'BroadcastReceiver', 'FrontiaPushMessageReceiver'},
    'service': {'Service', 'IntentService'},
}


def main():
    pom = open('pom.xml').read()
    excludes = re.findall(r'<exclude>([^<]+)</exclude>', pom.split('<artifactId>maven-compiler-plugin')[1].split('</plugin>')[0])
    classes = {}
    for root in ROOTS:
        for dirpath, _, names in os.walk(root):
            for n in names:
                if not n.endswith('.java'):
                    continue
                path = os.path.join(dirpath, n)
                rel = os.path.relpath(path, root)
                if any(fnmatch.fnmatch(rel, e) or fnmatch.fnmatch(rel, e.replace('**/', '')) for e in excludes):
                    continue
                text = open(path, encoding='utf-8', errors='replace').read()
                pkg = re.search(r'^package\s+([\w.]+);', text, re.M).group(1)
                name = n[:-5]
                m = re.search(r'^public\s+((?:abstract\s+|final\s+)*)class\s+' + name + r'\b(?:<[^{]*?>)?\s+extends\s+([\w.]+)', text, re.M)
                if not m:
                    continue
                sup = m.group(2)
                imports = dict((i.rsplit('.', 1)[1], i) for i in re.findall(r'^import\s+([\w.]+);', text, re.M))
                fq_sup = imports.get(sup, sup if '.' in sup else pkg + '.' + sup)
                classes[pkg + '.' + name] = ('abstract' in m.group(1), fq_sup)

    def kind(fq, seen=()):
        if fq in seen:
            return None
        simple = fq.rsplit('.', 1)[-1]
        if fq not in classes:
            for k, roots in KINDS.items():
                if simple in roots:
                    return k
            return None
        return kind(classes[fq][1], seen + (fq,))

    entries = []
    for fq in sorted(classes):
        abstract, _ = classes[fq]
        k = kind(fq)
        if k and not abstract:
            entries.append((k, fq))
    path = 'src/main/AndroidManifest.xml'
    man = open(path).read()
    begin, end = '<!-- GENERATED-BEGIN -->', '<!-- GENERATED-END -->'
    body = ''.join('        <%s android:name="%s" android:exported="false" />\n' % (k, fq)
                   for k, fq in entries if fq != 'com.renvetor.atourong.activity.LoadingActivity')
    head, rest = man.split(begin)
    _, tail = rest.split(end)
    open(path, 'w').write(head + begin + '\n' + body + '        ' + end + tail)
    print('%d entries' % len(entries))


if __name__ == '__main__':
    main()
