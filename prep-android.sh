#!/usr/bin/env bash
# Run by the Maven build (antrun, generate-sources):
#  1. copies the sources in the build (src/main/java less build-excluded.txt) into target/build-src;
#  2. explodes each AAR once and unzips its classes.jar (+ libs/*.jar) into target/classes (main) or
#     target/test-classes (test-only), which puts them on every class path;
#  3. runs Debian's aapt: R.java for the app and for every AAR package (same ids), and
#     target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
T=target; R=$T/generated-sources/r; B=$T/build-src
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$R" "$B"; mkdir -p "$R" "$B" $T/classes $T/test-classes

# 1. sources
{ grep -vE '^\s*(#|$)' build-excluded.txt || true; } | sed -E 's/[[:space:]]+$//' | sort -u > $T/build-excluded.list
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) -printf '%P\n') | sort > $T/all-sources.list
comm -23 $T/all-sources.list $T/build-excluded.list > $T/build-sources.list
tar -C src/main/java -cf - -T $T/build-sources.list | tar -C "$B" -xf -
# stubs/: stand-ins for outside code that no registry serves, compiled with the main code
[ -d stubs ] && cp -r stubs/. "$B"/
first=$(git rev-list --max-parents=0 HEAD 2>/dev/null | tail -n 1 || true)
if [ -n "$first" ]; then
  git ls-tree -r --name-only "$first" src/main/java | sed 's#^src/main/java/##' | sort > $T/first-commit.list
  echo "first-commit files in the build: $(comm -12 $T/first-commit.list $T/build-sources.list | wc -l) of $(wc -l < $T/first-commit.list)"
fi

# 2. AARs (exploded once; their jars unzipped again whenever the output folder was cleaned)
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  unzip_jars=1; [ -f $out/.aar-classes ] && unzip_jars=0
  for aar in $T/aars/$kind/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    if ! [ -d "$d" ] || ! [ "$d" -nt "$aar" ]; then
      rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$OLDPWD/$aar")
      if [ -d "$d/res" ]; then
        # aapt v1 does not know aapt2's <id name=".."/> shorthand, a format on a framework attribute, nor a fraction <dimen>
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)"[[:space:]]*></id>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g; s#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
        # Debian's framework-res.apk is API 29: drop what names newer framework attributes
        rm -rf "$d"/res/*-v3[0-9]* "$d"/res/*-v[4-9][0-9]*
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E '/android:lStar/d' {} +
        # aapt v1 wants a forward id reference in a layout written as @+id
        find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      fi
      unzip_jars=1
    fi
  done
  if [ $unzip_jars = 1 ]; then
    for j in $T/aars/$kind/*/classes.jar $T/aars/$kind/*/libs/*.jar; do [ -f "$j" ] && (cd $out && jar xf "$OLDPWD/$j"); done
    rm -rf $out/META-INF/MANIFEST.MF; touch $out/.aar-classes
  fi
done

# 3. R and the resource APK
S=(-S src/main/res); PKGS=(ru.quasavia.sdk)
for d in $T/aars/main/*/ $T/aars/test/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && PKGS+=("$p")
  [ -d "$d/res" ] && S+=(-S "$d/res")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$R" -M src/main/AndroidManifest.xml "${S[@]}" \
  --extra-packages "$EXTRA" -I "$FW" -F $T/resources.ap_
echo "gen-r: $(find "$R" -name R.java | wc -l) R.java files, $(( ${#S[@]} / 2 )) resource folders"
