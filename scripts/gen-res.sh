#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that copy-dependencies put in
# target/aar, puts their classes next to ours, and has Debian's aapt make the resource package,
# R for every package that the code imports it in, and butterknife's R2 copies.
set -euo pipefail
target=${1:-target}
top=$(cd "$(dirname "$0")/.." && pwd)
cd "$top"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || { echo "gen-res: needs Debian's aapt and android-framework-res" >&2; exit 1; }
gen=$target/generated-sources/r
mkdir -p "$target/aar-x" "$target/classes" "$target/test-classes/com/android/tools" "$(dirname "$gen")"
res_args=(-S src/main/res)
stamp=$target/aar-x/.stamp
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    case $name in
      androidx.*) into=$target/test-classes ;;
      *) into=$target/classes ;;
    esac
    [ -f "$dir/classes.jar" ] && { unzip -qo "$dir/classes.jar" -d "$into" -x "META-INF/*" 2>/dev/null || true; }
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
done
packages=com.galrorel.account:com.galrorel.finance:com.galrorel.common:com.galrorel.login:com.galrorel.baseutilslibary
packages+=:android.support.v7.appcompat:android.support.v7.recyclerview:android.support.v7.cardview:android.support.compat
packages+=:android.support.coreui:android.support.coreutils:android.support.fragment:android.support.v4
packages+=:com.squareup.leakcanary:com.squareup.leakcanary.analyzer:butterknife
tmp=$gen.tmp.$$
rm -rf "$tmp" && mkdir -p "$tmp"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$framework" \
  --extra-packages "$packages" -J "$tmp" -F "$target/resources.ap_.$$"
mv -f "$target/resources.ap_.$$" "$target/resources.ap_"
# butterknife's R2: the same ids as R, under the name that library-module code imports
for r in $(find "$tmp" -name R.java); do
  pkgdir=$(dirname "$r")
  case $pkgdir in
    */com/galrorel/*|*/com/renvetor/*) sed 's/\bclass R\b/class R2/' "$r" > "$pkgdir/R2.java" ;;
  esac
done
rm -rf "$gen.old.$$"; [ -d "$gen" ] && mv "$gen" "$gen.old.$$"; mv "$tmp" "$gen"; rm -rf "$gen.old.$$"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$target/resources.ap_
android_custom_package=com.renvetor.atourong
PROPS
case $target in /*) sed -i "s|$top/$target|$target|" "$target/test-classes/com/android/tools/test_config.properties";; esac
