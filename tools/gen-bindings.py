#!/usr/bin/env python3
"""Writes the binding classes that the data binding compiler would generate for the app's layouts,
for those the sources use but do not hold (usage: gen-bindings.py OUT_DIR).

A layout whose root carries android:tag="layout/<name>_0" gets an abstract <Name>Binding (extends
ViewDataBinding) and its <Name>BindingImpl, as the module mappers expect; any other layout gets a
final <Name>Binding (implements ViewBinding). Fields are the views with an id (camel case), an
<include> with an id gives a field of the included layout's binding, a <ViewStub> in a data binding layout
a ViewStubProxy. The package is the one the
sources import the binding from. A layout naming a view class whose source is out of the build
(build-excludes.txt) gets none until that class compiles. A root attribute tools:variables="name:fully.qualified.Type,..."
declares binding variables (a setter and a getter each)."""
import glob, os, re, sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
STUB_PROXY = 'androidx.databinding.ViewStubProxy'  # a ViewStub's field in a data binding layout
TOOLS = '{http://schemas.android.com/tools}'
WIDGET_PACKAGES = {'View': 'android.view', 'ViewGroup': 'android.view', 'SurfaceView': 'android.view',
                   'TextureView': 'android.view', 'WebView': 'android.webkit'}

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
out_dir = sys.argv[1]
sources = {}
for path in glob.glob('src/main/java/**/*.java', recursive=True) + glob.glob('src/main/java/**/*.kt', recursive=True) \
        + glob.glob('stubs/**/*.java', recursive=True):
    sources[path] = open(path, encoding='utf-8').read()
existing = {p[len('src/main/java/'):-5].replace('/', '.') for p in sources if p.endswith('.java')}
excluded = {line.strip() for name in ('build-excludes.txt', 'duplicates-excluded.txt') if os.path.exists(name)
            for line in open(name, encoding='utf-8') if line.strip()}
all_text = '\n'.join(sources.values())


def camel(name, upper=False):
    parts = re.split(r'_+', name)
    text = parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])
    return text[:1].upper() + text[1:] if upper else text


def package_of(cls):
    found = re.findall(r'([\w.]+)\.databinding\.' + cls + r'(?:Impl)?\b', all_text)
    return found[0] if found else None


def view_type(tag):
    if '.' in tag:
        return tag
    return WIDGET_PACKAGES.get(tag, 'android.widget') + '.' + tag


layouts = {os.path.basename(p)[:-4]: ET.parse(p).getroot() for p in sorted(glob.glob('src/main/res/layout/*.xml'))}


def is_data_binding(name):
    return layouts[name].get(ANDROID + 'tag', '') == 'layout/%s_0' % name


def binding_class(name):
    cls = camel(name, True) + 'Binding'
    pkg = package_of(cls)
    return cls, pkg


def walk(node, parent_index, out):
    for child in node:
        ident = child.get(ANDROID + 'id', '')
        ident = ident.split('/', 1)[1] if '/' in ident else ''
        tag = child.get(ANDROID + 'tag', '') or ''
        out.append((child, ident, tag, parent_index))
        if child.tag != 'include':
            walk(child, int(tag[8:]) if tag.startswith('binding_') else parent_index, out)


def out_of_build(name):
    """True if the layout names a view class (or includes a layout) whose source is not compiled."""
    for node in layouts[name].iter():
        if node.tag == 'include' and node.get('layout', '')[8:] in layouts and out_of_build(node.get('layout', '')[8:]):
            return True
        path = node.tag.replace('.', '/')
        if '.' in node.tag and (path + '.java' in excluded or path + '.kt' in excluded):
            return True
    return False


def generate(name, root):
    cls, pkg = binding_class(name)
    if pkg is None or out_of_build(name):
        return
    base_exists = pkg + '.databinding.' + cls in existing
    impl_exists = pkg + '.databinding.' + cls + 'Impl' in existing
    data = is_data_binding(name)
    if base_exists and (impl_exists or not data):
        return
    views = []
    walk(root, 0, views)
    fields = []  # (field, type, index, id, include layout or None, tagged)
    next_index = 1 + max([int(t[8:]) for _, _, t, _ in views if t.startswith('binding_')] + [0])
    for node, ident, tag, parent in views:
        if not ident and not tag.startswith('binding_'):
            continue
        if tag.startswith('binding_'):
            index = int(tag[8:])
        else:
            index, next_index = next_index, next_index + 1
        include = node.get('layout', '')[8:] if node.tag == 'include' else None
        if include:
            inc_cls, inc_pkg = binding_class(include)
            ftype = (inc_pkg or pkg) + '.databinding.' + inc_cls
        elif node.tag == 'ViewStub' and is_data_binding(name):
            ftype = STUB_PROXY
        else:
            ftype = view_type(node.tag)
        fields.append((camel(ident) if ident else 'mboundView%d' % index, ftype, index, ident, include, tag, parent))
    root_type = view_type(root.tag)
    root_id = root.get(ANDROID + 'id', '')
    root_field = camel(root_id.split('/', 1)[1]) if '/' in root_id else None
    public = [f for f in fields if f[3]]
    variables = [v.split(':') for v in root.get(TOOLS + 'variables', '').split(',') if v]
    target = os.path.join(out_dir, *pkg.split('.'), 'databinding')
    os.makedirs(target, exist_ok=True)
    R = pkg + '.R'
    if not data:
        write_view_binding(target, pkg, cls, name, root_type, root_field, public, R)
        return
    if not base_exists:
        write_base(target, pkg, cls, name, root_type, root_field, public, variables, R)
    if not impl_exists:
        write_impl(target, pkg, cls, name, root_type, root_field, fields, variables, R)


