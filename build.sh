#!/usr/bin/env bash
# Run by Maven before javac: the AARs' classes, R and the resource package (aapt), view bindings.
set -e
cd "$(dirname "$0")"
g=target/generated-sources/r
mkdir -p target/aar $g/com/LORSAVAN/databinding
mvn -q -B dependency:copy-dependencies -DincludeTypes=aar
for a in target/dependency/*.aar; do
  d=target/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d target/classes
  # AAR values use <id name=.../>, which only aapt2 knows.
  [ -d $d/res ] && grep -rl '<id ' $d/res | xargs -r sed -i 's/<id /<item type="id" /' && res="$res -S $d/res"
  [ -s $d/R.txt ] && pk=$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $g -F target/app.ap_ --extra-packages ${pk#:}
# A binding per layout: a field per view with an id.
for f in src/main/res/layout/*.xml; do
  n=$(basename $f .xml) && c=$(sed -r 's/(^|_)(.)/\U\2/g' <<<$n)Binding && v= && s=
  while read t i; do
    b=$(sed -r 's/_(.)/\U\1/g' <<<$i) && v="$v public final $t $b;" && s="$s $b = r.findViewById(com.LORSAVAN.R.id.$i);"
  done < <(sed -nr 's/^\s*<([A-Za-z.]+) .*android:id="@\+id\/(\w+)".*/\1 \2/p' $f)
  echo "package com.LORSAVAN.databinding; import android.view.*; import android.widget.*;
public final class $c { final View r;$v $c(View r) { this.r = r;$s }
public static $c inflate(LayoutInflater i) { return new $c(i.inflate(com.LORSAVAN.R.layout.$n, null)); }
public View getRoot() { return r; } }" >$g/com/LORSAVAN/databinding/$c.java
done
