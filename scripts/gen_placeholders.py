#!/usr/bin/env python3
"""Writes the resources that the Java files name and the first commit does not ship.

Run from the checkout's top: python3 scripts/gen_placeholders.py. Files that already exist are
kept (a resource made by hand wins); values are written to res/values/gen_*.xml only for names
that no other values file defines. Layouts get the views that their classes look up, of the
class that each lookup casts to; art is a small solid PNG; strings read as their own names.
"""
import os
import re
import struct
import zlib
import hashlib
import glob

SRC = ['src/main/java', 'stubs/java']
RES = 'src/main/res'

ANDROID_WIDGETS = set('''View ViewGroup TextView EditText Button ImageView ImageButton ListView GridView
ScrollView HorizontalScrollView LinearLayout RelativeLayout FrameLayout CheckBox RadioButton RadioGroup
ProgressBar SeekBar Spinner Switch ToggleButton TableLayout TableRow ViewFlipper ViewSwitcher ExpandableListView
AbsListView AdapterView WebView RatingBar CheckedTextView AutoCompleteTextView ImageSwitcher TextSwitcher
ViewAnimator Gallery VideoView ViewStub SurfaceView TextureView Chronometer DatePicker TimePicker GridLayout
NumberPicker CompoundButton'''.split())
VIEW_PKGS = ('android.view.', 'android.webkit.')


def java_files():
    for root in SRC:
        for dirpath, _, names in os.walk(root):
            for n in names:
                if n.endswith('.java'):
                    yield os.path.join(dirpath, n)


def snake(name):
    return re.sub(r'(?<!^)(?=[A-Z])', '_', name).lower()


class JFile:
    def __init__(self, path):
        self.path = path
        self.text = open(path, encoding='utf-8', errors='replace').read()
        m = re.search(r'^package\s+([\w.]+);', self.text, re.M)
        self.pkg = m.group(1) if m else ''
        self.imports = {}
        for imp in re.findall(r'^import\s+([\w.]+);', self.text, re.M):
            self.imports[imp.rsplit('.', 1)[1]] = imp
        self.name = os.path.basename(path)[:-5]
        m = re.search(r'class\s+' + re.escape(self.name) + r'\b[^{]*?\bextends\s+([\w.]+)', self.text)
        self.extends = m.group(1) if m else None

    def resolve(self, t):
        t = re.sub(r'<.*', '', t).strip()
        if t in ANDROID_WIDGETS:
            return t
        if '.' in t:
            head, rest = t.split('.', 1)
            if head in self.imports:
                return self.imports[head] + '$' + rest.replace('.', '$')
            return t
        if t in self.imports:
            fq = self.imports[t]
            if fq.startswith('android.widget.') or fq in ('android.view.View',):
                return t
            if fq.startswith(VIEW_PKGS) and t in ANDROID_WIDGETS:
                return t
            return fq
        # same package class
        for root in SRC:
            if os.path.exists(os.path.join(root, self.pkg.replace('.', '/'), t + '.java')):
                return self.pkg + '.' + t
        return t


PUBLIC = {}
if os.path.exists(RES + '/values/public.xml'):
    for typ, name, num in re.findall(r'<public type="(\w+)" name="([^"]+)" id="0x([0-9a-f]+)"', open(RES + '/values/public.xml').read()):
        PUBLIC[int(num, 16)] = (typ, name.replace('.', '_'))


def numbered(n):
    typ, name = PUBLIC.get(int(n), (None, None))
    if typ == 'integer':
        return '@integer/' + name
    return name or 'num_%x' % int(n)


def id_ref(s):
    s = s.strip()
    m = re.match(r'R2?\.id\.(\w+)$', s)
    if m:
        return m.group(1)
    if re.match(r'\d+$', s):
        return numbered(s)
    return None


