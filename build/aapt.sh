#!/usr/bin/env bash
# Resource step of the build: unzips the AARs that maven-dependency-plugin copied, puts their
# classes on the class path (target/classes), and runs Debian's aapt over the app's and the
# libraries' resources to generate R and the resource APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; U=$T/aar-unpacked; R=$T/generated-sources/r
rm -rf "$U" "$R"; mkdir -p "$U" "$R" $T/classes
res=(); pkgs=()
for aar in $T/aars/*.aar; do
  d=$U/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/classes; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 takes no <id name=".."/> and knows no android:lStar (API 31).
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$R" \
  --extra-packages "$extra" -F $T/searchapp.ap_
# core's colour-state-list inflater reads ColorStateListItem_android_lStar.
find "$R" -name R.java -exec sed -i -E \
  's/^([[:space:]]*)public static final int ColorStateListItem_lStar[[:space:]]*=[[:space:]]*([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
