#!/usr/bin/env python3
"""Staged build helper: rewrites the <excludes> of pom.xml.
Usage: python3 tools/fixpoint.py [ROOT]   (ROOT = a checkout/worktree, default: cwd)
Needs `mvn -B -q compile` run first in ROOT (it may fail in javac: it must have run aapt and kotlinc) (R.java under target/generated-sources/r, AAR classes in target/classes).
Compiles all src/main/java/**/*.java (but A.N.java pieces) plus stubs/ with plain javac (no sourcepath), drops every file
that has an error, repeats until the rest compiles, then rewrites the <excludes> block of ROOT/pom.xml's java-compile
execution so Maven leaves out exactly the dropped files (whole folders where nothing in them compiles).
Files listed in ROOT/.build-excludes-extra (one path per line, relative to ROOT) are always left out.
Prints the remaining errors of the files you name with --show PATH... (to see why they fail)."""
import os,re,subprocess,sys
from collections import defaultdict
args=sys.argv[1:]
show=[]
if '--show' in args:
    i=args.index('--show'); show=args[i+1:]; args=args[:i]
root=os.path.abspath(args[0] if args else '.'); os.chdir(root)
cpjars=subprocess.run(['mvn','-B','-q','dependency:build-classpath','-Dmdep.outputFile=/dev/stdout','-Dmdep.includeScope=compile'],capture_output=True,text=True).stdout
cpjars=':'.join(x for x in cpjars.strip().split(':') if x.endswith('.jar'))
cpjars+=':'+os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar')
work=os.path.join(root,'target','fixpoint'); os.makedirs(work,exist_ok=True)
rcls=os.path.join(work,'rclasses'); os.system(f'rm -rf {rcls}; mkdir -p {rcls}')
rfiles=[os.path.join(r,f) for r,d,fs in os.walk('target/generated-sources/r') for f in fs if f.endswith('.java')]
open(os.path.join(work,'rfiles'),'w').write('\n'.join(rfiles))
subprocess.run(['javac','-J-Xmx3g','-nowarn','-proc:none','-encoding','UTF-8','-d',rcls,'@'+os.path.join(work,'rfiles')],check=True)
# target/classes holds the AARs' classes and kotlinc's output, but also javac's output of earlier builds: leave out every
# class whose .java source is in the tree, so a file that needs an excluded class fails here as it will on a clean clone
lib=os.path.join(work,'libclasses'); os.system(f'rm -rf {lib}; mkdir -p {lib}')
for r,d,fs in os.walk('target/classes'):
    for f in fs:
        rel=os.path.relpath(os.path.join(r,f),'target/classes')
        if f.endswith('.class'):
            outer=rel[:-6].split('$')[0]
            if os.path.exists('src/main/java/'+outer+'.java') or os.path.exists('stubs/'+outer+'.java') or os.path.exists('target/generated-sources/r/'+outer+'.java'): continue
        dst=os.path.join(lib,rel); os.makedirs(os.path.dirname(dst),exist_ok=True)
        try: os.link(os.path.join(r,f),dst)
        except OSError: pass
cp=cpjars+':'+lib+':'+rcls
files=[os.path.join(r,f) for r,d,fs in os.walk('src/main/java') for f in fs if f.endswith('.java') and not re.search(r'\.\d+\.java$',f)]
stubs=[os.path.join(r,f) for r,d,fs in os.walk('stubs') for f in fs if f.endswith('.java')]
extra=set()
if os.path.exists('.build-excludes-extra'):
    extra=set(l.strip() for l in open('.build-excludes-extra') if l.strip() and not l.startswith('#'))
cur=set(files)-extra
rnd=0; out=os.path.join(work,'out')
while True:
    rnd+=1
    open(os.path.join(work,'args'),'w').write('\n'.join(sorted(cur)+stubs))
    os.system(f'rm -rf {out}; mkdir -p {out}')
    p=subprocess.run(['javac','-J-Xmx3g','-nowarn','-proc:none','-implicit:none','-sourcepath','','-Xmaxerrs','1000000','-encoding','UTF-8','-d',out,'-cp',cp,'@'+os.path.join(work,'args')],capture_output=True,text=True)
    errs=defaultdict(list)
    for m in re.finditer(r'^(\S+\.java):(\d+): error: (.*)$',p.stderr,re.M):
        errs[m.group(1)].append(m.group(2)+': '+m.group(3))
    for s in show:
        if s in errs: print('==',s,'round',rnd); print('\n'.join(errs[s][:30]))
    bad=set(errs)
    stubbad=[b for b in bad if b.startswith('stubs')]
    if stubbad:
        print('ERRORS IN stubs/ (fix them first):'); print(p.stderr[:5000]); sys.exit(1)
    print('round',rnd,': errors in',len(bad),'files; compiling',len(cur),flush=True)
    if not bad:
        if p.returncode!=0: print(p.stderr[-3000:]); sys.exit(1)
        break
    cur-=bad
good=cur
open(os.path.join(work,'good.txt'),'w').write('\n'.join(sorted(good)))
allf=[os.path.join(r,f) for r,d,fs in os.walk('src/main/java') for f in fs if f.endswith('.java')]
byd=defaultdict(list)
for f in allf: byd[os.path.dirname(f)].append(f)
goodd=set()
for g in good:
    d=os.path.dirname(g)
    while d.startswith('src/main/java'):
        goodd.add(d); d=os.path.dirname(d)
ex=[]
def walk(d):
    rel=d[len('src/main/java/'):]
    if d!='src/main/java' and d not in goodd:
        ex.append(rel+'/**'); return
    for f in sorted(byd.get(d,[])):
        if f not in good: ex.append(f[len('src/main/java/'):])
    for sub in sorted(os.listdir(d)):
        q=os.path.join(d,sub)
        if os.path.isdir(q): walk(q)
walk('src/main/java')
xml='\n'.join('                <exclude>%s</exclude>'%e for e in ex)
pom=open('pom.xml').read()
pom,n=re.subn(r'(<excludes>\n).*?(\n\s*</excludes>)',lambda m:m.group(1)+xml+m.group(2),pom,count=1,flags=re.S)
assert n==1
open('pom.xml','w').write(pom)
print('compiles:',len(good),'of',len(files),'java files; excludes written:',len(ex))
