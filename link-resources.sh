#!/usr/bin/env bash
# Run by the build (generate-sources) in target/: unpacks each AAR that copy-dependencies put in
# aars/ (classes onto the class path, the test AARs' onto the test one), then links the app's
# resources with theirs into the R classes and resources.ap_, which Robolectric reads through
# test_config.properties. $1 is the app's folder, $2 the framework-res.apk to link against.
set -e
mkdir -p aar classes test-classes/com/android/tools generated-sources/r assets
S=(); P=()
for f in aars/*.aar; do
  d=aar/$(basename "$f" .aar); rm -rf "$d"; unzip -qo "$f" -d "$d"
  case $f in aars/androidx.test*) to=test-classes;; *) to=classes;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $to; done
  [ -d "$d/res" ] && S+=(-S "$d/res")
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M "$1/src/main/AndroidManifest.xml" -S "$1/src/main/res" "${S[@]}" \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -I "$2" -A assets -J generated-sources/r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$1/src/main/AndroidManifest.xml" "$PWD/resources.ap_" \
  > test-classes/com/android/tools/test_config.properties
