#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml: pins every resource id recorded in the
committed R classes (committed-r/) whose resource the build holds (target/aapt/R.txt of the last
build), so that one resource keeps its recorded number. Ids the code uses as literal numbers are
pinned by hand in res/values/public_literals*.xml. Run after a build that added resources, then
build again."""
import glob, os, re

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
TYPES = {'anim': 0x01, 'animator': 0x02, 'array': 0x03, 'bool': 0x05, 'drawable': 0x08, 'id': 0x09,
         'layout': 0x0c, 'mipmap': 0x0e, 'plurals': 0x0f, 'string': 0x11, 'xml': 0x14}
recorded = {}
for path in sorted(glob.glob('committed-r/**/R*.java', recursive=True)):
    text = open(path, encoding='utf-8').read()
    top = re.search(r'class R\$(\w+)', text)
    for block in re.finditer(r'class (\w+) \{(.*?)\n\s*\}', text, re.S) if not top else [(None, text)]:
        rtype = top.group(1) if top else block.group(1)
        body = block[1] if top else block.group(2)
        for name, value in re.findall(r'int (\w+) = (0x[0-9a-fA-F]+|\d+);', body):
            recorded.setdefault((rtype, name), int(value, 0))
held = set()
for line in open('target/aapt/R.txt', encoding='utf-8'):
    kind, rtype, name = line.split()[:3]
    if kind == 'int':
        held.add((rtype, name))
literals = ''.join(open(p, encoding='utf-8').read() for p in glob.glob('src/main/res/values/public_literals*.xml'))
taken = {int(v, 16) for v in re.findall(r'id="(0x[0-9a-f]+)"', literals)}
taken_names = set(re.findall(r'type="(\w+)" name="(\w+)"', literals))
pins = []
for (rtype, name), value in sorted(recorded.items(), key=lambda kv: kv[1]):
    if (rtype, name) in held and (rtype, name) not in taken_names and value not in taken \
            and (value >> 16) & 0xff == TYPES.get(rtype):
        taken.add(value)
        pins.append((rtype, name, value))
with open('src/main/res/values/public.xml', 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by tools/pin-ids.py -->\n<resources>\n')
    for rtype, name, value in pins:
        out.write(f'    <public type="{rtype}" name="{name}" id="0x{value:08x}"/>\n')
    out.write('</resources>\n')
ids = sorted({n for t, n, _ in pins if t == 'id'} | {n for t, n in taken_names if t == 'id'})
with open('src/main/res/values/ids.xml', 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by tools/pin-ids.py -->\n<resources>\n')
    for name in ids:
        out.write(f'    <item type="id" name="{name}"/>\n')
    out.write('</resources>\n')
print(f'{len(pins)} ids pinned, {len(ids)} id names declared')
