#!/bin/bash
# Puts each AAR's classes on the class path and links the resources with Debian's aapt:
# R.java for the app and for every library with resources, and the resource APK Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
for kind in main test; do
  for aar in $T/aar-files/$kind/*.aar; do
    dir=$T/aar; [ $kind = test ] && dir=$T/aar-test
    dir=$dir/$(basename $aar .aar)
    [ -d $dir ] || { mkdir -p $dir; unzip -qo $aar -d $dir; }
  done
done
# The AARs' classes are unpacked once into aar-classes (aar-test-classes for the tests) and
# copied into the output folder, which Maven puts first on the class path.
for dir in $T/aar/* $T/aar-test/*; do
  out=$T/aar-classes; case $dir in $T/aar-test/*) out=$T/aar-test-classes;; esac
  for jar in $dir/classes.jar $dir/libs/*.jar; do
    [ -f "$jar" ] && [ ! -f $dir/.unpacked ] && unzip -qqo "$jar" -x "META-INF/*" -d $out >/dev/null
  done
  touch $dir/.unpacked
done
cp -r $T/aar-classes/. $T/classes/
[ -d $T/aar-test-classes ] && cp -r $T/aar-test-classes/. $T/test-classes/
args=(); pkgs=()
for dir in $T/aar/*; do
  if [ -d $dir/res ] && [ -n "$(ls -A $dir/res)" ]; then
    # The old support libraries (only material-dialogs uses them) repeat AndroidX's attributes in
    # other formats: their R classes are made from the AndroidX resources of the same names.
    case $dir in *-28.0.0) ;; *) args+=(-S $dir/res);; esac
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml | head -1))
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
# aapt takes one assets folder: the AARs' assets (materialdatetimepicker's fonts) are merged into it.
rm -rf $T/assets; mkdir -p $T/assets
for dir in $T/aar/*/assets; do cp -r $dir/. $T/assets/; done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -A $T/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
