#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, packs the app's and the libraries' resources
# with aapt v1 into target/resources.ap_ (for Robolectric's binary resource mode), pins the app's
# ids to the committed R.java and writes each library's R class with the ids that aapt gave.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar/x $T/aar/res $T/aar/r $T/gen
mkdir -p $T/classes $T/test-classes $T/aar/x $T/aar/res $T/aar/r $T/gen/res/values $T/gen/java $T/gen/aapt

# Classes: runtime AARs into target/classes, test-only ones into target/test-classes
for aar in $T/aar/test/*.aar; do
  n=$(basename "$aar" .aar); x=$T/aar/x/$n
  unzip -qo "$aar" -d "$x"
  out=$T/classes; [ -f "$T/aar/main/$n.aar" ] || out=$T/test-classes
  for j in "$x"/classes.jar "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [ -f "$T/aar/main/$n.aar" ] || continue
  # Library resources, with the rewrites that aapt v1 needs
  if [ -d "$x/res" ]; then
    cp -r "$x/res" $T/aar/res/$n
    find $T/aar/res/$n -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    for f in $(grep -rlE '"@id/' $T/aar/res/$n || true); do
      sed -i -E 's#"@id/#"@+id/#g' "$f"
    done
  fi
  pkg=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -s "$x/R.txt" ] && cat "$x/R.txt" >> "$T/aar/r/$pkg"
done

# public.xml: every resource that the app ships keeps the id that R.java gives it
defined=$(
  for d in src/main/res/*/; do
    t=$(basename "$d"); t=${t%%-*}
    if [ "$t" = values ]; then
      grep -ohE '<(string|color|dimen|style|item type="[a-z]+") name="[^"]*"' "$d"*.xml |
        sed -E 's#<item type="([a-z]+)"#<\1#; s#<([a-z]+) name="([^"]*)"#\1 \2#'
    else
      for f in "$d"*; do b=$(basename "$f"); echo "$t ${b%%.*}"; done
    fi
  done | sort -u)
awk -v defined="$defined" '
  BEGIN { n = split(defined, d, "\n"); for (i = 1; i <= n; i++) { split(d[i], p, " "); k = p[1] " " p[2]; gsub(/\./, "_", k); has[k] = p[2] } }
  /static final class/ { type = $5 }
  /public static int/ { name = $4; id = $6; sub(/;/, "", id)
    if (type == "id") { print "<item type=\"id\" name=\"" name "\"/><public type=\"id\" name=\"" name "\" id=\"" id "\"/>" }
    else if ((type " " name) in has) print "<public type=\"" type "\" name=\"" has[type " " name] "\" id=\"" id "\"/>" }
  BEGIN { print "<resources>" } END { print "</resources>" }
' src/main/java/com/solvidor/price/R.java > $T/gen/res/values/public.xml

res=(-S src/main/res -S $T/gen/res)
for d in $T/aar/res/*/; do res+=(-S "$d"); done
aapt package -f --auto-add-overlay --no-version-vectors --min-sdk-version 24 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/gen/aapt --output-text-symbols $T/gen -F $T/resources.ap_

# Library R classes: the names from each AAR's R.txt, the values from aapt's R.txt
for f in $T/aar/r/*; do
  pkg=$(basename "$f"); [ "$pkg" = com.solvidor.price ] && continue
  dir=$T/gen/java/${pkg//.//}; mkdir -p "$dir"
  sort -u "$f" | awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; v = $4; for (i = 5; i <= NF; i++) v = v " " $i; val[k] = v; next }
    { k = $2 " " $3; if (!(k in val)) next; by[$2] = by[$2] "    public static " $1 " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (t in by) print "  public static final class " t " {\n" by[t] "  }"
          print "}" }' $T/gen/R.txt - > "$dir/R.java"
done
javac -nowarn -d $T/classes $(find $T/gen/java -name R.java)
mkdir -p $T/test-classes/com/android/tools
echo "android_resource_apk=$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
