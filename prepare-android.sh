#!/usr/bin/env bash
# Unpacks the androidx AARs that Maven copied to target/aars, merges their classes into one jar,
# compiles the app's resources with Debian's aapt (R classes and resources.ap_) and writes the
# config Robolectric reads from the test classpath.
set -euo pipefail
base="$1"; t="$base/target"; manifest="$base/src/main/AndroidManifest.xml"
rm -rf "$t/aar" "$base/target/generated-sources/r"
mkdir -p "$t/aar/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=(-S "$base/src/main/res"); pkgs=()
for f in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$f" .aar)"; unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$t/aar/classes"; fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
(cd "$t/aar/classes" && jar cf "$t/aar-classes.jar" .)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.night.video.chat.random.hot.girls\n' \
  "$manifest" "$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
