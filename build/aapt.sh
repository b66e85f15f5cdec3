#!/bin/bash
# Links the app's resources with the AARs' resources through Debian's aapt: writes the R classes of the app and of
# each library package, and the resource package that Robolectric reads (target/resources.ap_).
# The cardview R class is the first commit's own (src/main/java/androidx/cardview/R.java, ids pinned in
# res/values/public.xml), and so is com/solvitec/hs/hgc/Manifest.java: aapt's copies of those are not kept.
set -e
T=${1:-target}
A=$T/aars
OUT=$T/generated-sources/r
rm -rf "$OUT"; mkdir -p "$OUT"
RES=(-S src/main/res)
for d in "$A"/*/res; do  # QMUI is used for its helpers only; its layouts need ConstraintLayout
  [ -n "$(ls -A "$d")" ] && [[ $d != */qmui/* ]] && ! grep -qs "<id " "$d"/values/*.xml && RES+=(-S "$d")
done
PKGS=$(for m in "$A"/*/AndroidManifest.xml; do
  [ -s "$(dirname "$m")/R.txt" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m"; done | grep -vx "androidx.cardview\|com.qmuiteam.qmui" | paste -sd:):com.cg.baseproject
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${RES[@]}" -A src/main/assets \
  --extra-packages "$PKGS" -J "$OUT" -F "$T/resources.ap_"
rm -f "$OUT/com/solvitec/hs/hgc/Manifest.java" "$OUT/androidx/cardview/R.java"
