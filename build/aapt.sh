#!/usr/bin/env bash
# Debian's aapt (Android 10's) makes the R classes of the app and of every Android library, and the
# resource package that Robolectric reads (named in com/android/tools/test_config.properties).
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"; target="$1"; android="$target/android"
[ -f "$android/res-dirs.txt" ] || { echo "run build/prepare.sh first" >&2; exit 1; }
framework=/usr/share/android-framework-res/framework-res.apk
# R packages that the code imports besides the manifest's own.
packages="com.belretec.messenger.core:com.belretec.messenger.chat:com.belretec.messenger.frontpage"
packages="$packages:$(sort -u "$android/packages.txt" | paste -sd:)"
args=(-M "$base/src/main/AndroidManifest.xml")
[ -d "$base/src/main/res" ] && args+=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
while read -r dir; do args+=(-S "$dir"); done < "$android/res-dirs.txt"
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors "${args[@]}" -I "$framework" \
    --extra-packages "$packages" -J "$target/generated-sources/r" -F "$android/resources.ap_"
config="$target/generated-test-resources/aapt/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$android/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=org.lanvelio.talkingpoints
PROPS
