#!/usr/bin/env python3
"""Lists layouts whose views have no order: a LinearLayout with no orientation, a view that fills
a LinearLayout's direction ahead of others, three or more views with no place in a frame,
relative or constraint layout.  python3 scripts/layout-faults.py [LAYOUT.xml ...]"""
import glob, sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
APP = '{http://schemas.android.com/apk/res-auto}'
PLACE = {'FrameLayout': ('layout_gravity',),
         'RelativeLayout': ('layout_below', 'layout_above', 'layout_toRightOf', 'layout_toLeftOf',
                            'layout_toEndOf', 'layout_toStartOf', 'layout_align', 'layout_center')}


def kind(tag):
    for k in ('LinearLayout', 'FrameLayout', 'RelativeLayout', 'ConstraintLayout'):
        if tag.endswith(k):
            return k
    return None


def placed(k, child):
    names = [n.replace(A, '').replace(APP, '') for n in child.attrib]
    if k == 'ConstraintLayout':
        return any(n.startswith('layout_constraint') for n in names)
    return any(n.startswith(p) for n in names for p in PLACE[k])


def faults(node, path, out):
    k = kind(node.tag)
    kids = [c for c in node if not c.tag.startswith('{') and c.tag not in ('requestFocus', 'tag')]
    name = node.get(A + 'id', node.tag.split('.')[-1])
    if k == 'LinearLayout' and len(kids) > 1:
        vertical = node.get(A + 'orientation') == 'vertical'
        if node.get(A + 'orientation') is None and node.get('style') is None:  # a style may give it
            out.append('%s: %s LinearLayout with no orientation, %d views' % (path, name, len(kids)))
        size = A + ('layout_height' if vertical else 'layout_width')
        for c in kids[:-1]:
            if c.get(size) in ('match_parent', 'fill_parent') and c.get(A + 'layout_weight') is None:
                out.append('%s: %s %s fills the %s ahead of others' % (
                    path, name, c.get(A + 'id', c.tag.split('.')[-1]), 'height' if vertical else 'width'))
                break
    elif k in ('FrameLayout', 'RelativeLayout', 'ConstraintLayout'):
        loose = [c for c in kids if not placed(k, c)]
        if len(loose) >= 3 and not (k == 'FrameLayout' and len(loose) < len(kids)):
            out.append('%s: %s %s with %d views in no place' % (path, name, k, len(loose)))
    for c in kids:
        faults(c, path, out)


out = []
for f in sys.argv[1:] or sorted(glob.glob('src/main/res/layout/*.xml')):
    try:
        faults(ET.parse(f).getroot(), f.split('/')[-1], out)
    except ET.ParseError as e:
        out.append('%s: %s' % (f, e))
print('\n'.join(out))
