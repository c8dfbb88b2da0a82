#!/usr/bin/env bash
# Part of the build (run by Maven in generate-sources): takes each AAR's classes and res out,
# then has Debian's aapt make R (constant ids) and the resource table that Robolectric loads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/r-new" "$t/test-classes/com/android/tools"

# each AAR unpacked into a folder of its own (group/artifact/version: two are named runtime-1.1.1.aar)
find "$t/aar-files" -name '*.aar' -print0 | while IFS= read -r -d '' aar; do
  d="$t/aar/${aar#$t/aar-files/}"; d="${d%.aar}"
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$aar" -d "$d"; }
done

# the AARs' classes (and the jars inside them) go where javac and the tests find them
stamp="$t/aar/.classes-done"
if [ ! -f "$stamp" ]; then
  find "$t/aar" \( -name classes.jar -o -path '*/libs/*.jar' \) -print0 | sort -z |
    while IFS= read -r -d '' jar; do unzip -qo "$jar" -x 'META-INF/*' -d "$t/classes" 2>/dev/null || true; done
  touch "$stamp"
fi

# each AAR with resources gives a -S and its package an R
res_args=() pkgs=()
while IFS= read -r -d '' man; do
  dir=$(dirname "$man")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$man" | head -1)
  [ -n "$pkg" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res"); pkgs+=("$pkg")
  fi
done < <(find "$t/aar" -name AndroidManifest.xml -print0 | sort -z)
# the app's own modules whose R the code imports (their first-commit R.java files stay as they are)
pkgs+=(com.norraren.allpeoplesavemoney com.norraren.baseutils)
extra=$(IFS=:; echo "${pkgs[*]}")

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/r-new" -F "$t/resources.ap_"
# only changed R files are replaced, so an unchanged resource table doesn't make the module compile anew
(cd "$t/r-new" && find . -name '*.java') | while read -r f; do
  cmp -s "$t/r-new/$f" "$t/generated-sources/r/$f" || { mkdir -p "$(dirname "$t/generated-sources/r/$f")"; cp "$t/r-new/$f" "$t/generated-sources/r/$f"; }
done

# ButterKnife's R2 (what its Gradle plugin writes for a module): R's names and ids under the name R2
for pkg in com.prirolix.sousoustore com.norraren.allpeoplesavemoney; do
  d="$t/generated-sources/r/${pkg//.//}"
  sed 's/public final class R {/public final class R2 {/' "$d/R.java" > "$t/R2.tmp"
  cmp -s "$t/R2.tmp" "$d/R2.java" || mv "$t/R2.tmp" "$d/R2.java"
done

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.prirolix.sousoustore
PROPS
