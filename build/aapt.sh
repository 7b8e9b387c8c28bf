#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:  aapt.sh <basedir> <build dir> <framework-res.apk>
# 1. unpacks the AARs copied by maven-dependency-plugin and puts every classes.jar and libs/*.jar onto the classpath (target/classes,
#    or target/test-classes for test-scope AARs such as androidx.test:monitor);
# 2. patches AAR res/ for aapt 1;
# 3. runs aapt 1: R.java for the app + every AAR package, and the binary resource APK (with src/main/assets)
#    that Robolectric loads through test_config.properties.
set -euo pipefail
BASE=$1; TARGET=$2; FRAMEWORK=$3
AARS=$TARGET/aars
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

unpack() { # <dir of .aar files> <dir for unpacked aars> <classes dest>
  rm -rf "$2"; mkdir -p "$2" "$3"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    d=$2/$(basename "$aar" .aar)
    mkdir -p "$d" && (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$3" && jar xf "$j")
    done
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}
unpack "$TARGET/aar-files" "$AARS" "$TARGET/classes"
unpack "$TARGET/test-aar-files" "$TARGET/test-aars" "$TARGET/test-classes"

# aapt 1 (Android 10) vs. resources compiled for aapt2:
#  - <id name="x"/> (lifecycle 2.3+, savedstate 1.1)      -> <item type="id" name="x"/>
#  - <attr format=".." name="android:x"/> in styleables    -> <attr name="android:x"/> (constraintlayout 2.x)
#  - forward references "@id/x" before "@+id/x" (material) -> "@+id/x"
find "$AARS"/*/res -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
find "$AARS"/*/res -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +

# -S order = precedence (first wins): app, then consumers before the libraries they use.
RES=(-S "$BASE/src/main/res")
PKGS=()
for name in com.google.android.material.material androidx.preference.preference androidx.appcompat.appcompat $(ls "$AARS"); do
  d=$AARS/$name
  [ -d "$d/res" ] || continue
  case " ${RES[*]} " in *" $d/res "*) continue ;; esac
  RES+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")

rm -rf "$TARGET/generated-sources/r"
mkdir -p "$TARGET/generated-sources/r" "$TARGET/robolectric"
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  "${RES[@]}" \
  --extra-packages "$EXTRA" \
  -J "$TARGET/generated-sources/r" \
  -F "$TARGET/robolectric/resources.ap_"
echo "aapt: R.java for $(find "$TARGET/generated-sources/r" -name R.java | wc -l) packages, $TARGET/robolectric/resources.ap_"
