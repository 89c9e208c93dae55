#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:  stage-sources.sh <basedir> <builddir> <excluded-list>
# Copies src/main/java and stubs/ into <builddir>/staged-src, less the files named in the excluded list
# (one path a line, relative to src/main/java; '#' starts a comment). kotlinc and javac compile the copy.
set -euo pipefail
BASE=$1; T=$2; LIST=$3
OUT=$T/staged-src
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE"/src/main/java/. "$OUT"/
[ -d "$BASE/stubs" ] && cp -r "$BASE"/stubs/. "$OUT"/
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$LIST" | while read -r f; do
  [ -n "$f" ] && rm -f "$OUT/$f"
done
exit 0
