#!/bin/bash
# Build step (run by Maven in generate-sources): puts the classes of every AAR on the class path,
# makes R for the app and each library package with Debian's aapt, and writes Robolectric's config.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/r $T/test-classes/com/android/tools
unpack() { # $1 aar, $2 class output folder
  local d=$T/aar/$(basename "$1" .aar)
  [ -d "$d" ] || unzip -q -o "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  true
}
if [ ! -f $T/classes/.aars ]; then
  for a in $T/aars/main/*.aar; do unpack "$a" $T/classes; done
  touch $T/classes/.aars
fi
if [ ! -f $T/test-classes/.aars ]; then
  for a in $T/aars/test/*.aar; do [ -f $T/aars/main/$(basename "$a") ] || unpack "$a" $T/test-classes; done
  touch $T/test-classes/.aars
fi
RES=(); PKGS=de.jaltavo.core.common
for a in $T/aars/main/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  # androidx res repeat the support library's under the same names: the support ones are linked
  case "$d" in *aar/androidx.*) ;; *) if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi;; esac
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    PKGS=$PKGS:$p
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=de.jaltavo.app
P
