#!/usr/bin/env bash
# Compiles every file of src/main/java (and stubs/), the excluded list ignored, and prints the errors
# per file: first kotlinc over all .kt files, then javac over all .java files against the classes of
# the regular build (run after `mvn compile`). Full messages: target/compile-errors.txt
set -uo pipefail
cd "$(dirname "$0")/.."
T=target; OUT=$T/compile-errors.txt
mvn -q compile >/dev/null 2>&1 || { echo "the regular build fails: run mvn compile"; exit 1; }
mvn -q dependency:build-classpath -Dmdep.outputFile=$T/cp.txt >/dev/null
bash tools/stage-sources.sh "$PWD" "$PWD/$T" /dev/null
STAGE=$T/staged-src
CP="$T/classes:$(cat $T/cp.txt)"
rm -rf $T/all-classes; mkdir -p $T/all-classes
# kotlinc through the Maven plugin's embeddable compiler
mvn -q -B kotlin:compile@compile -Dexcluded.list=/dev/null > $T/kotlin-errors.raw 2>&1
grep -E '^\[ERROR\] .*\.kt: \(' $T/kotlin-errors.raw | sed -E 's/^\[ERROR\] (.*\.kt): \(([0-9]+), ([0-9]+)\) /\1:\2:\3: error: /' > $OUT
find $STAGE -name '*.java' > $T/all-java.txt
javac -nowarn -proc:none -Xmaxerrs 100000 -d $T/all-classes -cp "$CP" @$T/all-java.txt \
  $(find $T/generated-sources/r -name '*.java') 2>&1 | grep -E '\.java:[0-9]+: error' >> $OUT
sed -i "s#$PWD/##; s#$STAGE/#src/main/java/#" $OUT
sed -E 's/^([^:]+):.*/\1/' $OUT | sort | uniq -c | sort -rn
echo "$(wc -l < $OUT) errors in $(sed -E 's/^([^:]+):.*/\1/' $OUT | sort -u | wc -l) files (messages: $OUT)"
