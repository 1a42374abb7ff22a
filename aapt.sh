#!/usr/bin/env bash
# Build step run by the pom (generate-sources): makes the Android libraries usable from Maven.
#  1. unpacks every AAR in target/aar-files/,
#  2. puts their classes.jar and libs/*.jar into target/classes (javac's and surefire's class path),
#  3. copies each library's res/ into target/lib-res/, edited so that Debian's aapt 1 (API 29) reads it,
#  4. compiles src/main/res with all library res/ into target/resources.ap_ (loaded by Robolectric),
#  5. writes each library's R class from its R.txt with the final ids,
#  6. checks that every resource of src/main/res got the id the hand-kept R.java gives it.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aars" "$T/lib-res" "$T/generated-sources/r" "$T/resources.ap_" "$T/R.txt"
mkdir -p "$T/aars" "$T/lib-res" "$T/generated-sources/r" "$T/classes"

# 1 + 2
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$T/aars/$name"
  for jar in "$T/aars/$name/classes.jar" "$T/aars/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' 'module-info.class' -d "$T/classes" 2>/dev/null || true
  done
done

# 3
res_args=()
for dir in "$T"/aars/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] || continue
  out="$T/lib-res/$name"
  cp -r "$dir/res" "$out"
  find "$out" -maxdepth 1 -type d -regex '.*-v[3-9][0-9]' -exec rm -rf {} +
  find "$out" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
    -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
  find "$out" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  # aapt2 macros: each <macro name="m">value</macro> becomes its value wherever @macro/m is used
  macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$out" || true)
  if [ -n "$macros" ]; then
    script=$(echo "$macros" | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1([^A-Za-z0-9_])|\2\\1|g#')
    find "$out" -name '*.xml' -exec sed -i -E -e "$script" -e '/<macro name=/d' {} +
  fi
  res_args+=(-S "$out")
done

# 4
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" \
  -J "$T/generated-sources/r" --output-text-symbols "$T" -F "$T/resources.ap_"
# the app keeps its own R.java
rm -f "$T/generated-sources/r/com/lanlador/balad/R.java"

# 5
for dir in "$T"/aars/*/; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | sed -E 's/package="(.*)"/\1/')
  [ -n "$pkg" ] && [ "$pkg" != com.lanlador.balad ] || continue
  [ -f "$T/generated-sources/r/${pkg//.//}/R.java" ] && continue
  mkdir -p "$T/generated-sources/r/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; val = $4; for (i = 5; i <= NF; i++) val = val " " $i; ids[key] = val; next }
    { key = $2 " " $3; if (!(key in ids)) next; types[$2] = 1; line[$2] = line[$2] sprintf("    public static final %s %s = %s;\n", $1, $3, ids[key]) }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (t in types) printf "  public static final class %s {\n%s  }\n", t, line[t]
      print "}"
    }' "$T/R.txt" "$dir/R.txt" > "$T/generated-sources/r/${pkg//.//}/R.java"
done

# 6: the ids aapt gave the resources src/main/res defines must be those of R.java
{ find src/main/res -type f -printf '%f\n' | sed 's/\..*//'
  grep -rhoE 'name="[^"]+"|@\+id/[A-Za-z0-9_.]+' src/main/res | sed -E 's/^name="(.*)"$/\1/; s#^@\+id/##; s/\./_/g'
} | sort -u > "$T/res-names.txt"
awk '/static final class/ { t = $5 } /public static int/ { v = $6; sub(";", "", v); printf "%s %s 0x%08x\n", t, $4, v }' \
  src/main/java/com/lanlador/balad/R.java > "$T/r-java-ids.txt"
awk 'FILENAME == ARGV[1] { defined[$1] = 1; next }
     FILENAME == ARGV[2] { if ($2 in defined) want[$1 " " $2] = $3; next }
     $1 == "int" && (($2 " " $3) in want) && want[$2 " " $3] != $4 { printf "aapt.sh: %s/%s is %s, R.java says %s\n", $2, $3, $4, want[$2 " " $3]; bad = 1 }
     END { exit bad }' "$T/res-names.txt" "$T/r-java-ids.txt" "$T/R.txt" >&2
