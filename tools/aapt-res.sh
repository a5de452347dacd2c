#!/usr/bin/env bash
# Compile app + library resources with Debian's aapt (v1) into one resource apk, generate R.java for the
# app and for every library package, check hand-written R.java ids against what aapt assigned, and write
# Robolectric's com/android/tools/test_config.properties.
#
# usage: aapt-res.sh MAIN_DIR TARGET_DIR SRC_DIR AARS_DIR...
#   MAIN_DIR: src/main (AndroidManifest.xml, res/, assets/); TARGET_DIR: the app module's target;
#   SRC_DIR: the sources in the build (their hand-written R.java files are checked); AARS_DIR: android-libs' target/aars
set -euo pipefail
MAIN=$(cd "$1" && pwd); TARGET=$2; SRC=$3; shift 3
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # Android 10 (API 29)
OUT=$TARGET/res
GEN=$TARGET/generated-sources/r
TESTCFG=$TARGET/test-classes/com/android/tools

rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/libres" "$GEN" "$TESTCFG"
MANIFEST=$MAIN/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

res_args=(-S "$MAIN/res")
pkgs=()
for aars in "$@"; do
  for d in "$aars"/*/; do
    d=${d%/}; name=$(basename "$d")
    [ -f "$d/AndroidManifest.xml" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      cp -r "$d/res" "$OUT/libres/$name"
      res_args+=(-S "$OUT/libres/$name")
    fi
    # a library needs its R class if it declares resources (R.txt not empty)
    if [ -s "$d/R.txt" ] && [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then pkgs+=("$pkg=$d/R.txt"); fi
  done
done
# library res/ copies: drop android: attrs newer than API 29, aapt2-only syntax -> aapt1
python3 "$(dirname "$0")/aapt1-compat.py" "$FRAMEWORK" "$OUT"/libres/*

assets=()
[ -d "$MAIN/assets" ] && assets=(-A "$MAIN/assets")

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  "${res_args[@]}" "${assets[@]}" \
  -J "$GEN" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
{ set +x; } 2>/dev/null

# R.java of every library package, only with the symbols of its own R.txt, ids from the app's R.txt
python3 "$(dirname "$0")/lib-r.py" "$OUT/R.txt" "$GEN" "${pkgs[@]}"

# The app ships hand-written R.java files (fixed ids, pinned in res/values/public.xml): keep those, drop
# aapt's copy, and fail if any hand-written id differs from the one aapt assigned.
app_r_dir=$(echo "$APP_PKG" | tr . /)
if [ -f "$SRC/$app_r_dir/R.java" ]; then rm -f "$GEN/$app_r_dir/R.java"; fi
[ "${R_CHECK:-1}" = 0 ] || python3 - "$SRC" "$OUT/R.txt" <<'PY'
import re, sys, pathlib
assigned = {}
for line in open(sys.argv[2]):
    p = line.split()
    if p[0] == "int":
        assigned[(p[1], p[2])] = int(p[3], 16)
bad = n = 0
for f in pathlib.Path(sys.argv[1]).rglob("R.java"):
    typ = None
    for line in open(f):
        m = re.search(r"class (\w+)\s*\{", line)
        if m: typ = m.group(1)
        m = re.search(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)", line)
        if m and typ:
            n += 1
            want = int(m.group(2), 0); got = assigned.get((typ, m.group(1)))
            if got != want:
                bad += 1
                print(f"{f}: {typ}/{m.group(1)} hand-written 0x{want:08x}, aapt 0x{(got or 0):08x}", file=sys.stderr)
print(f"hand-written R ids checked: {n}, mismatches: {bad}")
sys.exit(1 if bad else 0)
PY

cat > "$TESTCFG/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "resource apk: $OUT/resources.ap_ ($(du -h "$OUT/resources.ap_" | cut -f1)), R.java: $(find "$GEN" -name R.java | wc -l) files, $(du -sh "$GEN" | cut -f1)"