def write_view_binding(target, pkg, cls, name, root_type, root_field, public, R):
    lines = ['package %s.databinding;' % pkg, '',
             '/** View binding of layout %s (written by tools/gen-bindings.py). */' % name,
             'public final class %s implements androidx.viewbinding.ViewBinding {' % cls,
             '  private final %s rootView;' % root_type]
    lines += ['  public final %s %s;' % (t, f) for f, t, *_ in public]
    if root_field:
        lines.append('  public final %s %s;' % (root_type, root_field))
    args = ', '.join(['%s rootView' % root_type] + ['%s %s' % (t, f) for f, t, *_ in public])
    lines.append('  private %s(%s) {' % (cls, args))
    lines.append('    this.rootView = rootView;')
    lines += ['    this.%s = %s;' % (f, f) for f, *_ in public]
    if root_field:
        lines.append('    this.%s = rootView;' % root_field)
    lines += ['  }', '  @Override', '  public %s getRoot() {' % root_type, '    return rootView;', '  }',
              '  public static %s inflate(android.view.LayoutInflater inflater) {' % cls,
              '    return inflate(inflater, null, false);', '  }',
              '  public static %s inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {' % cls,
              '    android.view.View root = inflater.inflate(%s.layout.%s, parent, false);' % (R, name),
              '    if (attachToParent) {', '      parent.addView(root);', '    }', '    return bind(root);', '  }',
              '  public static %s bind(android.view.View rootView) {' % cls]
    values = ['(%s) rootView' % root_type]
    for f, t, index, ident, include, *_ in public:
        find = 'androidx.viewbinding.ViewBindings.findChildViewById(rootView, %s.id.%s)' % (R, ident)
        values.append('%s.bind(%s)' % (t, find) if include else '(%s) %s' % (t, find))
    lines.append('    return new %s(%s);' % (cls, ', '.join(values)))
    lines += ['  }', '}', '']
    open(os.path.join(target, cls + '.java'), 'w', encoding='utf-8').write('\n'.join(lines))


def write_base(target, pkg, cls, name, root_type, root_field, public, variables, R):
    lines = ['package %s.databinding;' % pkg, '',
             '/** Binding of layout %s (written by tools/gen-bindings.py). */' % name,
             'public abstract class %s extends androidx.databinding.ViewDataBinding {' % cls]
    lines += ['  public final %s %s;' % (t, f) for f, t, *_ in public]
    if root_field:
        lines.append('  public final %s %s;' % (root_type, root_field))
    for v, t in variables:
        lines += ['  @androidx.databinding.Bindable', '  protected %s m%s;' % (t, camel(v, True))]
    args = ', '.join(['Object bindingComponent', 'android.view.View root', 'int localFieldCount']
                     + ['%s %s' % (t, f) for f, t, *_ in public])
    lines.append('  protected %s(%s) {' % (cls, args))
    lines.append('    super(bindingComponent, root, localFieldCount);')
    lines += ['    this.%s = %s;' % (f, f) for f, *_ in public]
    if root_field:
        lines.append('    this.%s = (%s) root;' % (root_field, root_type))
    lines.append('  }')
    for v, t in variables:
        lines += ['  public abstract void set%s(%s %s);' % (camel(v, True), t, v),
                  '  public %s get%s() {' % (t, camel(v, True)), '    return m%s;' % camel(v, True), '  }']
    lines += ['  public static %s inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {' % cls,
              '    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, %s.layout.%s, root, attachToRoot, null);' % (R, name),
              '  }',
              '  public static %s inflate(android.view.LayoutInflater inflater) {' % cls,
              '    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, %s.layout.%s, null, false, null);' % (R, name),
              '  }',
              '  public static %s bind(android.view.View view) {' % cls,
              '    return (%s) androidx.databinding.ViewDataBinding.bind(null, view, %s.layout.%s);' % (cls, R, name),
              '  }', '}', '']
    open(os.path.join(target, cls + '.java'), 'w', encoding='utf-8').write('\n'.join(lines))


