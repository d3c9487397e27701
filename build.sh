#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the copied AARs and jars, compiles src/main/res with Debian's aapt
# so that the ids are those of the committed R.java, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/lib" "$T/gen"; mkdir -p "$T/lib" "$T/gen/r" "$T/gen/public/values" "$T/gen/lstar/res/values" "$T/classes" "$T/test-classes"
unpack() { # dir of copied artifacts, classes dir
  for f in "$1"/*; do
    n=$(basename "$f"); n=${n%.*}
    if [[ $f == *.aar ]]; then
      unzip -qo "$f" -d "$T/lib/$n"; [ -f "$T/lib/$n/classes.jar" ] && unzip -qo "$T/lib/$n/classes.jar" -d "$2" -x 'META-INF/MANIFEST.MF'
    else unzip -qo "$f" -d "$2" -x 'META-INF/MANIFEST.MF'; fi
  done
}
unpack "$T/aar" "$T/classes"; unpack "$T/aar-test" "$T/test-classes"
grep -rl '<id name=' "$T"/lib/*/res 2>/dev/null | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
# framework-res.apk predates android:lStar (API 31), which androidx.core uses
cat > "$T/gen/lstar/res/values/attrs.xml" <<X
<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>
X
printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$T/gen/lstar/AndroidManifest.xml"
aapt package -f -x -M "$T/gen/lstar/AndroidManifest.xml" -S "$T/gen/lstar/res" -F "$T/gen/lstar.apk"
# pin each resource that res defines to the id that R.java gives it
R=src/main/java/com/melreren/nexusflow/R.java
{ echo '<resources>'
  awk '/static final class/ {t=$5} /static final int/ {gsub(/;/,""); print t, $5, $7}' $R | while read -r t n id; do
    [ "$t" = style ] && n=${n//_/.}
    if grep -rqs "name=\"$n\"" src/main/res/values || ls src/main/res/$t*/$n.* >/dev/null 2>&1; then
      printf '<public type="%s" name="%s" id="0x%x"/>\n' "$t" "$n" "$id"; fi
  done
  echo '</resources>'; } > "$T/gen/public/values/public.xml"
S=(); P=()
for d in "$T"/lib/*; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW -I "$T/gen/lstar.apk" -S src/main/res -S "$T/gen/public" "${S[@]}" \
  -J "$T/gen/r" --extra-packages "$(IFS=:; echo "${P[*]}")" -F "$T/resources.ap_"
rm "$T/gen/r/com/melreren/nexusflow/R.java"
javac -nowarn -d "$T/classes" $(find "$T/gen/r" -name R.java) $R
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.melreren.nexusflow\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
