#!/bin/bash
# Resource step of the Maven build (pom.xml runs it). "main": unpacks the AARs that
# maven-dependency-plugin copied to target/aar/main, puts their classes into target/classes,
# runs Debian's aapt over the app's and the libraries' resources and writes R, BuildConfig
# and target/resources.ap_. "test": unpacks the test-only AARs into target/test-classes and
# tells Robolectric where the manifest and the resources are.
set -euo pipefail
T=$PWD/target
unpack() { # aar, folder to unpack in, folder for its classes
  rm -rf "$2"; mkdir -p "$2" "$3"; unzip -qo "$1" -d "$2"
  for j in "$2"/classes.jar "$2"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$3"; done; return 0
}
if [ "$1" = test ]; then
  for a in "$T"/aar/test/*.aar; do
    [ -e "$T/aar/main/$(basename "$a")" ] || unpack "$a" "$T/aar/x/$(basename "$a" .aar)" "$T/test-classes"
  done
  mkdir -p "$T/test-classes/com/android/tools"
  printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
    "$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
  exit 0
fi
res=(); pkgs=()
for a in "$T"/aar/main/*.aar; do
  d=$T/aar/x/$(basename "$a" .aar)
  unpack "$a" "$d" "$T/classes"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
# values that aapt 10 does not read
find "$T/aar/x" -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' \
  -e 's|<attr format="[^"]*" name="\(android:[A-Za-z]*\)"|<attr name="\1"|g' {} +
gen=$T/generated-sources/aapt
mkdir -p "$gen/ru/dalnoto/sokosmile"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$gen" -F "$T/resources.ap_" > "$T/aapt.log" 2>&1 \
  || { cat "$T/aapt.log"; exit 1; }
cat > "$gen/ru/dalnoto/sokosmile/BuildConfig.java" <<'JAVA'
package ru.dalnoto.sokosmile;

/** Written by build/aapt.sh: a release build. */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}
JAVA