def write_impl(target, pkg, cls, name, root_type, root_field, fields, variables, R):
    count = 1 + max([f[2] for f in fields] + [0])
    includes = [f for f in fields if f[4] and is_data_binding(f[4])]
    by_id = [f for f in fields if f[3] and not f[5].startswith('binding_') and f not in includes]
    lines = ['package %s.databinding;' % pkg, '',
             '/** Binding of layout %s (written by tools/gen-bindings.py). */' % name,
             'public class %sImpl extends %s {' % (cls, cls),
             '  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;',
             '  private static final android.util.SparseIntArray sViewsWithIds;',
             '  static {']
    if includes:
        lines.append('    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(%d);' % count)
        groups = {}
        for f in includes:
            groups.setdefault(f[6], []).append(f)
        for parent, group in groups.items():
            lines.append('    sIncludes.setIncludes(%d, new String[] {%s}, new int[] {%s}, new int[] {%s});' % (
                parent, ', '.join('"%s"' % f[4] for f in group), ', '.join(str(f[2]) for f in group),
                ', '.join('%s.layout.%s' % (binding_r(f[4], R), f[4]) for f in group)))
    else:
        lines.append('    sIncludes = null;')
    lines.append('    sViewsWithIds = new android.util.SparseIntArray();')
    lines += ['    sViewsWithIds.put(%s.id.%s, %d);' % (R, f[3], f[2]) for f in by_id]
    lines += ['  }', '  private long mDirtyFlags = -1;']
    lines += ['  private final %s mboundView%d;' % (f[1], f[2]) for f in fields if not f[3]]
    lines += ['  public %sImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {' % cls,
              '    this(bindingComponent, root, mapBindings(bindingComponent, root, %d, sIncludes, sViewsWithIds));' % count,
              '  }',
              '  private %sImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {' % cls]
    args = ['bindingComponent', 'root', '0']
    order = base_order(pkg, cls)
    for f, t, index, ident, include, tag, parent in sorted(fields, key=lambda f: order.index(f[0]) if f[0] in order else 0):
        if not ident:
            continue
        if include and not is_data_binding(include):
            args.append('(bindings[%d] != null) ? %s.bind((android.view.View) bindings[%d]) : null' % (index, t, index))
        elif t == STUB_PROXY:
            args.append('new %s((android.view.ViewStub) bindings[%d])' % (t, index))
        else:
            args.append('(%s) bindings[%d]' % (t, index))
    lines.append('    super(%s);' % ', '.join(args))
    for f, t, index, ident, include, tag, parent in fields:
        if not ident:
            lines += ['    this.mboundView%d = (%s) bindings[%d];' % (index, t, index),
                      '    this.mboundView%d.setTag(null);' % index]
        elif include and is_data_binding(include):
            lines.append('    setContainedBinding(this.%s);' % f)
        elif t == STUB_PROXY:
            lines.append('    this.%s.setContainingBinding(this);' % f)
        elif tag.startswith('binding_'):
            lines.append('    this.%s.setTag(null);' % f)
    lines += ['    ((android.view.View) bindings[0]).setTag(null);', '    setRootTag(root);', '    invalidateAll();', '  }',
              '  @Override', '  public void invalidateAll() {', '    synchronized (this) {', '      mDirtyFlags = 1L;', '    }']
    lines += ['    %s.invalidateAll();' % f[0] for f in includes]
    lines += ['    requestRebind();', '  }',
              '  @Override', '  public boolean hasPendingBindings() {', '    synchronized (this) {',
              '      if (mDirtyFlags != 0) {', '        return true;', '      }', '    }']
    for f in includes:
        lines += ['    if (%s.hasPendingBindings()) {' % f[0], '      return true;', '    }']
    lines += ['    return false;', '  }']
    for v, t in variables:
        lines += ['  @Override', '  public void set%s(%s %s) {' % (camel(v, True), t, v),
                  '    this.m%s = %s;' % (camel(v, True), v), '  }']
    lines += ['  @Override', '  public boolean setVariable(int variableId, Object variable) {', '    return false;', '  }']
    if includes:
        lines += ['  @Override', '  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {',
                  '    super.setLifecycleOwner(lifecycleOwner);']
        lines += ['    %s.setLifecycleOwner(lifecycleOwner);' % f[0] for f in includes]
        lines.append('  }')
    lines += ['  @Override', '  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {',
              '    return false;', '  }',
              '  @Override', '  protected void executeBindings() {', '    synchronized (this) {', '      mDirtyFlags = 0;', '    }']
    lines += ['    executeBindingsOn(%s);' % f[0] for f in includes]
    lines += ['  }', '}', '']
    open(os.path.join(target, cls + 'Impl.java'), 'w', encoding='utf-8').write('\n'.join(lines))


def base_order(pkg, cls):
    """Field names in the order the committed base's constructor takes them ([] if generated)."""
    text = sources.get('src/main/java/%s/databinding/%s.java' % (pkg.replace('.', '/'), cls), '')
    found = re.search(r'protected %s\((.*?)\)' % cls, text, re.S)
    return [p.split()[-1] for p in found.group(1).split(',')[3:]] if found else []


def binding_r(layout, default):
    cls, pkg = binding_class(layout)
    return (pkg + '.R') if pkg else default


for layout_name, layout_root in layouts.items():
    generate(layout_name, layout_root)
