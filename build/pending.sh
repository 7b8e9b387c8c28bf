#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:  pending.sh <basedir> <build dir>
# Links every source of src/main/java that is not listed in build/pending.txt into <build dir>/active-src,
# the source root the compilers read. The list only shrinks; when it is empty this script goes.
set -euo pipefail
BASE=$1; OUT=$2/active-src
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort | while read -r f; do
  grep -qxF "$f" "$BASE/build/pending.txt" && continue
  mkdir -p "$OUT/$(dirname "$f")"
  ln -s "$BASE/src/main/java/$f" "$OUT/$f"
done
echo "pending: $(grep -c . "$BASE/build/pending.txt" || true) files left out of the build"
