#!/usr/bin/env bash
# Run by Maven at generate-sources: puts the AARs' classes into target/classes, links every resource
# with aapt2 into target/resources.ap_, writes the R classes and Robolectric's test_config.properties.
set -euo pipefail
AAPT2=/usr/lib/android-sdk/build-tools/debian/aapt2
FW=/usr/share/android-framework-res/framework-res.apk
if [ ! -x "$AAPT2" ] || [ ! -f "$FW" ]; then # a fresh machine lacks both
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y aapt android-framework-res
fi
PKG=kr.ralnevio.app.znpasswordmanager
T=$PWD/target MANIFEST=$PWD/src/main/AndroidManifest.xml GEN=$PWD/target/generated-sources/r
[ -f "$MANIFEST" ] || { echo "tools/res.sh: $MANIFEST is missing" >&2; exit 1; }
rm -rf "$T/aar" "$T/flat" "$GEN"
mkdir -p "$T/aar" "$T/flat" "$T/classes" "$GEN"
flats=()
compile() { # res dir, name
  if [ -d "$1" ] && [ -n "$(ls -A "$1")" ]; then
    "$AAPT2" compile --dir "$1" -o "$T/flat/$2.zip"
    flats+=(-R "$T/flat/$2.zip")
  fi
}
for a in "$T"/aar-deps/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n
  unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/classes"; fi
  compile "$d/res" "$n"
done
compile src/main/res app
"$AAPT2" link -I "$FW" --manifest "$MANIFEST" --auto-add-overlay "${flats[@]}" \
  --java "$GEN" --output-text-symbols "$T/R.txt" -o "$T/resources.ap_"
# Each library's R class: its own R.txt names, the values that the link gave them.
for d in "$T"/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  f=$GEN/${p//.//}/R.java
  [ -e "$f" ] && continue
  mkdir -p "$(dirname "$f")"
  sort -s -k2,2 "$d/R.txt" | awk -v p="$p" '
    NR == FNR { k = $2 " " $3; $1 = $2 = $3 = ""; v[k] = substr($0, 4); next }
    FNR == 1 { print "package " p ";\npublic final class R {" }
    ($2 " " $3) in v { if ($2 != t) { if (t != "") print "}"; t = $2; print "public static final class " t " {" }
      print "public static final " $1 " " $3 " = " v[$2 " " $3] ";" }
    END { if (t != "") print "}"; print "}" }' "$T/R.txt" - > "$f"
done
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$T/resources.ap_" "$MANIFEST" "$PKG" > "$T/test-classes/com/android/tools/test_config.properties"