def main():
    files = {}
    for p in java_files():
        jf = JFile(p)
        files.setdefault(jf.name, []).append(jf)

    refs = {}
    for group in files.values():
        for jf in group:
            for typ, name in re.findall(r'\bR2?\.(\w+)\.(\w+)', jf.text):
                refs.setdefault(typ, set()).add(name)

    for typ, name in PUBLIC.values():
        if typ in ('drawable', 'layout', 'anim'):
            refs.setdefault(typ, set()).add(name)

    # class -> layouts and typed ids
    class_layouts = {}
    class_ids = {}

    def add_id(cls, idn, typ):
        d = class_ids.setdefault(cls, {})
        if idn not in d or d[idn] == 'View':
            d[idn] = typ

    for group in files.values():
        for jf in group:
            cls = jf.pkg + '.' + jf.name
            if jf.name.endswith('_ViewBinding'):
                cls = cls[:-len('_ViewBinding')]
            lays = class_layouts.setdefault(cls, set())
            for l in re.findall(r'\bR2?\.layout\.(\w+)', jf.text):
                lays.add(l)
            for n in re.findall(r'(?:setContentView|inflate)\(\s*(213\d{7})', jf.text):
                lays.add(numbered(n))
            t = jf.text
            for typ, ref in re.findall(r'\(\s*([\w.]+(?:<[^>]*>)?)\s*\)\s*(?:[\w.]+\.|\(\s*[\w.]+\s*\)\s*)?findViewById\(\s*([\w.]+)\s*\)', t):
                idn = id_ref(ref)
                if idn:
                    add_id(cls, idn, jf.resolve(typ))
            for ref, typ in re.findall(r'findRequiredViewAsType\([^,]+,\s*([\w.]+)\s*,\s*"[^"]*"\s*,\s*([\w.]+)\.class', t):
                idn = id_ref(ref)
                if idn:
                    add_id(cls, idn, jf.resolve(typ))
            for ref, typ in re.findall(r'findOptionalViewAsType\([^,]+,\s*([\w.]+)\s*,\s*"[^"]*"\s*,\s*([\w.]+)\.class', t):
                idn = id_ref(ref)
                if idn:
                    add_id(cls, idn, jf.resolve(typ))
            for ref, typ in re.findall(r'castView\([^,]+,\s*([\w.]+)\s*,\s*"[^"]*"\s*,\s*([\w.]+)\.class', t):
                idn = id_ref(ref)
                if idn:
                    add_id(cls, idn, jf.resolve(typ))
            for ref in re.findall(r'findRequiredView\([^,]+,\s*([\w.]+)\s*,', t):
                idn = id_ref(ref)
                if idn:
                    add_id(cls, idn, 'View')
            for ref, typ in re.findall(r'@BindView\(\s*([\w.]+)\s*\)\s*(?:(?:public|protected|private|static)\s+)*([\w.<>]+)\s+\w+', t):
                idn = id_ref(ref)
                if idn:
                    add_id(cls, idn, jf.resolve(typ))
            for idn in re.findall(r'\bR2?\.id\.(\w+)', t):
                add_id(cls, idn, 'View')
            for n in re.findall(r'findViewById\(\s*(213\d{7})', t):
                add_id(cls, numbered(n), 'View')

    # superclass ids without layout flow down to subclasses
    by_simple = {}
    for group in files.values():
        for jf in group:
            by_simple.setdefault(jf.name, jf)

    def ancestors(cls):
        simple = cls.rsplit('.', 1)[1]
        jf = by_simple.get(simple)
        out = []
        seen = set()
        while jf and jf.extends and jf.extends not in seen:
            seen.add(jf.extends)
            sup = jf.resolve(jf.extends)
            out.append(sup)
            jf = by_simple.get(sup.rsplit('.', 1)[-1])
        return out

    layout_views = {}
    for cls, lays in class_layouts.items():
        if not lays:
            continue
        ids = dict(class_ids.get(cls, {}))
        for sup in ancestors(cls):
            if not class_layouts.get(sup):
                for k, v in class_ids.get(sup, {}).items():
                    ids.setdefault(k, v)
        for l in lays:
            d = layout_views.setdefault(l, {})
            for k, v in ids.items():
                if k not in d or d[k] == 'View':
                    d[k] = v

    os.makedirs(RES + '/values', exist_ok=True)
    defined = set()
    for f in glob.glob(RES + '/values*/*.xml'):
        if os.path.basename(f).startswith('gen_'):
            continue
        for typ, name in re.findall(r'<(\w+(?:-array)?)[^>]*\bname="([^"]+)"', open(f).read()):
            defined.add((typ, name.replace('.', '_')))
            m = re.search(r'type="(\w+)"', typ)

    def have(typ, name):
        return (typ, name) in defined or ('item', name) in defined

    def write(path, body):
        with open(path, 'w') as fh:
            fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + body + '</resources>\n')

    ids = set(refs.get('id', set()))
    for d in layout_views.values():
        ids.update(k for k in d if not k.startswith(('num_', '@')))
    write(RES + '/values/gen_ids.xml', ''.join('    <item type="id" name="%s"/>\n' % i for i in sorted(ids) if not have('id', i)))

    def words(name):
        return name.replace('_', ' ')

    fmt_args = {}
    for group in files.values():
        for jf in group:
            for name, rest in re.findall(r'getString\(\s*R\.string\.(\w+)\s*(,[^;]*)?\)', jf.text):
                if rest:
                    fmt_args[name] = max(fmt_args.get(name, 0), rest.count(',') and 1 or 1)
            for name, rest in re.findall(r'String\.format\([^;]*?R\.string\.(\w+)\)\s*((?:,[^,;]+)*)\)', jf.text):
                if rest:
                    fmt_args[name] = max(fmt_args.get(name, 0), rest.count(','))
    body = ''
    for s in sorted(refs.get('string', set())):
        if have('string', s):
            continue
        text = words(s)
        n = fmt_args.get(s, 0)
        if n:
            text += ' ' + ' '.join('%%%d$s' % (i + 1) for i in range(n))
            body += '    <string name="%s" formatted="true">%s</string>\n' % (s, text)
        else:
            body += '    <string name="%s">%s</string>\n' % (s, text)
    for s in sorted(refs.get('integer', set())):
        body += '    <string name="%s">14</string>\n' % s if False else ''
    write(RES + '/values/gen_strings.xml', body)

    def color_for(name):
        n = name.lower()
        table = [('transparent', '#00000000'), ('white', '#FFFFFF'), ('black', '#222222'), ('red', '#E53935'),
                 ('orange', '#FB8C00'), ('yellow', '#FDD835'), ('green', '#43A047'), ('blue', '#1E88E5'),
                 ('gray', '#9E9E9E'), ('grey', '#9E9E9E'), ('line', '#DDDDDD'), ('divider', '#DDDDDD'),
                 ('bg', '#F5F5F5'), ('background', '#F5F5F5'), ('text', '#333333'), ('txt', '#333333'),
                 ('press', '#C62828'), ('disable', '#BDBDBD')]
        for k, v in table:
            if k in n:
                return v
        h = hashlib.md5(name.encode()).digest()
        return '#%02X%02X%02X' % (0x40 + h[0] % 0x80, 0x40 + h[1] % 0x80, 0x40 + h[2] % 0x80)

    write(RES + '/values/gen_colors.xml', ''.join(
        '    <color name="%s">%s</color>\n' % (c, color_for(c)) for c in sorted(refs.get('color', set())) if not have('color', c)))

    def dimen_for(name):
        m = re.search(r'(\d+)', name)
        v = m.group(1) if m else '16'
        unit = 'sp' if ('sp' in name or 'text' in name or 'size' in name) else 'dp'
        return v + unit
    write(RES + '/values/gen_dimens.xml', ''.join(
        '    <dimen name="%s">%s</dimen>\n' % (d, dimen_for(d)) for d in sorted(refs.get('dimen', set())) if not have('dimen', d)))
    write(RES + '/values/gen_integers.xml', ''.join(
        '    <integer name="%s">14</integer>\n' % d for d in sorted(refs.get('integer', set())) if not have('integer', d)))
    write(RES + '/values/gen_arrays.xml', ''.join(
        '    <string-array name="%s">\n        <item>%s 1</item>\n        <item>%s 2</item>\n        <item>%s 3</item>\n    </string-array>\n' % (a, words(a), words(a), words(a))
        for a in sorted(refs.get('array', set())) if not have('string-array', a)))

    # styles: dialogs get a dialog parent so that their windows have the attributes they need
    body = ''
    for s in sorted(refs.get('style', set())):
        if have('style', s):
            continue
        low = s.lower()
        if 'anim' in low:
            body += '    <style name="%s"/>\n' % s
        elif 'dialog' in low:
            body += ('    <style name="%s" parent="@android:style/Theme.Dialog">\n'
                     '        <item name="android:windowNoTitle">true</item>\n'
                     '        <item name="android:windowBackground">@android:color/transparent</item>\n'
                     '    </style>\n') % s
        else:
            body += '    <style name="%s"/>\n' % s
    write(RES + '/values/gen_styles.xml', body)

    # attrs and styleables
    styleables = {}
    for s in sorted(refs.get('styleable', set())):
        if '_' in s:
            continue
        styleables[s] = []
    for s in sorted(refs.get('styleable', set())):
        for parent in sorted(styleables, key=len, reverse=True):
            if s.startswith(parent + '_'):
                styleables[parent].append(s[len(parent) + 1:])
                break
    body = ''
    for a in sorted(refs.get('attr', set())):
        if not have('attr', a):
            body += '    <attr name="%s" format="reference"/>\n' % a
    for name, attrs in sorted(styleables.items()):
        if have('declare-styleable', name):
            continue
        body += '    <declare-styleable name="%s">\n' % name
        for a in attrs:
            if a.startswith('android_'):
                body += '        <attr name="android:%s"/>\n' % a[len('android_'):]
            else:
                body += '        <attr name="%s" format="reference|string|color|dimension|boolean|integer|float"/>\n' % a
        body += '    </declare-styleable>\n'
    write(RES + '/values/gen_attrs.xml', body)

    # art
    def png(path, name):
        h = hashlib.md5(name.encode()).digest()
        rgb = bytes((0x30 + h[0] % 0xA0, 0x30 + h[1] % 0xA0, 0x30 + h[2] % 0xA0))
        w = hgt = 24
        raw = b''.join(b'\x00' + rgb * w for _ in range(hgt))

        def chunk(t, data):
            c = struct.pack('>I', len(data)) + t + data
            return c + struct.pack('>I', zlib.crc32(t + data) & 0xffffffff)
        data = (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, hgt, 8, 2, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))
        with open(path, 'wb') as fh:
            fh.write(data)

    for typ in ('drawable', 'mipmap'):
        d = RES + '/' + typ
        os.makedirs(d, exist_ok=True)
        for name in sorted(refs.get(typ, set())):
            if not glob.glob(RES + '/%s*/%s.*' % (typ, name)):
                png(os.path.join(d, name + '.png'), name)
    d = RES + '/raw'
    os.makedirs(d, exist_ok=True)
    for name in sorted(refs.get('raw', set())):
        if not glob.glob(d + '/' + name + '.*'):
            png(os.path.join(d, name + '.png'), name)
    d = RES + '/anim'
    os.makedirs(d, exist_ok=True)
    for name in sorted(refs.get('anim', set())):
        p = os.path.join(d, name + '.xml')
        if not os.path.exists(p):
            with open(p, 'w') as fh:
                fh.write('<?xml version="1.0" encoding="utf-8"?>\n<alpha xmlns:android="http://schemas.android.com/apk/res/android"\n'
                         '    android:duration="200" android:fromAlpha="1.0" android:toAlpha="1.0"/>\n')

    # layouts
    d = RES + '/layout'
    os.makedirs(d, exist_ok=True)
    for name in sorted(set(refs.get('layout', set())) | set(layout_views)):
        p = os.path.join(d, name + '.xml')
        if name.startswith('num_'):
            continue
        if os.path.exists(p):
            retype(p, layout_views.get(name, {}))
            continue
        views = layout_views.get(name, {})
        lines = []
        for idn, typ in sorted(views.items()):
            if idn.startswith('num_'):
                continue
            tag = typ if (typ in ANDROID_WIDGETS or '.' in typ) else 'View'
            ref = idn if idn.startswith('@') else '@+id/' + idn
            attrs = 'android:id="%s" android:layout_width="match_parent" android:layout_height="wrap_content"' % ref
            if '$' in tag:
                attrs = 'class="%s" ' % tag + attrs
                tag = 'view'
            if tag in ('TextView', 'Button', 'EditText', 'CheckBox', 'RadioButton'):
                attrs += ' android:text="%s"' % words(idn.split('/')[-1])
            lines.append('    <%s %s/>\n' % (tag, attrs))
        with open(p, 'w') as fh:
            fh.write('<?xml version="1.0" encoding="utf-8"?>\n'
                     '<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
                     '    android:layout_width="match_parent" android:layout_height="match_parent"\n'
                     '    android:orientation="vertical">\n' + ''.join(lines) + '</LinearLayout>\n')


def retype(path, views):
    """A placeholder <View> whose id a class looks up as a narrower class takes that class."""
    text = open(path).read()
    changed = text
    for idn, typ in views.items():
        if typ == 'View' or idn.startswith(('num_', '@')):
            continue
        tag = typ if (typ in ANDROID_WIDGETS or '.' in typ) else None
        if not tag or '$' in tag:
            continue
        changed = re.sub(r'<View(\s+android:id="@\+id/%s")' % re.escape(idn), '<%s\\1' % tag, changed)
    if changed != text:
        open(path, 'w').write(changed)
        print('retyped', path)


if __name__ == '__main__':
    main()
